/*
 * Holds direct references to the views of the activity_vendor_registration layout, plus a nested
 * binding built from the view with the toolbar id. Each inflate overload builds the view tree and
 * passes the root to bind. bind finds each required child by id, wraps the toolbar view with
 * ToolbarMainBinding.bind, and hands everything to the private constructor. If a required child is
 * absent, bind throws rather than returning a partial binding, so every field of a returned
 * instance is non-null. The fields are final and set once.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class ActivityVendorRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountText;

  @NonNull
  public final AppCompatButton btSignup;

  @NonNull
  public final AppCompatCheckBox checkBoxAddress;

  @NonNull
  public final AppCompatTextView createAccountTitle;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etAddress1;

  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etEmailAdd;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatEditText etState;

  @NonNull
  public final AppCompatEditText etUnit;

  @NonNull
  public final AppCompatEditText etZip;

  /**
   * Holds the binding produced by ToolbarMainBinding.bind rather than the toolbar view itself. It
   * is built in bind from the view carrying R.id.toolbar.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddress1;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvContactLast;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvEmailAdd;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvZip;

  /**
   * Private, so bind is the only way to build an instance. It stores the references it is given
   * without further checks.
   */
  private ActivityVendorRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountText, @NonNull AppCompatButton btSignup,
      @NonNull AppCompatCheckBox checkBoxAddress, @NonNull AppCompatTextView createAccountTitle,
      @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etAddress1,
      @NonNull AppCompatEditText etCity, @NonNull AppCompatEditText etEmail,
      @NonNull AppCompatEditText etEmailAdd, @NonNull AppCompatEditText etLastName,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatEditText etState,
      @NonNull AppCompatEditText etUnit, @NonNull AppCompatEditText etZip,
      @NonNull ToolbarMainBinding toolbar, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddress1, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvContactLast, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvEmailAdd, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPassword, @NonNull AppCompatTextView tvPhoneNumber,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvZip) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.btSignup = btSignup;
    this.checkBoxAddress = checkBoxAddress;
    this.createAccountTitle = createAccountTitle;
    this.etAddress = etAddress;
    this.etAddress1 = etAddress1;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etEmailAdd = etEmailAdd;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etState = etState;
    this.etUnit = etUnit;
    this.etZip = etZip;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddress1 = tvAddress1;
    this.tvCity = tvCity;
    this.tvContactLast = tvContactLast;
    this.tvEmail = tvEmail;
    this.tvEmailAdd = tvEmailAdd;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvState = tvState;
    this.tvUnit = tvUnit;
    this.tvZip = tvZip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityVendorRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVendorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the layout's own root, which bind
    // needs. parent only supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_vendor_registration, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first missing one, leaving id set to
   * that view's id so the error names it. For example, if etCity is missing, account_text through
   * etAddress1 are found and the break happens with id equal to R.id.etCity. The exception message
   * then ends with a name of the form package:id/etCity.
   */
  @NonNull
  public static ActivityVendorRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below it. Only when
    // all lookups succeed does control reach the return inside.
    missingId: {
      id = R.id.account_text;
      // findChildViewById yields null when no descendant has this id. Because the assignment is
      // typed, a view with the right id but the wrong class fails with ClassCastException, not
      // with the missing-view message.
      AppCompatTextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.bt_signup;
      AppCompatButton btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
        break missingId;
      }

      id = R.id.checkBoxAddress;
      AppCompatCheckBox checkBoxAddress = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAddress == null) {
        break missingId;
      }

      id = R.id.create_account_title;
      AppCompatTextView createAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTitle == null) {
        break missingId;
      }

      id = R.id.etAddress;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAddress1;
      AppCompatEditText etAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddress1 == null) {
        break missingId;
      }

      id = R.id.etCity;
      AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmailAdd;
      AppCompatEditText etEmailAdd = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAdd == null) {
        break missingId;
      }

      id = R.id.etLastName;
      AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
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

      id = R.id.etState;
      AppCompatEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.etUnit;
      AppCompatEditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.etZip;
      AppCompatEditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View; the stored field keeps not this view but the binding built from
      // it in the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so this path never passes null to
      // ToolbarMainBinding.bind. Any exception that call throws propagates out before the later
      // lookups run.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress1;
      AppCompatTextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvContactLast;
      AppCompatTextView tvContactLast = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLast == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailAdd;
      AppCompatTextView tvEmailAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAdd == null) {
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

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvZip;
      AppCompatTextView tvZip = ViewBindings.findChildViewById(rootView, id);
      if (tvZip == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast to ConstraintLayout happens
      // here, so a root of another type throws ClassCastException only after all children were
      // found.
      return new ActivityVendorRegistrationBinding((ConstraintLayout) rootView, accountText,
          btSignup, checkBoxAddress, createAccountTitle, etAddress, etAddress1, etCity, etEmail,
          etEmailAdd, etLastName, etName, etPassword, etPhoneNumber, etState, etUnit, etZip,
          binding_toolbar, tvAddress, tvAddress1, tvCity, tvContactLast, tvEmail, tvEmailAdd,
          tvName, tvPassword, tvPhoneNumber, tvState, tvUnit, tvZip);
    }
    // getResourceName converts the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with an unset field; a
    // layout that lacks any of these ids cannot be bound by this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
