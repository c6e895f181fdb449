/*
 * Gives typed, checked access to the activity_signin layout: a root ConstraintLayout and twelve
 * required children, namely one button, two edit texts, two image views and seven text views. Both
 * inflate overloads produce the view tree and pass its root to bind, which is the only path to the
 * private constructor. bind resolves the twelve ids in a fixed order. It either returns a fully
 * populated instance or throws, naming the first id that is missing, so no field is left null.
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

public final class ActivitySigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btSignin;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * Typed as an image view, not a button; this binding sets no listener on it.
   */
  @NonNull
  public final AppCompatImageView googleSignInButton;

  @NonNull
  public final AppCompatImageView ivPwdshow;

  @NonNull
  public final AppCompatTextView orViaText;

  @NonNull
  public final AppCompatTextView signinText;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvSignup;

  @NonNull
  public final AppCompatTextView welcomeBack;

  /**
   * Private: bind is the sole caller, so each field comes from the same root.
   */
  private ActivitySigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSignin, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView googleSignInButton,
      @NonNull AppCompatImageView ivPwdshow, @NonNull AppCompatTextView orViaText,
      @NonNull AppCompatTextView signinText, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvForgotPassword, @NonNull AppCompatTextView tvPassword,
      @NonNull AppCompatTextView tvSignup, @NonNull AppCompatTextView welcomeBack) {
    this.rootView = rootView;
    this.btSignin = btSignin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.googleSignInButton = googleSignInButton;
    this.ivPwdshow = ivPwdshow;
    this.orViaText = orViaText;
    this.signinText = signinText;
    this.tvEmail = tvEmail;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPassword = tvPassword;
    this.tvSignup = tvSignup;
    this.welcomeBack = welcomeBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the returned root has no parent and no
    // parent-derived layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent to create the root's layout params
    // but returns the layout's root itself. With true it would return parent, and bind would then
    // search and cast that instead.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    // Requires parent to be non-null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id tracks the current one. For example, if only etPassword
    // were absent, bt_signin and etEmail are found, and the block is left at etPassword with id
    // still set to it. google_sign_in_button and the later ids are never searched.
    missingId: {
      id = R.id.bt_signin;
      AppCompatButton btSignin = ViewBindings.findChildViewById(rootView, id);
      if (btSignin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.google_sign_in_button;
      AppCompatImageView googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.iv_pwdshow;
      AppCompatImageView ivPwdshow = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdshow == null) {
        break missingId;
      }

      id = R.id.or_via_text;
      AppCompatTextView orViaText = ViewBindings.findChildViewById(rootView, id);
      if (orViaText == null) {
        break missingId;
      }

      id = R.id.signin_text;
      AppCompatTextView signinText = ViewBindings.findChildViewById(rootView, id);
      if (signinText == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      AppCompatTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.welcome_back;
      AppCompatTextView welcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBack == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here even though all twelve children were found.
      return new ActivitySigninBinding((ConstraintLayout) rootView, btSignin, etEmail, etPassword,
          googleSignInButton, ivPwdshow, orViaText, signinText, tvEmail, tvForgotPassword,
          tvPassword, tvSignup, welcomeBack);
    }
    // Produces the full resource name, for example "com.garvanix:id/google_sign_in_button", so
    // the exception names the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is not caught in this class, so it reaches callers of bind and of
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
