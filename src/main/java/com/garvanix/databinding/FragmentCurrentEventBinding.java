/*
 * Gives typed access to the views of the fragment_current_event layout: two lists, several grouped
 * label and value text views, empty-state texts, a button, a barrier and a scroll container.
 * inflate builds the tree and always routes through bind. bind looks up the 23 required children
 * in alphabetical id order. It constructs the binding only if every child is found; otherwise it
 * throws, naming the first absent id in that order. The instance keeps the found views and exposes
 * the root through getRoot. Callers then read the public fields directly to fill in text or attach
 * adapters.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

/**
 * A view binding class for the layout file fragment_current_event.xml.
 */
public final class FragmentCurrentEventBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts to that type without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper, but it is still a required child here, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView bookingsRv;

  @NonNull
  public final AppCompatButton btSignin;

  @NonNull
  public final ConstraintLayout budgetCL;

  @NonNull
  public final AppCompatTextView currentTV;

  @NonNull
  public final AppCompatTextView dateValueTV;

  @NonNull
  public final ConstraintLayout eventCL;

  @NonNull
  public final ConstraintLayout guestCL;

  @NonNull
  public final RecyclerView hotelsRV;

  @NonNull
  public final AppCompatTextView noBookingFound;

  /**
   * Holds an AppCompatTextView here, while the chat list binding types its field of the same name
   * as a plain TextView. Code shared between the two screens must treat the two fields as
   * different types.
   */
  @NonNull
  public final AppCompatTextView noDataFound;

  @NonNull
  public final AppCompatTextView pendingTV;

  @NonNull
  public final NestedScrollView scrollSV;

  @NonNull
  public final AppCompatTextView textTV;

  @NonNull
  public final AppCompatTextView timeValueTV;

  @NonNull
  public final AppCompatTextView tvBudget;

  @NonNull
  public final AppCompatTextView tvBudgetValue;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvEvent;

  @NonNull
  public final AppCompatTextView tvEventValue;

  @NonNull
  public final AppCompatTextView tvGuest;

  @NonNull
  public final AppCompatTextView tvGuestValue;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Receives the children in the same order bind passes them. Many parameters share the
   * AppCompatTextView type, so swapping two of them would compile yet attach views to the wrong
   * fields.
   */
  private FragmentCurrentEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RecyclerView bookingsRv,
      @NonNull AppCompatButton btSignin, @NonNull ConstraintLayout budgetCL,
      @NonNull AppCompatTextView currentTV, @NonNull AppCompatTextView dateValueTV,
      @NonNull ConstraintLayout eventCL, @NonNull ConstraintLayout guestCL,
      @NonNull RecyclerView hotelsRV, @NonNull AppCompatTextView noBookingFound,
      @NonNull AppCompatTextView noDataFound, @NonNull AppCompatTextView pendingTV,
      @NonNull NestedScrollView scrollSV, @NonNull AppCompatTextView textTV,
      @NonNull AppCompatTextView timeValueTV, @NonNull AppCompatTextView tvBudget,
      @NonNull AppCompatTextView tvBudgetValue, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvEvent, @NonNull AppCompatTextView tvEventValue,
      @NonNull AppCompatTextView tvGuest, @NonNull AppCompatTextView tvGuestValue,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bookingsRv = bookingsRv;
    this.btSignin = btSignin;
    this.budgetCL = budgetCL;
    this.currentTV = currentTV;
    this.dateValueTV = dateValueTV;
    this.eventCL = eventCL;
    this.guestCL = guestCL;
    this.hotelsRV = hotelsRV;
    this.noBookingFound = noBookingFound;
    this.noDataFound = noDataFound;
    this.pendingTV = pendingTV;
    this.scrollSV = scrollSV;
    this.textTV = textTV;
    this.timeValueTV = timeValueTV;
    this.tvBudget = tvBudget;
    this.tvBudgetValue = tvBudgetValue;
    this.tvDate = tvDate;
    this.tvEvent = tvEvent;
    this.tvEventValue = tvEventValue;
    this.tvGuest = tvGuest;
    this.tvGuestValue = tvGuestValue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params. A caller that adds it to a
    // container later must set params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's own root, not the parent, while still
    // using the parent to form layout params.
    View root = inflater.inflate(R.layout.fragment_current_event, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id then holds the
    // failing id: if only tvGuest is absent, twenty lookups succeed first and id ends as
    // R.id.tvGuest.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bookingsRv;
      RecyclerView bookingsRv = ViewBindings.findChildViewById(rootView, id);
      if (bookingsRv == null) {
        break missingId;
      }

      // The id is spelled bt_signin in resources but held as btSignin. A text search for one
      // spelling will not find the other.
      id = R.id.bt_signin;
      AppCompatButton btSignin = ViewBindings.findChildViewById(rootView, id);
      if (btSignin == null) {
        break missingId;
      }

      id = R.id.budgetCL;
      ConstraintLayout budgetCL = ViewBindings.findChildViewById(rootView, id);
      if (budgetCL == null) {
        break missingId;
      }

      id = R.id.currentTV;
      AppCompatTextView currentTV = ViewBindings.findChildViewById(rootView, id);
      if (currentTV == null) {
        break missingId;
      }

      id = R.id.dateValueTV;
      AppCompatTextView dateValueTV = ViewBindings.findChildViewById(rootView, id);
      if (dateValueTV == null) {
        break missingId;
      }

      id = R.id.eventCL;
      ConstraintLayout eventCL = ViewBindings.findChildViewById(rootView, id);
      if (eventCL == null) {
        break missingId;
      }

      id = R.id.guestCL;
      ConstraintLayout guestCL = ViewBindings.findChildViewById(rootView, id);
      if (guestCL == null) {
        break missingId;
      }

      id = R.id.hotelsRV;
      RecyclerView hotelsRV = ViewBindings.findChildViewById(rootView, id);
      if (hotelsRV == null) {
        break missingId;
      }

      id = R.id.noBookingFound;
      AppCompatTextView noBookingFound = ViewBindings.findChildViewById(rootView, id);
      if (noBookingFound == null) {
        break missingId;
      }

      // A failure here still names noDataFound even if later views are also missing. The error
      // reports one absent view at a time.
      id = R.id.noDataFound;
      AppCompatTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.pendingTV;
      AppCompatTextView pendingTV = ViewBindings.findChildViewById(rootView, id);
      if (pendingTV == null) {
        break missingId;
      }

      id = R.id.scrollSV;
      NestedScrollView scrollSV = ViewBindings.findChildViewById(rootView, id);
      if (scrollSV == null) {
        break missingId;
      }

      id = R.id.textTV;
      AppCompatTextView textTV = ViewBindings.findChildViewById(rootView, id);
      if (textTV == null) {
        break missingId;
      }

      id = R.id.timeValueTV;
      AppCompatTextView timeValueTV = ViewBindings.findChildViewById(rootView, id);
      if (timeValueTV == null) {
        break missingId;
      }

      id = R.id.tvBudget;
      AppCompatTextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tvBudgetValue;
      AppCompatTextView tvBudgetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetValue == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      AppCompatTextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvEventValue;
      AppCompatTextView tvEventValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEventValue == null) {
        break missingId;
      }

      id = R.id.tvGuest;
      AppCompatTextView tvGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tvGuestValue;
      AppCompatTextView tvGuestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestValue == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned non-null views. The cast applies to the root
      // alone, which the lookups never checked.
      return new FragmentCurrentEventBinding((ConstraintLayout) rootView, barrier, bookingsRv,
          btSignin, budgetCL, currentTV, dateValueTV, eventCL, guestCL, hotelsRV, noBookingFound,
          noDataFound, pendingTV, scrollSV, textTV, timeValueTV, tvBudget, tvBudgetValue, tvDate,
          tvEvent, tvEventValue, tvGuest, tvGuestValue, tvTime);
    }
    // Turns the stored integer id into its resource name, so the message shows which layout entry
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
