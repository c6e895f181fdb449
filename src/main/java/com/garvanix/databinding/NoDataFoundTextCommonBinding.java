/*
 * Binds the "no data" layout: a ConstraintLayout root that is also exposed as clTextNoFpund, plus
 * one required TextView. inflate hands the new view to bind. bind casts the root, looks up the
 * text view and throws if it is absent, so a returned binding always holds both.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class NoDataFoundTextCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout clTextNoFpund;

  @NonNull
  public final TextView noDataFound;

  private NoDataFoundTextCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTextNoFpund, @NonNull TextView noDataFound) {
    this.rootView = rootView;
    this.clTextNoFpund = clTextNoFpund;
    this.noDataFound = noDataFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataFoundTextCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataFoundTextCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.no_data_found_text_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataFoundTextCommonBinding bind(@NonNull View rootView) {
    // The root needs no lookup. Casting it first means a root that is not a ConstraintLayout
    // throws ClassCastException before the text view is searched for.
    ConstraintLayout clTextNoFpund = (ConstraintLayout) rootView;

    int id = R.id.noDataFound;
    TextView noDataFound = ViewBindings.findChildViewById(rootView, id);
    // This is the only lookup, so the message always names noDataFound.
    if (noDataFound == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new NoDataFoundTextCommonBinding((ConstraintLayout) rootView, clTextNoFpund, noDataFound);
  }
}
