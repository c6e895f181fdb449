/*
 * Holds typed references to the seven required views of the activity_forgot_password layout.
 * inflate feeds the inflated root to bind, which checks each id in turn and throws on the first
 * one missing, so every public field is non-null once an instance exists.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

/**
 * Typed view references for the forgot-password layout.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btRecover;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final AppCompatTextView tvEmailText;

  @NonNull
  public final AppCompatTextView tvForgot;

  @NonNull
  public final AppCompatTextView tvRecover;

  @NonNull
  public final AppCompatTextView tvSignup;

  /**
   * Instances come only from bind, after all seven lookups succeed.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btRecover, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatImageView ivBackArrow, @NonNull AppCompatTextView tvEmailText,
      @NonNull AppCompatTextView tvForgot, @NonNull AppCompatTextView tvRecover,
      @NonNull AppCompatTextView tvSignup) {
    this.rootView = rootView;
    this.btRecover = btRecover;
    this.etEmail = etEmail;
    this.ivBackArrow = ivBackArrow;
    this.tvEmailText = tvEmailText;
    this.tvForgot = tvForgot;
    this.tvRecover = tvRecover;
    this.tvSignup = tvSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root carries no parent-derived layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root; parent only supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // A non-null parent is required when attachToParent is true. The root joins it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, the message below names the first view
    // not found. Views later in the block are not checked.
    missingId: {
      id = R.id.bt_recover;
      // Only descendants of rootView are searched. A view carrying the id at the root itself would
      // not be found.
      AppCompatButton btRecover = ViewBindings.findChildViewById(rootView, id);
      if (btRecover == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      // Field names are derived from ids: tvEmail_text becomes tvEmailText, and ids already
      // camel-cased, such as etEmail, stay as they are.
      id = R.id.tvEmail_text;
      AppCompatTextView tvEmailText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailText == null) {
        break missingId;
      }

      id = R.id.tv_forgot;
      AppCompatTextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tv_recover;
      AppCompatTextView tvRecover = ViewBindings.findChildViewById(rootView, id);
      if (tvRecover == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      AppCompatTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, btRecover, etEmail,
          ivBackArrow, tvEmailText, tvForgot, tvRecover, tvSignup);
    }
    // This is the full resource name; for example, com.garvanix:id/tv_forgot when tv_forgot is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
