/*
 * Binds the views of the subscription screen layout to typed, non-null fields so callers can reach
 * each widget without repeated id lookups. Callers get an instance only through inflate or bind.
 * inflate builds the view tree from R.layout.activity_subscription and hands its root to bind.
 * bind looks up 38 child views by id in a fixed order and passes them, with the root cast to
 * ConstraintLayout, to the private constructor. If any lookup comes back null, bind stops at that
 * id and throws, so a returned binding always holds every field.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.card.MaterialCardView;

// Generated class from activity_subscription.xml
public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the exact View passed to bind,
   * cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancleSubscription;

  @NonNull
  public final AppCompatTextView btnNote;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnSubscription;

  @NonNull
  public final ConstraintLayout clFreeSub;

  @NonNull
  public final ConstraintLayout clSubscription;

  @NonNull
  public final AppCompatEditText etPromoCode;

  /**
   * The galaxy and shinning groups each hold an Active label, a description, a price, a Star
   * container, a StarCard and a TV view, while the shimmer group holds only Active, Star and
   * StarCard.
   */
  @NonNull
  public final AppCompatTextView galaxyActive;

  @NonNull
  public final AppCompatTextView galaxyDescriptiontv;

  @NonNull
  public final AppCompatTextView galaxyPriceTv;

  @NonNull
  public final ConstraintLayout galaxyStar;

  @NonNull
  public final MaterialCardView galaxyStarCard;

  @NonNull
  public final AppCompatTextView galaxyTV;

  @NonNull
  public final LinearLayoutCompat layoutSub;

  @NonNull
  public final NestedScrollView nestedlayout;

  @NonNull
  public final AppCompatTextView planDescriptiontv;

  @NonNull
  public final AppCompatTextView planNametv;

  @NonNull
  public final AppCompatTextView planPriceTv;

  @NonNull
  public final AppCompatTextView shimmerActive;

  @NonNull
  public final ConstraintLayout shimmerStar;

  @NonNull
  public final MaterialCardView shimmerStarCard;

  @NonNull
  public final AppCompatTextView shinningActive;

  @NonNull
  public final AppCompatTextView shinningDescriptiontv;

  @NonNull
  public final AppCompatTextView shinningPriceTv;

  @NonNull
  public final ConstraintLayout shinningStar;

  @NonNull
  public final MaterialCardView shinningStarCard;

  @NonNull
  public final AppCompatTextView shinningTV;

  @NonNull
  public final AppCompatTextView textExpireDate;

  @NonNull
  public final AppCompatTextView tvApplyButton;

  @NonNull
  public final AppCompatTextView tvApplyPromoCode;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final AppCompatTextView tvPremium;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvSubDescription;

  @NonNull
  public final TextView tvSubFree;

  @NonNull
  public final TextView tvSubPriceFree;

  @NonNull
  public final AppCompatTextView tvSubscriptionDate;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so the only way in is bind; it stores the references as given and does no null or
   * type checks itself, relying on bind for both. Parameter order must match the argument order in
   * bind exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancleSubscription, @NonNull AppCompatTextView btnNote,
      @NonNull TextView btnRestore, @NonNull TextView btnSubscription,
      @NonNull ConstraintLayout clFreeSub, @NonNull ConstraintLayout clSubscription,
      @NonNull AppCompatEditText etPromoCode, @NonNull AppCompatTextView galaxyActive,
      @NonNull AppCompatTextView galaxyDescriptiontv, @NonNull AppCompatTextView galaxyPriceTv,
      @NonNull ConstraintLayout galaxyStar, @NonNull MaterialCardView galaxyStarCard,
      @NonNull AppCompatTextView galaxyTV, @NonNull LinearLayoutCompat layoutSub,
      @NonNull NestedScrollView nestedlayout, @NonNull AppCompatTextView planDescriptiontv,
      @NonNull AppCompatTextView planNametv, @NonNull AppCompatTextView planPriceTv,
      @NonNull AppCompatTextView shimmerActive, @NonNull ConstraintLayout shimmerStar,
      @NonNull MaterialCardView shimmerStarCard, @NonNull AppCompatTextView shinningActive,
      @NonNull AppCompatTextView shinningDescriptiontv,
      @NonNull AppCompatTextView shinningPriceTv, @NonNull ConstraintLayout shinningStar,
      @NonNull MaterialCardView shinningStarCard, @NonNull AppCompatTextView shinningTV,
      @NonNull AppCompatTextView textExpireDate, @NonNull AppCompatTextView tvApplyButton,
      @NonNull AppCompatTextView tvApplyPromoCode, @NonNull TextView tvNoDataFound,
      @NonNull AppCompatTextView tvPremium, @NonNull AppCompatTextView tvPrice,
      @NonNull TextView tvSubDescription, @NonNull TextView tvSubFree,
      @NonNull TextView tvSubPriceFree, @NonNull AppCompatTextView tvSubscriptionDate,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnCancleSubscription = btnCancleSubscription;
    this.btnNote = btnNote;
    this.btnRestore = btnRestore;
    this.btnSubscription = btnSubscription;
    this.clFreeSub = clFreeSub;
    this.clSubscription = clSubscription;
    this.etPromoCode = etPromoCode;
    this.galaxyActive = galaxyActive;
    this.galaxyDescriptiontv = galaxyDescriptiontv;
    this.galaxyPriceTv = galaxyPriceTv;
    this.galaxyStar = galaxyStar;
    this.galaxyStarCard = galaxyStarCard;
    this.galaxyTV = galaxyTV;
    this.layoutSub = layoutSub;
    this.nestedlayout = nestedlayout;
    this.planDescriptiontv = planDescriptiontv;
    this.planNametv = planNametv;
    this.planPriceTv = planPriceTv;
    this.shimmerActive = shimmerActive;
    this.shimmerStar = shimmerStar;
    this.shimmerStarCard = shimmerStarCard;
    this.shinningActive = shinningActive;
    this.shinningDescriptiontv = shinningDescriptiontv;
    this.shinningPriceTv = shinningPriceTv;
    this.shinningStar = shinningStar;
    this.shinningStarCard = shinningStarCard;
    this.shinningTV = shinningTV;
    this.textExpireDate = textExpireDate;
    this.tvApplyButton = tvApplyButton;
    this.tvApplyPromoCode = tvApplyPromoCode;
    this.tvNoDataFound = tvNoDataFound;
    this.tvPremium = tvPremium;
    this.tvPrice = tvPrice;
    this.tvSubDescription = tvSubDescription;
    this.tvSubFree = tvSubFree;
    this.tvSubPriceFree = tvSubPriceFree;
    this.tvSubscriptionDate = tvSubscriptionDate;
    this.tvTerms = tvTerms;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams from the root's layout attributes; the
   * root gets its params later from whatever container it is added to.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is used only so the inflater can create matching
    // LayoutParams, and any attaching happens through the explicit addView below, so that root,
    // not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all 38 ids, not only one from inflate. The root itself must
   * be a ConstraintLayout or the cast at the end fails with ClassCastException.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and names the lookup
    // that failed.
    int id;
    // Labeled block used as a single exit for every failed lookup. The label shares its name with
    // the String below, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      // Each step assigns id before the lookup, and that order matters: if the assignment came
      // after, a failure would report the previous id. Example: if btnNote is absent, id still
      // equals R.id.btnNote at the break, and the message ends with its resource name, of the form
      // package:id/btnNote.
      id = R.id.btnCancleSubscription;
      // findChildViewById is generic, so the view is cast to the declared type on assignment. A
      // view with the right id but the wrong class ends in ClassCastException, not the missing-id
      // message.
      TextView btnCancleSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnCancleSubscription == null) {
        break missingId;
      }

      id = R.id.btnNote;
      AppCompatTextView btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btnSubscription;
      TextView btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.clFreeSub;
      ConstraintLayout clFreeSub = ViewBindings.findChildViewById(rootView, id);
      if (clFreeSub == null) {
        break missingId;
      }

      id = R.id.clSubscription;
      ConstraintLayout clSubscription = ViewBindings.findChildViewById(rootView, id);
      if (clSubscription == null) {
        break missingId;
      }

      id = R.id.etPromoCode;
      AppCompatEditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.galaxyActive;
      AppCompatTextView galaxyActive = ViewBindings.findChildViewById(rootView, id);
      if (galaxyActive == null) {
        break missingId;
      }

      // Ids written with underscores, such as galaxy_descriptiontv, feed fields named in
      // camelCase, so searching the layout for a field name may not find its id.
      id = R.id.galaxy_descriptiontv;
      AppCompatTextView galaxyDescriptiontv = ViewBindings.findChildViewById(rootView, id);
      if (galaxyDescriptiontv == null) {
        break missingId;
      }

      id = R.id.galaxy_price_tv;
      AppCompatTextView galaxyPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (galaxyPriceTv == null) {
        break missingId;
      }

      id = R.id.galaxyStar;
      ConstraintLayout galaxyStar = ViewBindings.findChildViewById(rootView, id);
      if (galaxyStar == null) {
        break missingId;
      }

      id = R.id.galaxyStarCard;
      MaterialCardView galaxyStarCard = ViewBindings.findChildViewById(rootView, id);
      if (galaxyStarCard == null) {
        break missingId;
      }

      id = R.id.galaxyTV;
      AppCompatTextView galaxyTV = ViewBindings.findChildViewById(rootView, id);
      if (galaxyTV == null) {
        break missingId;
      }

      id = R.id.layoutSub;
      LinearLayoutCompat layoutSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutSub == null) {
        break missingId;
      }

      id = R.id.nestedlayout;
      NestedScrollView nestedlayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedlayout == null) {
        break missingId;
      }

      id = R.id.plan_descriptiontv;
      AppCompatTextView planDescriptiontv = ViewBindings.findChildViewById(rootView, id);
      if (planDescriptiontv == null) {
        break missingId;
      }

      id = R.id.plan_nametv;
      AppCompatTextView planNametv = ViewBindings.findChildViewById(rootView, id);
      if (planNametv == null) {
        break missingId;
      }

      id = R.id.plan_price_tv;
      AppCompatTextView planPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (planPriceTv == null) {
        break missingId;
      }

      id = R.id.shimmerActive;
      AppCompatTextView shimmerActive = ViewBindings.findChildViewById(rootView, id);
      if (shimmerActive == null) {
        break missingId;
      }

      id = R.id.shimmerStar;
      ConstraintLayout shimmerStar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStar == null) {
        break missingId;
      }

      id = R.id.shimmerStarCard;
      MaterialCardView shimmerStarCard = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStarCard == null) {
        break missingId;
      }

      id = R.id.shinningActive;
      AppCompatTextView shinningActive = ViewBindings.findChildViewById(rootView, id);
      if (shinningActive == null) {
        break missingId;
      }

      id = R.id.shinning_descriptiontv;
      AppCompatTextView shinningDescriptiontv = ViewBindings.findChildViewById(rootView, id);
      if (shinningDescriptiontv == null) {
        break missingId;
      }

      id = R.id.shinning_price_tv;
      AppCompatTextView shinningPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (shinningPriceTv == null) {
        break missingId;
      }

      id = R.id.shinningStar;
      ConstraintLayout shinningStar = ViewBindings.findChildViewById(rootView, id);
      if (shinningStar == null) {
        break missingId;
      }

      id = R.id.shinningStarCard;
      MaterialCardView shinningStarCard = ViewBindings.findChildViewById(rootView, id);
      if (shinningStarCard == null) {
        break missingId;
      }

      id = R.id.shinningTV;
      AppCompatTextView shinningTV = ViewBindings.findChildViewById(rootView, id);
      if (shinningTV == null) {
        break missingId;
      }

      id = R.id.textExpireDate;
      AppCompatTextView textExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpireDate == null) {
        break missingId;
      }

      id = R.id.tvApplyButton;
      AppCompatTextView tvApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyButton == null) {
        break missingId;
      }

      id = R.id.tvApplyPromoCode;
      AppCompatTextView tvApplyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPromoCode == null) {
        break missingId;
      }

      id = R.id.tvNoDataFound;
      TextView tvNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataFound == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      AppCompatTextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubDescription;
      TextView tvSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDescription == null) {
        break missingId;
      }

      id = R.id.tvSubFree;
      TextView tvSubFree = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFree == null) {
        break missingId;
      }

      id = R.id.tvSubPriceFree;
      TextView tvSubPriceFree = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPriceFree == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionDate;
      AppCompatTextView tvSubscriptionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDate == null) {
        break missingId;
      }

      // Last check. Lookups run in field order, so when several ids are missing only the first in
      // this sequence is reported and later ones are never tried.
      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded. The cast of rootView happens only here, so a
      // wrong root type is caught after every child has been found.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, btnCancleSubscription,
          btnNote, btnRestore, btnSubscription, clFreeSub, clSubscription, etPromoCode,
          galaxyActive, galaxyDescriptiontv, galaxyPriceTv, galaxyStar, galaxyStarCard, galaxyTV,
          layoutSub, nestedlayout, planDescriptiontv, planNametv, planPriceTv, shimmerActive,
          shimmerStar, shimmerStarCard, shinningActive, shinningDescriptiontv, shinningPriceTv,
          shinningStar, shinningStarCard, shinningTV, textExpireDate, tvApplyButton,
          tvApplyPromoCode, tvNoDataFound, tvPremium, tvPrice, tvSubDescription, tvSubFree,
          tvSubPriceFree, tvSubscriptionDate, tvTerms);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message; if the id is not known to these resources it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as NullPointerException, so a handler that catches only other exception
    // types will not intercept it; nothing is returned on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
