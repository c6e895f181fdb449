/*
 * Holds direct, typed references to the views of the activity_create_event layout, so callers
 * reach each view without their own id lookups. inflate builds the view tree from that layout and
 * passes its root to bind. Callers can also call bind on a tree they already have. bind looks up
 * every view by id in a fixed order and wraps the toolbar subtree in a HomeToolbarBinding. If any
 * view is absent it throws a NullPointerException naming the first missing id. All references are
 * final, so a binding reflects the views found when bind ran.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class ActivityCreateEventBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; getRoot returns it with that type, so callers get the
   * layout's outermost view without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatTextView dateTv;

  @NonNull
  public final AppCompatEditText edtGigTitle;

  @NonNull
  public final AppCompatEditText edtPrice;

  @NonNull
  public final AppCompatTextView endTimeTv;

  @NonNull
  public final AppCompatEditText etBusiness;

  @NonNull
  public final AppCompatEditText etEventType;

  @NonNull
  public final AppCompatEditText etGuestCount;

  @NonNull
  public final AppCompatTextView startTimeTv;

  /**
   * A nested binding rather than a view, so the toolbar's own child views are reached through this
   * object instead of through fields of this class.
   */
  @NonNull
  public final HomeToolbarBinding toolbar;

  @NonNull
  public final TextView tvDollar;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvEventType;

  @NonNull
  public final AppCompatTextView tvGigTitle;

  @NonNull
  public final AppCompatTextView tvGuest;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvNotes;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvtext;

  @NonNull
  public final ProgressBar yourProgressBarId;

  private ActivityCreateEventBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatTextView dateTv,
      @NonNull AppCompatEditText edtGigTitle, @NonNull AppCompatEditText edtPrice,
      @NonNull AppCompatTextView endTimeTv, @NonNull AppCompatEditText etBusiness,
      @NonNull AppCompatEditText etEventType, @NonNull AppCompatEditText etGuestCount,
      @NonNull AppCompatTextView startTimeTv, @NonNull HomeToolbarBinding toolbar,
      @NonNull TextView tvDollar, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvEventType, @NonNull AppCompatTextView tvGigTitle,
      @NonNull AppCompatTextView tvGuest, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvNotes, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvtext,
      @NonNull ProgressBar yourProgressBarId) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.dateTv = dateTv;
    this.edtGigTitle = edtGigTitle;
    this.edtPrice = edtPrice;
    this.endTimeTv = endTimeTv;
    this.etBusiness = etBusiness;
    this.etEventType = etEventType;
    this.etGuestCount = etGuestCount;
    this.startTimeTv = startTimeTv;
    this.toolbar = toolbar;
    this.tvDollar = tvDollar;
    this.tvEndTime = tvEndTime;
    this.tvEventType = tvEventType;
    this.tvGigTitle = tvGigTitle;
    this.tvGuest = tvGuest;
    this.tvHeading = tvHeading;
    this.tvNotes = tvNotes;
    this.tvPrice = tvPrice;
    this.tvStartTime = tvStartTime;
    this.tvtext = tvtext;
    this.yourProgressBarId = yourProgressBarId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root's layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards, so bind gets the inflated
    // root; attaching here would make inflate return the parent instead. parent still supplies
    // layout parameters when given.
    View root = inflater.inflate(R.layout.activity_create_event, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that holds these ids, not only one from inflate; the root itself must be
   * a ScrollView because of the cast before the return.
   */
  @NonNull
  public static ActivityCreateEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error below.
    int id;
    // A failed lookup leaves this labelled block early through break; the block ends in a return,
    // so control reaches the error path only through a break.
    missingId: {
      // The order of lookups decides which id is reported: with both dateTv and tvNotes absent, id
      // stops at R.id.dateTv and tvNotes is never checked.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dateTv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.edtGigTitle;
      AppCompatEditText edtGigTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtGigTitle == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      AppCompatEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      // The resource id keeps the layout's underscore form while the field uses camel case; the
      // same holds for tv_heading and tvHeading.
      id = R.id.endTime_tv;
      AppCompatTextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.etBusiness;
      AppCompatEditText etBusiness = ViewBindings.findChildViewById(rootView, id);
      if (etBusiness == null) {
        break missingId;
      }

      id = R.id.etEventType;
      AppCompatEditText etEventType = ViewBindings.findChildViewById(rootView, id);
      if (etEventType == null) {
        break missingId;
      }

      id = R.id.etGuestCount;
      AppCompatEditText etGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (etGuestCount == null) {
        break missingId;
      }

      id = R.id.startTime_tv;
      AppCompatTextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because HomeToolbarBinding.bind, not this method, resolves the
      // toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called before the remaining lookups, so anything it throws surfaces ahead of a missing
      // view later in this list.
      HomeToolbarBinding binding_toolbar = HomeToolbarBinding.bind(toolbar);

      id = R.id.tvDollar;
      TextView tvDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvDollar == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      AppCompatTextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      id = R.id.tvGigTitle;
      AppCompatTextView tvGigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGigTitle == null) {
        break missingId;
      }

      id = R.id.tvGuest;
      AppCompatTextView tvGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvGuest == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      AppCompatTextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvtext;
      AppCompatTextView tvtext = ViewBindings.findChildViewById(rootView, id);
      if (tvtext == null) {
        break missingId;
      }

      id = R.id.yourProgressBarId;
      ProgressBar yourProgressBarId = ViewBindings.findChildViewById(rootView, id);
      if (yourProgressBarId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, and it is reached only
      // after all lookups have passed.
      return new ActivityCreateEventBinding((ScrollView) rootView, btnSubmit, dateTv, edtGigTitle,
          edtPrice, endTimeTv, etBusiness, etEventType, etGuestCount, startTimeTv, binding_toolbar,
          tvDollar, tvEndTime, tvEventType, tvGigTitle, tvGuest, tvHeading, tvNotes, tvPrice,
          tvStartTime, tvtext, yourProgressBarId);
    }
    // getResourceName returns the full package:type/entry form, so in the dateTv case above the
    // message ends in id/dateTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
