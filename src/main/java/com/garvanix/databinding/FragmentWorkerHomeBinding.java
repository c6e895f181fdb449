/*
 * Gives typed access to the views of the fragment_worker_home layout, whose root must be a
 * ConstraintLayout. inflate creates the tree and hands it to bind, which can also wrap a tree the
 * caller inflated. bind resolves fourteen required descendants in declaration order. The first one
 * absent makes it throw with that id's resource name. When all are present, the private
 * constructor stores them in final fields that never change afterwards.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

public final class FragmentWorkerHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookTV;

  @NonNull
  public final AppCompatTextView btCurrentEvents;

  @NonNull
  public final AppCompatTextView btPreviousEvents;

  @NonNull
  public final AppCompatTextView currentTV;

  @NonNull
  public final AppCompatImageView ivQuote;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final AppCompatTextView quoteTV;

  /**
   * quotesCL and uploadLogoCL are ConstraintLayouts found below the root; neither is the root,
   * which is held separately in rootView.
   */
  @NonNull
  public final ConstraintLayout quotesCL;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Lookups reach any depth under the root, so views placed inside this scroll container or the
   * other containers are still found by bind.
   */
  @NonNull
  public final NestedScrollView scrollSV;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final ConstraintLayout uploadLogoCL;

  @NonNull
  public final ProgressBar yourProgressBarId;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentWorkerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookTV, @NonNull AppCompatTextView btCurrentEvents,
      @NonNull AppCompatTextView btPreviousEvents, @NonNull AppCompatTextView currentTV,
      @NonNull AppCompatImageView ivQuote, @NonNull AppCompatImageView ivUpload,
      @NonNull AppCompatTextView quoteTV, @NonNull ConstraintLayout quotesCL,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollSV,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvNoDataFound,
      @NonNull ConstraintLayout uploadLogoCL, @NonNull ProgressBar yourProgressBarId) {
    this.rootView = rootView;
    this.bookTV = bookTV;
    this.btCurrentEvents = btCurrentEvents;
    this.btPreviousEvents = btPreviousEvents;
    this.currentTV = currentTV;
    this.ivQuote = ivQuote;
    this.ivUpload = ivUpload;
    this.quoteTV = quoteTV;
    this.quotesCL = quotesCL;
    this.rvList = rvList;
    this.scrollSV = scrollSV;
    this.tvName = tvName;
    this.tvNoDataFound = tvNoDataFound;
    this.uploadLogoCL = uploadLogoCL;
    this.yourProgressBarId = yourProgressBarId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is kept separate from the public fields because no lookup targets it; bind receives
    // it directly.
    return rootView;
  }

  @NonNull
  public static FragmentWorkerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is wanted, so the parent only shapes the
    // root's layout params. Adding the root is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_worker_home, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent cannot be used, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkerHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bookTV;
      // The generic lookup casts to the declared type. A view with this id but another class
      // throws ClassCastException here, not the missing-view exception.
      AppCompatTextView bookTV = ViewBindings.findChildViewById(rootView, id);
      if (bookTV == null) {
        break missingId;
      }

      id = R.id.btCurrentEvents;
      AppCompatTextView btCurrentEvents = ViewBindings.findChildViewById(rootView, id);
      if (btCurrentEvents == null) {
        break missingId;
      }

      id = R.id.btPreviousEvents;
      AppCompatTextView btPreviousEvents = ViewBindings.findChildViewById(rootView, id);
      if (btPreviousEvents == null) {
        break missingId;
      }

      id = R.id.currentTV;
      AppCompatTextView currentTV = ViewBindings.findChildViewById(rootView, id);
      if (currentTV == null) {
        break missingId;
      }

      id = R.id.ivQuote;
      AppCompatImageView ivQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivQuote == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.quoteTV;
      AppCompatTextView quoteTV = ViewBindings.findChildViewById(rootView, id);
      if (quoteTV == null) {
        break missingId;
      }

      id = R.id.quotesCL;
      // The lookup excludes the root itself, so this id must belong to a descendant for the step
      // to pass.
      ConstraintLayout quotesCL = ViewBindings.findChildViewById(rootView, id);
      if (quotesCL == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollSV;
      NestedScrollView scrollSV = ViewBindings.findChildViewById(rootView, id);
      if (scrollSV == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.yourProgressBarId;
      ProgressBar yourProgressBarId = ViewBindings.findChildViewById(rootView, id);
      if (yourProgressBarId == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is cast here, not earlier.
      return new FragmentWorkerHomeBinding((ConstraintLayout) rootView, bookTV, btCurrentEvents,
          btPreviousEvents, currentTV, ivQuote, ivUpload, quoteTV, quotesCL, rvList, scrollSV,
          tvName, tvNoDataFound, uploadLogoCL, yourProgressBarId);
    }
    // id holds the first lookup that returned null. getResourceName gives package:type/entry, so a
    // missing rvList yields a message ending in id/rvList. Views after it were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
