/*
 * Binds the notification list layout: inflate builds R.layout.activity_notification_new_pagination
 * and passes its root to bind, which resolves the included empty-state layout and the RecyclerView
 * by id. The included layout is found as a plain View and wrapped in NoDataFoundTextCommonBinding,
 * so callers reach its children through noFoundText. If either id is absent, bind throws a
 * NullPointerException naming that resource, and no binding is built.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

/**
 * Typed view references for the notification list layout. noFoundText wraps the included
 * no_data_found_text_common layout.
 */
public final class ActivityNotificationNewPaginationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoDataFoundTextCommonBinding noFoundText;

  @NonNull
  public final RecyclerView rvNotificationList;

  private ActivityNotificationNewPaginationBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataFoundTextCommonBinding noFoundText, @NonNull RecyclerView rvNotificationList) {
    this.rootView = rootView;
    this.noFoundText = noFoundText;
    this.rvNotificationList = rvNotificationList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationNewPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationNewPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root; parent only supplies the
    // layout params.
    View root = inflater.inflate(R.layout.activity_notification_new_pagination, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationNewPaginationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the last id looked up; a break from either check carries it to the error below, so
    // a missing rvNotificationList gives that resource's name.
    missingId: {
      id = R.id.noFoundText;
      View noFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noFoundText == null) {
        break missingId;
      }
      NoDataFoundTextCommonBinding binding_noFoundText =
          NoDataFoundTextCommonBinding.bind(noFoundText);

      id = R.id.rvNotificationList;
      RecyclerView rvNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another view type fails
      // here with a ClassCastException.
      return new ActivityNotificationNewPaginationBinding((ConstraintLayout) rootView,
          binding_noFoundText, rvNotificationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
