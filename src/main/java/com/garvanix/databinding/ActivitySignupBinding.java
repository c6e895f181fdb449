/*
 * Binds the signup layout's views to typed, final fields so callers can use them without looking
 * each one up. The inflate methods inflate R.layout.activity_signup, attach it to a parent if
 * asked, and pass the root to bind. bind looks up every required child by id. It either returns a
 * binding that holds all of them or throws a NullPointerException naming the first id it could not
 * find. getRoot returns the root view, which bind casts to ConstraintLayout.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, after its cast to ConstraintLayout; getRoot returns this
   * same reference on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null once built, because bind constructs a binding only after all 27
   * lookups have returned a view.
   */
  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final AppCompatButton btSignup;

  @NonNull
  public final AppCompatCheckBox checkBoxTerms;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final AppCompatTextView createAccountTitle;

  @NonNull
  public final AppCompatTextView editCountryCode;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatImageView googleSignInButton;

  @NonNull
  public final AppCompatImageView ivPwdshow;

  @NonNull
  public final AppCompatImageView ivSignUpCamera;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final LinearLayoutCompat llCheckTerms;

  @NonNull
  public final AppCompatTextView orViaText;

  @NonNull
  public final RadioButton rbOwner;

  @NonNull
  public final RadioButton rbUser;

  @NonNull
  public final RadioGroup rgUserType;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final AppCompatTextView tvUserType;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; it stores the
   * references it is given and performs no checks of its own.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountText, @NonNull AppCompatButton btSignup,
      @NonNull AppCompatCheckBox checkBoxTerms, @NonNull ConstraintLayout clImage,
      @NonNull AppCompatTextView createAccountTitle, @NonNull AppCompatTextView editCountryCode,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull AppCompatImageView googleSignInButton, @NonNull AppCompatImageView ivPwdshow,
      @NonNull AppCompatImageView ivSignUpCamera, @NonNull ShapeableImageView ivUser,
      @NonNull LinearLayoutCompat llCheckTerms, @NonNull AppCompatTextView orViaText,
      @NonNull RadioButton rbOwner, @NonNull RadioButton rbUser, @NonNull RadioGroup rgUserType,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPassword,
      @NonNull AppCompatTextView tvPhoneNumber, @NonNull AppCompatTextView tvSignIn,
      @NonNull AppCompatTextView tvTerms, @NonNull AppCompatTextView tvUserType) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.btSignup = btSignup;
    this.checkBoxTerms = checkBoxTerms;
    this.clImage = clImage;
    this.createAccountTitle = createAccountTitle;
    this.editCountryCode = editCountryCode;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.googleSignInButton = googleSignInButton;
    this.ivPwdshow = ivPwdshow;
    this.ivSignUpCamera = ivSignUpCamera;
    this.ivUser = ivUser;
    this.llCheckTerms = llCheckTerms;
    this.orViaText = orViaText;
    this.rbOwner = rbOwner;
    this.rbUser = rbUser;
    this.rgUserType = rgUserType;
    this.scrollView = scrollView;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSignIn = tvSignIn;
    this.tvTerms = tvTerms;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the layout's root gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout params during inflation; if attachToParent is true, parent must be
   * non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent; with
    // true it would return the parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen only after any attaching, so a missing view throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_signup, a ConstraintLayout; a different root passes
   * every lookup that finds its ids but then fails the cast just before construction.
   */
  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    // The block ends in a return, so the only way out to the throw below is a break; for example,
    // if etEmail is absent, id still holds R.id.etEmail and the seven views already found are
    // discarded.
    missingId: {
      id = R.id.account_text;
      // findChildViewById searches rootView's descendants for the id; its generic result is cast
      // to the local's type, so a view of another class under this id throws ClassCastException
      // here instead of returning null.
      AppCompatTextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.bt_signup;
      AppCompatButton btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first missing view is reported; views after it
      // are never searched for, even if they are missing too.
      id = R.id.checkBoxTerms;
      AppCompatCheckBox checkBoxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTerms == null) {
        break missingId;
      }

      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.create_account_title;
      AppCompatTextView createAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTitle == null) {
        break missingId;
      }

      id = R.id.editCountryCode;
      AppCompatTextView editCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (editCountryCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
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

      id = R.id.ivSignUpCamera;
      AppCompatImageView ivSignUpCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpCamera == null) {
        break missingId;
      }

      // The local type is ShapeableImageView, so the view with this id must be that class or a
      // subclass.
      id = R.id.ivUser;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llCheckTerms;
      LinearLayoutCompat llCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (llCheckTerms == null) {
        break missingId;
      }

      id = R.id.or_via_text;
      AppCompatTextView orViaText = ViewBindings.findChildViewById(rootView, id);
      if (orViaText == null) {
        break missingId;
      }

      id = R.id.rbOwner;
      RadioButton rbOwner = ViewBindings.findChildViewById(rootView, id);
      if (rbOwner == null) {
        break missingId;
      }

      id = R.id.rbUser;
      RadioButton rbUser = ViewBindings.findChildViewById(rootView, id);
      if (rbUser == null) {
        break missingId;
      }

      // Each search starts at rootView, not at a parent found earlier, so looking up the group
      // after its buttons does not depend on how they are nested.
      id = R.id.rgUserType;
      RadioGroup rgUserType = ViewBindings.findChildViewById(rootView, id);
      if (rgUserType == null) {
        break missingId;
      }

      // This id names a descendant; rootView itself is the ConstraintLayout, so this scroll view
      // is a separate field from getRoot.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AppCompatTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // This is the last lookup; reaching the next line means all 27 ids were found.
      id = R.id.tvUserType;
      AppCompatTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // The cast relies on the precondition that rootView is a ConstraintLayout; a root of any
      // other class throws ClassCastException here.
      return new ActivitySignupBinding((ConstraintLayout) rootView, accountText, btSignup,
          checkBoxTerms, clImage, createAccountTitle, editCountryCode, etEmail, etName, etPassword,
          etPhoneNumber, googleSignInButton, ivPwdshow, ivSignUpCamera, ivUser, llCheckTerms,
          orViaText, rbOwner, rbUser, rgUserType, scrollView, tvEmail, tvName, tvPassword,
          tvPhoneNumber, tvSignIn, tvTerms, tvUserType);
    }
    // Reached only by a break, with id holding the first missing view's id; getResourceName turns
    // it into the readable package:type/entry form, for example a name ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no caller is forced to catch it; since bind either throws or returns a
    // complete binding, a half-filled binding never escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
