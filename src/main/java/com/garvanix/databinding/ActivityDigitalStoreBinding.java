/*
 * Holds direct, typed references to the views of the activity_digital_store layout: edit fields,
 * their labels, image views, a list, two upload containers and a toolbar. inflate builds the tree
 * from that layout and passes its root to bind, or a caller binds a tree it already has. bind
 * resolves each id in a fixed order, checking each result for null before the next lookup. It
 * wraps the toolbar subtree in a ToolbarMainBinding and throws a NullPointerException naming the
 * first id it cannot find. The binding only holds references: no listeners, adapters or text are
 * set on any view here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDigitalStoreBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot hands it out with that type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an AppCompatEditText, so this field takes user input like the other edit fields,
   * whatever its suffix suggests.
   */
  @NonNull
  public final AppCompatEditText backgroundColorTv;

  @NonNull
  public final AppCompatTextView bookTV;

  @NonNull
  public final AppCompatButton btSignup;

  @NonNull
  public final AppCompatTextView createAccountTitle;

  @NonNull
  public final AppCompatEditText etBusiness;

  @NonNull
  public final AppCompatEditText etBusinessAdd;

  @NonNull
  public final AppCompatEditText etCity;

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

  /**
   * Also an AppCompatEditText rather than a label; the layout must declare an edit text under this
   * id or bind will fail at the cast to this type.
   */
  @NonNull
  public final AppCompatEditText fontColorTv;

  /**
   * Typed as the RoundedImageView class from the makeramen library, so the layout must use that
   * class for this id.
   */
  @NonNull
  public final RoundedImageView imageIV;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final AppCompatImageView ivUploadMedia;

  /**
   * Only the reference is kept; the adapter and layout manager for this list must be set
   * elsewhere, since nothing here configures it.
   */
  @NonNull
  public final RecyclerView recyclerRV;

  /**
   * A nested binding for the toolbar subtree, of type ToolbarMainBinding; the toolbar's own child
   * views are reached through it, not through fields of this class.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final AppCompatTextView tvBusiness;

  @NonNull
  public final AppCompatTextView tvBusinessAdd;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvColor;

  @NonNull
  public final AppCompatTextView tvContactLast;

  @NonNull
  public final AppCompatTextView tvFont;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView; uploadMediaCL below is a
   * second such container.
   */
  @NonNull
  public final ConstraintLayout uploadLogoCL;

  @NonNull
  public final ConstraintLayout uploadMediaCL;

  @NonNull
  public final AppCompatTextView uploadPhotosTV;

  private ActivityDigitalStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText backgroundColorTv, @NonNull AppCompatTextView bookTV,
      @NonNull AppCompatButton btSignup, @NonNull AppCompatTextView createAccountTitle,
      @NonNull AppCompatEditText etBusiness, @NonNull AppCompatEditText etBusinessAdd,
      @NonNull AppCompatEditText etCity, @NonNull AppCompatEditText etLastName,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatEditText etState,
      @NonNull AppCompatEditText fontColorTv, @NonNull RoundedImageView imageIV,
      @NonNull AppCompatImageView ivUpload, @NonNull AppCompatImageView ivUploadMedia,
      @NonNull RecyclerView recyclerRV, @NonNull ToolbarMainBinding toolbar,
      @NonNull AppCompatTextView tvBusiness, @NonNull AppCompatTextView tvBusinessAdd,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvColor,
      @NonNull AppCompatTextView tvContactLast, @NonNull AppCompatTextView tvFont,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPassword,
      @NonNull AppCompatTextView tvPhoneNumber, @NonNull AppCompatTextView tvState,
      @NonNull ConstraintLayout uploadLogoCL, @NonNull ConstraintLayout uploadMediaCL,
      @NonNull AppCompatTextView uploadPhotosTV) {
    this.rootView = rootView;
    this.backgroundColorTv = backgroundColorTv;
    this.bookTV = bookTV;
    this.btSignup = btSignup;
    this.createAccountTitle = createAccountTitle;
    this.etBusiness = etBusiness;
    this.etBusinessAdd = etBusinessAdd;
    this.etCity = etCity;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etState = etState;
    this.fontColorTv = fontColorTv;
    this.imageIV = imageIV;
    this.ivUpload = ivUpload;
    this.ivUploadMedia = ivUploadMedia;
    this.recyclerRV = recyclerRV;
    this.toolbar = toolbar;
    this.tvBusiness = tvBusiness;
    this.tvBusinessAdd = tvBusinessAdd;
    this.tvCity = tvCity;
    this.tvColor = tvColor;
    this.tvContactLast = tvContactLast;
    this.tvFont = tvFont;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvState = tvState;
    this.uploadLogoCL = uploadLogoCL;
    this.uploadMediaCL = uploadMediaCL;
    this.uploadPhotosTV = uploadPhotosTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, after the cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDigitalStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, so the root's layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards, so bind receives the inflated root;
    // with attach true, inflate would return the parent instead, and the cast in bind would apply
    // to that parent.
    View root = inflater.inflate(R.layout.activity_digital_store, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree containing these ids; the lookups cover views under rootView, and the
   * root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityDigitalStoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error below.
    int id;
    // Each failed lookup breaks out of this labelled block; the block's last statement returns, so
    // the code after it runs only after a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if etCity and
      // tvState are both absent, id stays at R.id.etCity and only that id is reported.
      id = R.id.backgroundColorTv;
      AppCompatEditText backgroundColorTv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundColorTv == null) {
        break missingId;
      }

      id = R.id.bookTV;
      AppCompatTextView bookTV = ViewBindings.findChildViewById(rootView, id);
      if (bookTV == null) {
        break missingId;
      }

      // The resource id keeps the layout's underscore form while the field is camel case;
      // create_account_title and createAccountTitle follow the same pattern.
      id = R.id.bt_signup;
      AppCompatButton btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
        break missingId;
      }

      id = R.id.create_account_title;
      AppCompatTextView createAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTitle == null) {
        break missingId;
      }

      id = R.id.etBusiness;
      AppCompatEditText etBusiness = ViewBindings.findChildViewById(rootView, id);
      if (etBusiness == null) {
        break missingId;
      }

      id = R.id.etBusinessAdd;
      AppCompatEditText etBusinessAdd = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessAdd == null) {
        break missingId;
      }

      id = R.id.etCity;
      AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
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

      id = R.id.fontColorTv;
      AppCompatEditText fontColorTv = ViewBindings.findChildViewById(rootView, id);
      if (fontColorTv == null) {
        break missingId;
      }

      id = R.id.imageIV;
      // The assignment takes the type of the local variable, so a view of another class under this
      // id fails here with a ClassCastException rather than the missing-view error.
      RoundedImageView imageIV = ViewBindings.findChildViewById(rootView, id);
      if (imageIV == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ivUploadMedia;
      AppCompatImageView ivUploadMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadMedia == null) {
        break missingId;
      }

      id = R.id.recyclerRV;
      RecyclerView recyclerRV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because ToolbarMainBinding.bind resolves the toolbar's inner views
      // itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws surfaces before a missing view
      // later in this list is detected.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.tvBusiness;
      AppCompatTextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tvBusinessAdd;
      AppCompatTextView tvBusinessAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessAdd == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvColor;
      AppCompatTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvContactLast;
      AppCompatTextView tvContactLast = ViewBindings.findChildViewById(rootView, id);
      if (tvContactLast == null) {
        break missingId;
      }

      id = R.id.tvFont;
      AppCompatTextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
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

      // A nested layout is looked up under the root like any other view, so its own children are
      // also reachable through lookups on rootView.
      id = R.id.uploadLogoCL;
      ConstraintLayout uploadLogoCL = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogoCL == null) {
        break missingId;
      }

      id = R.id.uploadMediaCL;
      ConstraintLayout uploadMediaCL = ViewBindings.findChildViewById(rootView, id);
      if (uploadMediaCL == null) {
        break missingId;
      }

      id = R.id.uploadPhotosTV;
      AppCompatTextView uploadPhotosTV = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only once all lookups have succeeded.
      return new ActivityDigitalStoreBinding((ConstraintLayout) rootView, backgroundColorTv, bookTV,
          btSignup, createAccountTitle, etBusiness, etBusinessAdd, etCity, etLastName, etName,
          etPassword, etPhoneNumber, etState, fontColorTv, imageIV, ivUpload, ivUploadMedia,
          recyclerRV, binding_toolbar, tvBusiness, tvBusinessAdd, tvCity, tvColor, tvContactLast,
          tvFont, tvName, tvPassword, tvPhoneNumber, tvState, uploadLogoCL, uploadMediaCL,
          uploadPhotosTV);
    }
    // getResourceName gives the package:type/entry form, so in the etCity case above the message
    // ends in id/etCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
