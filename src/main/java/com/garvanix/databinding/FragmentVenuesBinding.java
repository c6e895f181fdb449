/*
 * Gives typed access to the views of the fragment_venues layout, so callers reach them without
 * their own lookups. inflate builds the view tree and passes it to bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind looks up ten required descendants in a fixed
 * order. It either returns a binding holding all of them or throws, naming the first id it could
 * not find. Every field is final and set once in the private constructor, so an instance always
 * points at the same views.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class FragmentVenuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llText;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final RecyclerView rvOfferList;

  @NonNull
  public final AppCompatEditText searchET;

  @NonNull
  public final AppCompatImageView searchIV;

  @NonNull
  public final TextView searchVendor;

  @NonNull
  public final AppCompatTextView textTV;

  @NonNull
  public final AppCompatTextView tvGig;

  @NonNull
  public final AppCompatTextView tvOffers;

  @NonNull
  public final ProgressBar yourProgressBarId;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentVenuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llText, @NonNull TextView noDataFound,
      @NonNull RecyclerView rvOfferList, @NonNull AppCompatEditText searchET,
      @NonNull AppCompatImageView searchIV, @NonNull TextView searchVendor,
      @NonNull AppCompatTextView textTV, @NonNull AppCompatTextView tvGig,
      @NonNull AppCompatTextView tvOffers, @NonNull ProgressBar yourProgressBarId) {
    this.rootView = rootView;
    this.llText = llText;
    this.noDataFound = noDataFound;
    this.rvOfferList = rvOfferList;
    this.searchET = searchET;
    this.searchIV = searchIV;
    this.searchVendor = searchVendor;
    this.textTV = textTV;
    this.tvGig = tvGig;
    this.tvOffers = tvOffers;
    this.yourProgressBarId = yourProgressBarId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so attaching it or reading its children acts on the
    // bound tree.
    return rootView;
  }

  @NonNull
  public static FragmentVenuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the inflater build layout params
    // that suit that parent, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.fragment_venues, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since the root is added here before
      // binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenuesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_text;
      // ViewBindings.findChildViewById searches only below rootView, never rootView itself, and
      // yields null when nothing matches or rootView is not a ViewGroup.
      LinearLayoutCompat llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      TextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvOfferList;
      RecyclerView rvOfferList = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferList == null) {
        break missingId;
      }

      id = R.id.searchET;
      AppCompatEditText searchET = ViewBindings.findChildViewById(rootView, id);
      if (searchET == null) {
        break missingId;
      }

      id = R.id.searchIV;
      AppCompatImageView searchIV = ViewBindings.findChildViewById(rootView, id);
      if (searchIV == null) {
        break missingId;
      }

      id = R.id.searchVendor;
      TextView searchVendor = ViewBindings.findChildViewById(rootView, id);
      if (searchVendor == null) {
        break missingId;
      }

      id = R.id.textTV;
      AppCompatTextView textTV = ViewBindings.findChildViewById(rootView, id);
      if (textTV == null) {
        break missingId;
      }

      id = R.id.tvGig;
      AppCompatTextView tvGig = ViewBindings.findChildViewById(rootView, id);
      if (tvGig == null) {
        break missingId;
      }

      id = R.id.tv_offers;
      AppCompatTextView tvOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.yourProgressBarId;
      ProgressBar yourProgressBarId = ViewBindings.findChildViewById(rootView, id);
      if (yourProgressBarId == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new FragmentVenuesBinding((ConstraintLayout) rootView, llText, noDataFound,
          rvOfferList, searchET, searchIV, searchVendor, textTV, tvGig, tvOffers,
          yourProgressBarId);
    }
    // id still holds the lookup that failed. getResourceName turns it into package:type/entry
    // form, so a missing tvGig gives a message ending in id/tvGig. Only the first absent view in
    // lookup order is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
