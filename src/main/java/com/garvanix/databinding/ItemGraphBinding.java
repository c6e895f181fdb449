/*
 * Binds the item_graph layout's card, LineChart and two text views to typed fields under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds the
 * four children by ID in field order and returns a binding only when all of them exist.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ItemGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardGraph;

  /**
   * bind hands back the chart instance found in the layout and configures nothing on it, so any
   * chart setup is left to the caller.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final AppCompatTextView diagram;

  @NonNull
  public final AppCompatTextView endTV;

  private ItemGraphBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardGraph,
      @NonNull LineChart chart, @NonNull AppCompatTextView diagram,
      @NonNull AppCompatTextView endTV) {
    this.rootView = rootView;
    this.cardGraph = cardGraph;
    this.chart = chart;
    this.diagram = diagram;
    this.endTV = endTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, not parent. The later addView needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If endTV is the only view missing, the first three lookups succeed, the break leaves id at
    // R.id.endTV, and the exception names that resource.
    missingId: {
      id = R.id.cardGraph;
      CardView cardGraph = ViewBindings.findChildViewById(rootView, id);
      if (cardGraph == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.diagram;
      AppCompatTextView diagram = ViewBindings.findChildViewById(rootView, id);
      if (diagram == null) {
        break missingId;
      }

      id = R.id.endTV;
      AppCompatTextView endTV = ViewBindings.findChildViewById(rootView, id);
      if (endTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGraphBinding((ConstraintLayout) rootView, cardGraph, chart, diagram, endTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
