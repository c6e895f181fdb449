/*
 * Binds the fragment_analytics layout. Either inflate overload creates the tree and passes its
 * root to bind, which resolves eight child views by id and stores them in public final fields next
 * to the ConstraintLayout root. The lookups run in a fixed order, and the first id that returns
 * null ends the search with a NullPointerException naming it, so a successful bind leaves every
 * field non-null. The binding holds only view references and keeps no other state.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class FragmentAnalyticsBinding implements ViewBinding {
  /**
   * Not public, so callers use getRoot; its type matches the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookTV;

  @NonNull
  public final AppCompatButton btCurrentEvents;

  @NonNull
  public final RecyclerView graphRV;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final NestedScrollView scrollSV;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final ConstraintLayout uploadLogoCL;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private FragmentAnalyticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookTV, @NonNull AppCompatButton btCurrentEvents,
      @NonNull RecyclerView graphRV, @NonNull AppCompatImageView ivUpload,
      @NonNull ConstraintLayout mainCL, @NonNull NestedScrollView scrollSV,
      @NonNull TextView tvNoDataFound, @NonNull ConstraintLayout uploadLogoCL) {
    this.rootView = rootView;
    this.bookTV = bookTV;
    this.btCurrentEvents = btCurrentEvents;
    this.graphRV = graphRV;
    this.ivUpload = ivUpload;
    this.mainCL = mainCL;
    this.scrollSV = scrollSV;
    this.tvNoDataFound = tvNoDataFound;
    this.uploadLogoCL = uploadLogoCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not parent, while the
    // parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_analytics, parent, false);
    // A true flag needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyticsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Ids are checked in field order: if bookTV and graphRV were both absent, the error would
      // name bookTV, since it is checked first.
      id = R.id.bookTV;
      AppCompatTextView bookTV = ViewBindings.findChildViewById(rootView, id);
      if (bookTV == null) {
        break missingId;
      }

      id = R.id.btCurrentEvents;
      AppCompatButton btCurrentEvents = ViewBindings.findChildViewById(rootView, id);
      if (btCurrentEvents == null) {
        break missingId;
      }

      id = R.id.graphRV;
      RecyclerView graphRV = ViewBindings.findChildViewById(rootView, id);
      if (graphRV == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.scrollSV;
      NestedScrollView scrollSV = ViewBindings.findChildViewById(rootView, id);
      if (scrollSV == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.uploadLogoCL;
      ConstraintLayout uploadLogoCL = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogoCL == null) {
        break missingId;
      }

      // Every local here is non-null; the cast assumes the inflated root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new FragmentAnalyticsBinding((ConstraintLayout) rootView, bookTV, btCurrentEvents,
          graphRV, ivUpload, mainCL, scrollSV, tvNoDataFound, uploadLogoCL);
    }
    // getResourceName turns the stored int into a name such as "com.garvanix:id/graphRV", so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
