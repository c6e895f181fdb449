/*
 * Binds the item_image_list_view layout, a RelativeLayout holding a ProgressBar, a VideoView and a
 * ZoomageView, to typed fields. inflate builds the tree and passes its root to bind. bind finds
 * the three children by ID and throws on the first one missing.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.jsibbold.zoomage.ZoomageView;

public final class ItemImageListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ZoomageView zoomageView;

  private ItemImageListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull VideoView videoView,
      @NonNull ZoomageView zoomageView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.videoView = videoView;
    this.zoomageView = zoomageView;
  }

  /**
   * Typed as RelativeLayout, unlike the other item bindings here, because bind casts the root to
   * that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the return value. With attachToParent true the root
    // is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_image_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID is stored before each lookup so that a break leaves it naming the absent view. With
    // videoView missing, zoomageView is never searched and the message reports videoView's ID.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.zoomageView;
      ZoomageView zoomageView = ViewBindings.findChildViewById(rootView, id);
      if (zoomageView == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout makes this cast throw ClassCastException.
      return new ItemImageListViewBinding((RelativeLayout) rootView, progressBar, videoView,
          zoomageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
