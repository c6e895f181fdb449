/*
 * Binds the fragment_categories layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout. It exposes two RecyclerViews, seven AppCompatTextViews and one
 * AppCompatImageView as public final fields. Inflate builds the tree and passes the root to bind.
 * bind resolves the ten ids one by one, then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id it could not find.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind casts the given root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView eventsRV;

  @NonNull
  public final AppCompatTextView featuredTV;

  @NonNull
  public final RecyclerView hotelsRV;

  @NonNull
  public final AppCompatTextView noDataFound;

  @NonNull
  public final AppCompatTextView noVendorsFound;

  @NonNull
  public final AppCompatTextView textTV;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatImageView viewAllIV;

  @NonNull
  public final AppCompatTextView viewAllTV;

  /**
   * Private and reached only from bind, once all ten lookups have succeeded.
   */
  private FragmentCategoriesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView eventsRV, @NonNull AppCompatTextView featuredTV,
      @NonNull RecyclerView hotelsRV, @NonNull AppCompatTextView noDataFound,
      @NonNull AppCompatTextView noVendorsFound, @NonNull AppCompatTextView textTV,
      @NonNull AppCompatTextView titleTV, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatImageView viewAllIV, @NonNull AppCompatTextView viewAllTV) {
    this.rootView = rootView;
    this.eventsRV = eventsRV;
    this.featuredTV = featuredTV;
    this.hotelsRV = hotelsRV;
    this.noDataFound = noDataFound;
    this.noVendorsFound = noVendorsFound;
    this.textTV = textTV;
    this.titleTV = titleTV;
    this.tvAddress = tvAddress;
    this.viewAllIV = viewAllIV;
    this.viewAllTV = viewAllTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false), which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout's own root, which bind casts to
    // NestedScrollView; the parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a failure in bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookup order follows field order: if hotelsRV and viewAllTV were both missing, the message
      // would name hotelsRV, the earlier one.
      id = R.id.eventsRV;
      RecyclerView eventsRV = ViewBindings.findChildViewById(rootView, id);
      if (eventsRV == null) {
        break missingId;
      }

      id = R.id.featuredTV;
      AppCompatTextView featuredTV = ViewBindings.findChildViewById(rootView, id);
      if (featuredTV == null) {
        break missingId;
      }

      id = R.id.hotelsRV;
      RecyclerView hotelsRV = ViewBindings.findChildViewById(rootView, id);
      if (hotelsRV == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      AppCompatTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.noVendorsFound;
      AppCompatTextView noVendorsFound = ViewBindings.findChildViewById(rootView, id);
      if (noVendorsFound == null) {
        break missingId;
      }

      id = R.id.textTV;
      AppCompatTextView textTV = ViewBindings.findChildViewById(rootView, id);
      if (textTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Typed as AppCompatImageView, so a view of another class under this id ends bind with a
      // ClassCastException instead of the NullPointerException below.
      id = R.id.viewAllIV;
      AppCompatImageView viewAllIV = ViewBindings.findChildViewById(rootView, id);
      if (viewAllIV == null) {
        break missingId;
      }

      id = R.id.viewAllTV;
      AppCompatTextView viewAllTV = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTV == null) {
        break missingId;
      }

      // All ten locals are non-null here; binding a root that is not a NestedScrollView fails on
      // this cast.
      return new FragmentCategoriesBinding((NestedScrollView) rootView, eventsRV, featuredTV,
          hotelsRV, noDataFound, noVendorsFound, textTV, titleTV, tvAddress, viewAllIV, viewAllTV);
    }
    // Converts the failing id to its resource name, for example "com.garvanix:id/viewAllTV",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
