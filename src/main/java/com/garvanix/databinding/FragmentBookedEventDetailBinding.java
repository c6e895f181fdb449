/*
 * Binds the fragment_booked_event_detail layout, giving typed access to its ConstraintLayout root,
 * one NestedScrollView, sixteen AppCompatTextView children and six plain View children. Inflate
 * creates the tree from that layout and forwards the root to bind, which checks all twenty-three
 * ids in a fixed sequence before calling the private constructor. The first lookup that returns
 * null stops the sequence and its id is reported in a NullPointerException, so bind never returns
 * a partly filled binding.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class FragmentBookedEventDetailBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, matching the cast in bind; callers read it through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView. Because the lookup's generic result is cast to this type, a view
   * of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView etBusiness;

  @NonNull
  public final NestedScrollView scrollSV;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvEndPrice;

  @NonNull
  public final AppCompatTextView tvEvent;

  @NonNull
  public final AppCompatTextView tvEventType;

  @NonNull
  public final AppCompatTextView tvFBLink;

  @NonNull
  public final AppCompatTextView tvInstaLink;

  @NonNull
  public final AppCompatTextView tvInstagram;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvPin;

  @NonNull
  public final AppCompatTextView tvPinLink;

  @NonNull
  public final AppCompatTextView tvStartPrice;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvWebLink;

  @NonNull
  public final AppCompatTextView tvWebsite;

  @NonNull
  public final AppCompatTextView tvfb;

  /**
   * These six fields are held only as View, so callers need a cast to reach any subtype methods.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Takes the twenty-three children in the same order bind finds them; only bind calls it.
   */
  private FragmentBookedEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView etBusiness, @NonNull NestedScrollView scrollSV,
      @NonNull AppCompatTextView tvCity, @NonNull AppCompatTextView tvEndPrice,
      @NonNull AppCompatTextView tvEvent, @NonNull AppCompatTextView tvEventType,
      @NonNull AppCompatTextView tvFBLink, @NonNull AppCompatTextView tvInstaLink,
      @NonNull AppCompatTextView tvInstagram, @NonNull AppCompatTextView tvNotes,
      @NonNull AppCompatTextView tvPin, @NonNull AppCompatTextView tvPinLink,
      @NonNull AppCompatTextView tvStartPrice, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvWebLink, @NonNull AppCompatTextView tvWebsite,
      @NonNull AppCompatTextView tvfb, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4, @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.etBusiness = etBusiness;
    this.scrollSV = scrollSV;
    this.tvCity = tvCity;
    this.tvEndPrice = tvEndPrice;
    this.tvEvent = tvEvent;
    this.tvEventType = tvEventType;
    this.tvFBLink = tvFBLink;
    this.tvInstaLink = tvInstaLink;
    this.tvInstagram = tvInstagram;
    this.tvNotes = tvNotes;
    this.tvPin = tvPin;
    this.tvPinLink = tvPinLink;
    this.tvStartPrice = tvStartPrice;
    this.tvState = tvState;
    this.tvWebLink = tvWebLink;
    this.tvWebsite = tvWebsite;
    this.tvfb = tvfb;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, exposed as that type through the
    // covariant return.
    return rootView;
  }

  @NonNull
  public static FragmentBookedEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, exactly as inflate(inflater, null, false) does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookedEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout parameters from the parent
    // while still returning the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_booked_event_detail, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBookedEventDetailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The sequence follows field order. With etBusiness present but tvCity and view3 missing,
      // the search stops at tvCity and the message names it.
      id = R.id.etBusiness;
      AppCompatTextView etBusiness = ViewBindings.findChildViewById(rootView, id);
      if (etBusiness == null) {
        break missingId;
      }

      id = R.id.scrollSV;
      NestedScrollView scrollSV = ViewBindings.findChildViewById(rootView, id);
      if (scrollSV == null) {
        break missingId;
      }

      // Each step assigns id before its lookup, so a break leaves the failing id in it. Assigning
      // after the lookup would report the view checked before it.
      id = R.id.tvCity;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvEndPrice;
      AppCompatTextView tvEndPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPrice == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      AppCompatTextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      AppCompatTextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tvFBLink;
      AppCompatTextView tvFBLink = ViewBindings.findChildViewById(rootView, id);
      if (tvFBLink == null) {
        break missingId;
      }

      id = R.id.tvInstaLink;
      AppCompatTextView tvInstaLink = ViewBindings.findChildViewById(rootView, id);
      if (tvInstaLink == null) {
        break missingId;
      }

      id = R.id.tvInstagram;
      AppCompatTextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvPin;
      AppCompatTextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvPinLink;
      AppCompatTextView tvPinLink = ViewBindings.findChildViewById(rootView, id);
      if (tvPinLink == null) {
        break missingId;
      }

      id = R.id.tvStartPrice;
      AppCompatTextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvWebLink;
      AppCompatTextView tvWebLink = ViewBindings.findChildViewById(rootView, id);
      if (tvWebLink == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      AppCompatTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tvfb;
      AppCompatTextView tvfb = ViewBindings.findChildViewById(rootView, id);
      if (tvfb == null) {
        break missingId;
      }

      // Plain View lookups accept any view class, so from here on only a missing id, never a type
      // mismatch, can stop the search.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // All twenty-three locals are non-null here; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentBookedEventDetailBinding((ConstraintLayout) rootView, etBusiness, scrollSV,
          tvCity, tvEndPrice, tvEvent, tvEventType, tvFBLink, tvInstaLink, tvInstagram, tvNotes,
          tvPin, tvPinLink, tvStartPrice, tvState, tvWebLink, tvWebsite, tvfb, view1, view2, view3,
          view4, view5, view6);
    }
    // Resolves the id to its full resource name, such as "com.garvanix:id/view6", so the
    // failure points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reachable only by a break, so id holds the id of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
