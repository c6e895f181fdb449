/*
 * Gives typed access to the activity_reset_password layout: its root ConstraintLayout and twelve
 * required children, namely one button, two edit texts, three image views and six text views.
 * Callers get an instance from either inflate overload, which inflates the layout and hands the
 * root to bind, or by calling bind directly on an existing tree. bind checks the twelve ids in a
 * fixed order and builds the object only when all of them are found. Otherwise it throws with the
 * resource name of the first one missing. The fields never change after construction.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btSave;

  /**
   * The binding reads no text from this field or from etPassword.
   */
  @NonNull
  public final AppCompatEditText etConfirm;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final AppCompatImageView ivConfirmPwdshow;

  @NonNull
  public final AppCompatImageView ivPwdshow;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEnterPwd;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvPwd;

  @NonNull
  public final AppCompatTextView tvSet;

  @NonNull
  public final AppCompatTextView tvSignup;

  /**
   * Private: bind is its only caller, so every instance holds views found under a single root.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSave, @NonNull AppCompatEditText etConfirm,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivBackArrow,
      @NonNull AppCompatImageView ivConfirmPwdshow, @NonNull AppCompatImageView ivPwdshow,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvEnterPwd,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvPwd,
      @NonNull AppCompatTextView tvSet, @NonNull AppCompatTextView tvSignup) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etConfirm = etConfirm;
    this.etPassword = etPassword;
    this.ivBackArrow = ivBackArrow;
    this.ivConfirmPwdshow = ivConfirmPwdshow;
    this.ivPwdshow = ivPwdshow;
    this.tvConfirm = tvConfirm;
    this.tvEnterPwd = tvEnterPwd;
    this.tvPassword = tvPassword;
    this.tvPwd = tvPwd;
    this.tvSet = tvSet;
    this.tvSignup = tvSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created with no parent, gets no
    // layout params from one, and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // Requires a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after an early exit it names the missing view. For
    // example, if et_confirm is absent, the search stops there and etPassword and every later id
    // are never tried.
    missingId: {
      id = R.id.bt_save;
      AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_confirm;
      AppCompatEditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.iv_confirmPwdshow;
      AppCompatImageView ivConfirmPwdshow = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdshow == null) {
        break missingId;
      }

      id = R.id.iv_pwdshow;
      AppCompatImageView ivPwdshow = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdshow == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_enterPwd;
      AppCompatTextView tvEnterPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPwd == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      AppCompatTextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_set;
      AppCompatTextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      AppCompatTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all twelve lookups have succeeded.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, btSave, etConfirm,
          etPassword, ivBackArrow, ivConfirmPwdshow, ivPwdshow, tvConfirm, tvEnterPwd, tvPassword,
          tvPwd, tvSet, tvSignup);
    }
    // Turns the numeric id into a readable name, for example "com.garvanix:id/tv_set", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload receive this NullPointerException unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
