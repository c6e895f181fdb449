/*
 * Wraps one inflated item_block_list tree, holding typed references to its ConstraintLayout root
 * and its child views so callers avoid repeated findViewById calls. inflate builds the view tree
 * and hands it to bind. bind looks up each child by id in a fixed order and either constructs the
 * binding or throws, naming the first id it could not find. The root also serves as the cl field,
 * so both refer to one object.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBlockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBlock;

  /**
   * Same object as rootView: bind assigns the root to it instead of looking up an id, so it can
   * never be missing.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cll;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemBlockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBlock, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout cll, @NonNull CircleImageView imgProfile,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnBlock = btnBlock;
    this.cl = cl;
    this.cll = cll;
    this.imgProfile = imgProfile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. Attaching is done on the next lines, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBlock;
      AppCompatTextView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      // No lookup happens here; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.cll;
      ConstraintLayout cll = ViewBindings.findChildViewById(rootView, id);
      if (cll == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemBlockListBinding((ConstraintLayout) rootView, btnBlock, cl, cll, imgProfile,
          tvName);
    }
    // id still holds the lookup that failed. For example, if btnBlock exists but cll does not, the
    // message ends with the resource name of cll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
