/*
 * Gives typed, non-null handles to the eight child views of the notification row layout and to its
 * ConstraintLayout root. Both inflate overloads end in bind, and callers can also pass an already
 * inflated view to bind directly. bind looks up each child by id, stops at the first that is
 * absent and throws, so any object it returns holds every view. All fields are final and set once
 * in the private constructor, so a binding stays tied to the views it was built from.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAccept;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView deleteNotification;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ConstraintLayout linearMain;

  @NonNull
  public final AppCompatTextView tvChatWith;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationDate;

  private ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAccept, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatImageView deleteNotification, @NonNull CircleImageView imgProfile,
      @NonNull ConstraintLayout linearMain, @NonNull AppCompatTextView tvChatWith,
      @NonNull TextView tvNotification, @NonNull TextView tvNotificationDate) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.clMain = clMain;
    this.deleteNotification = deleteNotification;
    this.imgProfile = imgProfile;
    this.linearMain = linearMain;
    this.tvChatWith = tvChatWith;
    this.tvNotification = tvNotification;
    this.tvNotificationDate = tvNotificationDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. The parent is still given so the inflater
    // can build the root's layout params from the XML.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the missing view. Views are checked in field order, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.btnAccept;
      // findChildViewById searches below rootView. Its generic result is cast to the local's type,
      // so a view with this id but a different class throws ClassCastException instead of breaking
      // out.
      AppCompatTextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.deleteNotification;
      AppCompatImageView deleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotification == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.linearMain;
      ConstraintLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.tvChatWith;
      AppCompatTextView tvChatWith = ViewBindings.findChildViewById(rootView, id);
      if (tvChatWith == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationDate;
      TextView tvNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemNotificationBinding((ConstraintLayout) rootView, btnAccept, clMain,
          deleteNotification, imgProfile, linearMain, tvChatWith, tvNotification,
          tvNotificationDate);
    }
    // Example: if btnAccept and clMain are found but deleteNotification is absent, id still holds
    // R.id.deleteNotification, and the message ends with its full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
