/*
 * Holds typed references to the nine required views of the activity_edit_profile layout. inflate
 * inflates the layout and hands its root to bind, which finds each child by id and calls the
 * private constructor. bind throws if any required view is absent, so no field is ever null.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Typed view references for the edit-profile layout.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is named after the layout id it was found by; for example, bt_userNext becomes
   * btUserNext.
   */
  @NonNull
  public final AppCompatButton btUserNext;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final AppCompatEditText etUserEmail;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvUserEmail;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvUserPhoto;

  /**
   * Only bind calls this, after checking every view, so callers cannot build an instance with
   * missing views.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btUserNext, @NonNull AppCompatEditText etNumber,
      @NonNull AppCompatEditText etUserEmail, @NonNull AppCompatEditText etUserName,
      @NonNull ShapeableImageView ivUser, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvUserEmail, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvUserPhoto) {
    this.rootView = rootView;
    this.btUserNext = btUserNext;
    this.etNumber = etNumber;
    this.etUserEmail = etUserEmail;
    this.etUserName = etUserName;
    this.ivUser = ivUser;
    this.tvPhone = tvPhone;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvUserPhoto = tvUserPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view bind was given, the layout's root.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root; parent only supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // parent must be non-null when attachToParent is true. The root is added after inflation and
    // before the views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so inflate and bind fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a failed lookup breaks out, id names
    // the missing view. The search stops at the first missing view, in field order.
    missingId: {
      id = R.id.bt_userNext;
      // findChildViewById searches the views inside rootView, not rootView itself.
      AppCompatButton btUserNext = ViewBindings.findChildViewById(rootView, id);
      if (btUserNext == null) {
        break missingId;
      }

      id = R.id.et_number;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_userEmail;
      AppCompatEditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.et_userName;
      AppCompatEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_userEmail;
      AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_userPhoto;
      AppCompatTextView tvUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoto == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type fails this cast.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, btUserNext, etNumber,
          etUserEmail, etUserName, ivUser, tvPhone, tvUserEmail, tvUserName, tvUserPhoto);
    }
    // getResourceName gives the full name, which is appended to the message; for example,
    // com.garvanix:id/et_number when et_number is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
