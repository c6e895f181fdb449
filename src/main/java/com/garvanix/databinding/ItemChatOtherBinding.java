/*
 * Binds the views of the item_chat_other layout to typed fields. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up six child views by ID in a fixed order
 * and builds the instance through the private constructor only if all six are found. The fields
 * are final and set once, so a returned binding never holds a null view.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdReceive;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final AppCompatImageView ivReceive;

  @NonNull
  public final LinearLayoutCompat llReceive;

  @NonNull
  public final AppCompatTextView tvReceiveTime;

  @NonNull
  public final AppCompatTextView tvReceivedMessage;

  private ItemChatOtherBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdReceive,
      @NonNull CircleImageView imgProfile, @NonNull AppCompatImageView ivReceive,
      @NonNull LinearLayoutCompat llReceive, @NonNull AppCompatTextView tvReceiveTime,
      @NonNull AppCompatTextView tvReceivedMessage) {
    this.rootView = rootView;
    this.cdReceive = cdReceive;
    this.imgProfile = imgProfile;
    this.ivReceive = ivReceive;
    this.llReceive = llReceive;
    this.tvReceiveTime = tvReceiveTime;
    this.tvReceivedMessage = tvReceivedMessage;
  }

  /**
   * Returns the ConstraintLayout root that bind cast and stored; the six fields are all found
   * beneath this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs, while parent still supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_chat_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so after a break id names the missing view. If
    // ivReceive is absent, the lookups stop there, tvReceiveTime and tvReceivedMessage are never
    // searched, and the message reports ivReceive's resource name.
    missingId: {
      id = R.id.cdReceive;
      CardView cdReceive = ViewBindings.findChildViewById(rootView, id);
      if (cdReceive == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.ivReceive;
      AppCompatImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.llReceive;
      LinearLayoutCompat llReceive = ViewBindings.findChildViewById(rootView, id);
      if (llReceive == null) {
        break missingId;
      }

      id = R.id.tvReceiveTime;
      AppCompatTextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tvReceivedMessage;
      AppCompatTextView tvReceivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemChatOtherBinding((ConstraintLayout) rootView, cdReceive, imgProfile,
          ivReceive, llReceive, tvReceiveTime, tvReceivedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
