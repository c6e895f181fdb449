/*
 * Gives typed access to the views of the fragment_work_view_profile layout, whose root must be a
 * ScrollView. Both inflate overloads end in bind, which also works on a tree inflated elsewhere.
 * bind finds eleven required descendants one after another, stops at the first one missing, and
 * throws with that id's resource name. Otherwise it passes all of them to the private constructor.
 * The fields are final, so a binding never switches to other views.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentWorkViewProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView btCurrentEvents;

  @NonNull
  public final AppCompatTextView btPreviousEvents;

  @NonNull
  public final AppCompatButton btSignin;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a class check.
   */
  @NonNull
  public final View ivLine;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library.
   */
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final AppCompatTextView noDataFound;

  @NonNull
  public final RecyclerView rvProfileList;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final ProgressBar yourProgressBarId;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument can be null.
   */
  private FragmentWorkViewProfileBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView btCurrentEvents, @NonNull AppCompatTextView btPreviousEvents,
      @NonNull AppCompatButton btSignin, @NonNull View ivLine, @NonNull CircleImageView ivUser,
      @NonNull AppCompatTextView noDataFound, @NonNull RecyclerView rvProfileList,
      @NonNull TextView tvCreator, @NonNull AppCompatTextView tvName, @NonNull TextView tvOtherName,
      @NonNull ProgressBar yourProgressBarId) {
    this.rootView = rootView;
    this.btCurrentEvents = btCurrentEvents;
    this.btPreviousEvents = btPreviousEvents;
    this.btSignin = btSignin;
    this.ivLine = ivLine;
    this.ivUser = ivUser;
    this.noDataFound = noDataFound;
    this.rvProfileList = rvProfileList;
    this.tvCreator = tvCreator;
    this.tvName = tvName;
    this.tvOtherName = tvOtherName;
    this.yourProgressBarId = yourProgressBarId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root layout params for that
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.fragment_work_view_profile, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkViewProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btCurrentEvents;
      // findChildViewById is generic and casts its result to the declared type. If the view with
      // this id has a different class, this assignment throws ClassCastException instead of taking
      // the missing-view path.
      AppCompatTextView btCurrentEvents = ViewBindings.findChildViewById(rootView, id);
      if (btCurrentEvents == null) {
        break missingId;
      }

      id = R.id.btPreviousEvents;
      AppCompatTextView btPreviousEvents = ViewBindings.findChildViewById(rootView, id);
      if (btPreviousEvents == null) {
        break missingId;
      }

      id = R.id.bt_signin;
      AppCompatButton btSignin = ViewBindings.findChildViewById(rootView, id);
      if (btSignin == null) {
        break missingId;
      }

      id = R.id.iv_line;
      // Any View subclass satisfies this lookup, so only a missing id can fail it.
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ivUser;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      AppCompatTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvProfileList;
      RecyclerView rvProfileList = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileList == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOtherName;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = R.id.yourProgressBarId;
      ProgressBar yourProgressBarId = ViewBindings.findChildViewById(rootView, id);
      if (yourProgressBarId == null) {
        break missingId;
      }

      // Each of the eleven lookups passed, so the binding is built with the root cast to
      // ScrollView.
      return new FragmentWorkViewProfileBinding((ScrollView) rootView, btCurrentEvents,
          btPreviousEvents, btSignin, ivLine, ivUser, noDataFound, rvProfileList, tvCreator, tvName,
          tvOtherName, yourProgressBarId);
    }
    // Only a break reaches this point, with id naming the failed lookup. Later views are never
    // checked, so one run reports a single missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
