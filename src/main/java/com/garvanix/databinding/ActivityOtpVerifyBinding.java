/*
 * Gives typed access to the activity_otp_verify layout: its root ConstraintLayout and nine
 * required children, held as final fields. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id, stops at the first one that is absent and throws, and
 * otherwise calls the private constructor. An instance that exists therefore has every field set.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btVerify;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  /**
   * Only the reference to the OTP entry widget is held; this class sets no value or listener on
   * it.
   */
  @NonNull
  public final OtpTextView otvText;

  @NonNull
  public final AppCompatTextView tvCheck;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvExpire;

  @NonNull
  public final AppCompatTextView tvResend;

  @NonNull
  public final AppCompatTextView tvSignup;

  @NonNull
  public final AppCompatTextView tvVerify;

  /**
   * Private, so bind is the only caller, and every field holds a view found under the same root.
   */
  private ActivityOtpVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btVerify, @NonNull AppCompatImageView ivBackArrow,
      @NonNull OtpTextView otvText, @NonNull AppCompatTextView tvCheck,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvExpire,
      @NonNull AppCompatTextView tvResend, @NonNull AppCompatTextView tvSignup,
      @NonNull AppCompatTextView tvVerify) {
    this.rootView = rootView;
    this.btVerify = btVerify;
    this.ivBackArrow = ivBackArrow;
    this.otvText = otvText;
    this.tvCheck = tvCheck;
    this.tvCode = tvCode;
    this.tvExpire = tvExpire;
    this.tvResend = tvResend;
    this.tvSignup = tvSignup;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params and
    // returns the layout's own root; with true it would return parent, and bind would search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when the block is left early it still holds the id of the
    // first missing view; views later in the sequence are never searched.
    missingId: {
      id = R.id.bt_verify;
      AppCompatButton btVerify = ViewBindings.findChildViewById(rootView, id);
      if (btVerify == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      AppCompatImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.otv_text;
      OtpTextView otvText = ViewBindings.findChildViewById(rootView, id);
      if (otvText == null) {
        break missingId;
      }

      id = R.id.tv_check;
      AppCompatTextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      AppCompatTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      AppCompatTextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      AppCompatTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException,
      // even after all nine children were found.
      return new ActivityOtpVerifyBinding((ConstraintLayout) rootView, btVerify, ivBackArrow,
          otvText, tvCheck, tvCode, tvExpire, tvResend, tvSignup, tvVerify);
    }
    // getResourceName gives the full name, such as com.garvanix:id/bt_verify, so the message
    // points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads receive this unchecked exception unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
