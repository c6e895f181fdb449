/*
 * Binds the activity_chat_detail layout to typed fields: the message list, the text input with
 * send, camera and gallery icons, several labelled sections, an empty-state text, and two included
 * layouts. inflate builds the tree and bind fetches each required child in order, throwing on the
 * first missing id. The included progress wheel and toolbar are found as plain views and wrapped
 * in their own binding classes, so their inner views are reached through those nested objects. The
 * root ConstraintLayout also fills parenCL.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class ActivityChatDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bookCL;

  @NonNull
  public final AppCompatTextView bookTV;

  @NonNull
  public final ConstraintLayout cardCL;

  @NonNull
  public final AppCompatTextView chatTV;

  @NonNull
  public final AppCompatTextView hotelTV;

  @NonNull
  public final AppCompatImageView imageIv;

  /**
   * A nested binding rather than a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutProgressWheelBinding included;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final AppCompatEditText message;

  @NonNull
  public final TextView noDataFound;

  /**
   * Same object as rootView; bind casts the root into it.
   */
  @NonNull
  public final ConstraintLayout parenCL;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final RecyclerView rvChatMessage;

  /**
   * Also a nested binding, built from the view that has the toolbar id.
   */
  @NonNull
  public final HomeToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvTooltipDate;

  @NonNull
  public final AppCompatTextView unblockTV;

  private ActivityChatDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookCL, @NonNull AppCompatTextView bookTV,
      @NonNull ConstraintLayout cardCL, @NonNull AppCompatTextView chatTV,
      @NonNull AppCompatTextView hotelTV, @NonNull AppCompatImageView imageIv,
      @NonNull LayoutProgressWheelBinding included, @NonNull ImageView ivCamera,
      @NonNull ImageView ivGallery, @NonNull AppCompatImageView ivSend,
      @NonNull AppCompatEditText message, @NonNull TextView noDataFound,
      @NonNull ConstraintLayout parenCL, @NonNull ConstraintLayout rlBottom,
      @NonNull RecyclerView rvChatMessage, @NonNull HomeToolbarBinding toolbar,
      @NonNull AppCompatTextView tvTooltipDate, @NonNull AppCompatTextView unblockTV) {
    this.rootView = rootView;
    this.bookCL = bookCL;
    this.bookTV = bookTV;
    this.cardCL = cardCL;
    this.chatTV = chatTV;
    this.hotelTV = hotelTV;
    this.imageIv = imageIv;
    this.included = included;
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
    this.ivSend = ivSend;
    this.message = message;
    this.noDataFound = noDataFound;
    this.parenCL = parenCL;
    this.rlBottom = rlBottom;
    this.rvChatMessage = rvChatMessage;
    this.toolbar = toolbar;
    this.tvTooltipDate = tvTooltipDate;
    this.unblockTV = unblockTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the root is added to parent here, which
    // then must not be null.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching. Breaking out of this block leaves id naming the first
    // missing view, and the lookups after it are skipped.
    missingId: {
      id = R.id.bookCL;
      ConstraintLayout bookCL = ViewBindings.findChildViewById(rootView, id);
      if (bookCL == null) {
        break missingId;
      }

      id = R.id.bookTV;
      AppCompatTextView bookTV = ViewBindings.findChildViewById(rootView, id);
      if (bookTV == null) {
        break missingId;
      }

      id = R.id.cardCL;
      ConstraintLayout cardCL = ViewBindings.findChildViewById(rootView, id);
      if (cardCL == null) {
        break missingId;
      }

      id = R.id.chatTV;
      AppCompatTextView chatTV = ViewBindings.findChildViewById(rootView, id);
      if (chatTV == null) {
        break missingId;
      }

      id = R.id.hotelTV;
      AppCompatTextView hotelTV = ViewBindings.findChildViewById(rootView, id);
      if (hotelTV == null) {
        break missingId;
      }

      id = R.id.imageIv;
      AppCompatImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.included;
      // Fetched as a plain View because only its binding class, not its view type, matters here.
      // The null check covers only the include's root view.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // LayoutProgressWheelBinding.bind is called only after the include root is known to exist,
      // so a missing include reports R.id.included rather than failing inside the nested bind.
      LayoutProgressWheelBinding binding_included = LayoutProgressWheelBinding.bind(included);

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivSend;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      TextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      // The root stands in for this field without a lookup; a root of another type throws
      // ClassCastException.
      ConstraintLayout parenCL = (ConstraintLayout) rootView;

      id = R.id.rl_bottom;
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvChatMessage;
      RecyclerView rvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The same two steps as for the include above: check the toolbar view's presence first, then
      // wrap it in HomeToolbarBinding.
      HomeToolbarBinding binding_toolbar = HomeToolbarBinding.bind(toolbar);

      id = R.id.tvTooltipDate;
      AppCompatTextView tvTooltipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipDate == null) {
        break missingId;
      }

      id = R.id.unblockTV;
      AppCompatTextView unblockTV = ViewBindings.findChildViewById(rootView, id);
      if (unblockTV == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw include views, for the included
      // and toolbar fields.
      return new ActivityChatDetailBinding((ConstraintLayout) rootView, bookCL, bookTV, cardCL,
          chatTV, hotelTV, imageIv, binding_included, ivCamera, ivGallery, ivSend, message,
          noDataFound, parenCL, rlBottom, rvChatMessage, binding_toolbar, tvTooltipDate, unblockTV);
    }
    // For example, a layout without ivGallery passes every check up to ivCamera, then breaks with
    // id set to R.id.ivGallery, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
