/*
 * Binds the activity_change_password layout, which has three password fields with labels and show
 * toggles, a scroll view, a content layout and a button, to typed fields. inflate builds the view
 * tree and bind fetches each required child in a fixed order, throwing on the first id it cannot
 * find. The root ConstraintLayout is both rootView and rootAddUser, so those two fields always
 * refer to the same object.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btUserNext;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final AppCompatEditText etConfirm;

  @NonNull
  public final AppCompatEditText etCurrentPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final AppCompatImageView ivConfirmPwdshow;

  @NonNull
  public final AppCompatImageView ivCurrentpwdshow;

  @NonNull
  public final AppCompatImageView ivPwdshow;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootAddUser;

  @NonNull
  public final ScrollView svNewUser;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvCurrentPassword;

  @NonNull
  public final AppCompatTextView tvNewPassword;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btUserNext, @NonNull ConstraintLayout clData,
      @NonNull AppCompatEditText etConfirm, @NonNull AppCompatEditText etCurrentPassword,
      @NonNull AppCompatEditText etNewPassword, @NonNull AppCompatImageView ivConfirmPwdshow,
      @NonNull AppCompatImageView ivCurrentpwdshow, @NonNull AppCompatImageView ivPwdshow,
      @NonNull ConstraintLayout rootAddUser, @NonNull ScrollView svNewUser,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvCurrentPassword,
      @NonNull AppCompatTextView tvNewPassword) {
    this.rootView = rootView;
    this.btUserNext = btUserNext;
    this.clData = clData;
    this.etConfirm = etConfirm;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.ivConfirmPwdshow = ivConfirmPwdshow;
    this.ivCurrentpwdshow = ivCurrentpwdshow;
    this.ivPwdshow = ivPwdshow;
    this.rootAddUser = rootAddUser;
    this.svNewUser = svNewUser;
    this.tvConfirm = tvConfirm;
    this.tvCurrentPassword = tvCurrentPassword;
    this.tvNewPassword = tvNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent only contributes layout params. A true
    // attachToParent then adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each sets id first. A break therefore leaves id at the
    // first absent view, and views after it are never searched.
    missingId: {
      id = R.id.bt_userNext;
      AppCompatButton btUserNext = ViewBindings.findChildViewById(rootView, id);
      if (btUserNext == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.et_confirm;
      AppCompatEditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      AppCompatEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_confirmPwdshow;
      AppCompatImageView ivConfirmPwdshow = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdshow == null) {
        break missingId;
      }

      id = R.id.iv_currentpwdshow;
      AppCompatImageView ivCurrentpwdshow = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentpwdshow == null) {
        break missingId;
      }

      id = R.id.iv_pwdshow;
      AppCompatImageView ivPwdshow = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdshow == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this field, and a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout rootAddUser = (ConstraintLayout) rootView;

      id = R.id.sv_newUser;
      ScrollView svNewUser = ViewBindings.findChildViewById(rootView, id);
      if (svNewUser == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvCurrentPassword;
      AppCompatTextView tvCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tvNewPassword;
      AppCompatTextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootAddUser.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btUserNext, clData,
          etConfirm, etCurrentPassword, etNewPassword, ivConfirmPwdshow, ivCurrentpwdshow,
          ivPwdshow, rootAddUser, svNewUser, tvConfirm, tvCurrentPassword, tvNewPassword);
    }
    // For example, if etConfirm is missing while bt_userNext and cl_data were found, id is
    // R.id.et_confirm and the exception message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
