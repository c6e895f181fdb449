/*
 * Holds typed references to the views of the fragment_chat_list layout, so callers reach them
 * without repeated lookups. Callers get an instance from an inflate method, which builds the view
 * tree and passes its root to bind, or by calling bind directly on a tree that already exists.
 * bind looks up each required child by id. It either builds the binding or throws, naming the
 * first child it could not find. After construction the references never change, and getRoot hands
 * back the top ConstraintLayout for use as the fragment's content.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

/**
 * A view binding class for the layout file fragment_chat_list.xml.
 */
public final class FragmentChatListBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it receives to ConstraintLayout, so the layout's root
   * must be that type or the cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bookTV;

  @NonNull
  public final AppCompatTextView btCurrentEvents;

  @NonNull
  public final AppCompatTextView btPreviousEvents;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final RecyclerView rvEventList;

  @NonNull
  public final NestedScrollView scrollSV;

  @NonNull
  public final ProgressBar yourProgressBarId;

  private FragmentChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bookTV, @NonNull AppCompatTextView btCurrentEvents,
      @NonNull AppCompatTextView btPreviousEvents, @NonNull TextView noDataFound,
      @NonNull RecyclerView rvChatList, @NonNull RecyclerView rvEventList,
      @NonNull NestedScrollView scrollSV, @NonNull ProgressBar yourProgressBarId) {
    this.rootView = rootView;
    this.bookTV = bookTV;
    this.btCurrentEvents = btCurrentEvents;
    this.btPreviousEvents = btPreviousEvents;
    this.noDataFound = noDataFound;
    this.rvChatList = rvChatList;
    this.rvEventList = rvEventList;
    this.scrollSV = scrollSV;
    this.yourProgressBarId = yourProgressBarId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root. With attach set to true it would return
    // the parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    // Attaching happens by hand here. Passing true with a null parent fails at addView, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the missing view's
    // id. With bookTV present and btCurrentEvents absent, id ends as R.id.btCurrentEvents, and the
    // later lookups never run.
    missingId: {
      id = R.id.bookTV;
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

      id = R.id.noDataFound;
      TextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvChatList;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.rvEventList;
      RecyclerView rvEventList = ViewBindings.findChildViewById(rootView, id);
      if (rvEventList == null) {
        break missingId;
      }

      id = R.id.scrollSV;
      NestedScrollView scrollSV = ViewBindings.findChildViewById(rootView, id);
      if (scrollSV == null) {
        break missingId;
      }

      id = R.id.yourProgressBarId;
      ProgressBar yourProgressBarId = ViewBindings.findChildViewById(rootView, id);
      if (yourProgressBarId == null) {
        break missingId;
      }

      return new FragmentChatListBinding((ConstraintLayout) rootView, bookTV, btCurrentEvents,
          btPreviousEvents, noDataFound, rvChatList, rvEventList, scrollSV, yourProgressBarId);
    }
    // The message carries the readable resource name, in the form package:id/btCurrentEvents,
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
