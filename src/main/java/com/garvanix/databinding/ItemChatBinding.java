/*
 * Gives typed access to the child views of the item_chat layout, whose root is a RelativeLayout.
 * inflate creates the tree, optionally attaches it to a parent, and passes it to bind. bind checks
 * each child id in a fixed order, constructs the binding only when every lookup found a view, and
 * otherwise throws with the resource name of the first absent id. getRoot returns the
 * RelativeLayout with its specific type.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdImg;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView tvMessageWithImg;

  @NonNull
  public final AppCompatTextView tvOnlyTime;

  @NonNull
  public final AppCompatTextView tvSendMessage;

  private ItemChatBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdImg,
      @NonNull AppCompatImageView ivImg, @NonNull AppCompatTextView tvMessageWithImg,
      @NonNull AppCompatTextView tvOnlyTime, @NonNull AppCompatTextView tvSendMessage) {
    this.rootView = rootView;
    this.cdImg = cdImg;
    this.ivImg = ivImg;
    this.tvMessageWithImg = tvMessageWithImg;
    this.tvOnlyTime = tvOnlyTime;
    this.tvSendMessage = tvSendMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; adding the view is handled by the next lines,
    // which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out before any binding is built, so no partially initialised instance
    // exists.
    missingId: {
      id = R.id.cdImg;
      // Any descendant with this id is returned and cast to CardView; a view of another class
      // under the same id throws ClassCastException.
      CardView cdImg = ViewBindings.findChildViewById(rootView, id);
      if (cdImg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvMessageWithImg;
      AppCompatTextView tvMessageWithImg = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageWithImg == null) {
        break missingId;
      }

      id = R.id.tvOnlyTime;
      AppCompatTextView tvOnlyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyTime == null) {
        break missingId;
      }

      id = R.id.tvSendMessage;
      AppCompatTextView tvSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMessage == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ItemChatBinding((RelativeLayout) rootView, cdImg, ivImg, tvMessageWithImg,
          tvOnlyTime, tvSendMessage);
    }
    // Example: if tvOnlyTime is the first missing view, id still equals R.id.tvOnlyTime, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
