/*
 * Binds the activity_cmsactivity layout, which has a web view, a progress bar, an image and an
 * included toolbar, to typed fields. inflate builds the tree and bind fetches each required child
 * in order, throwing on the first id it cannot find. The toolbar is found as a plain view and
 * wrapped in ToolbarMainBinding, so its inner views are reached through that nested object.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCmsactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final WebView webView;

  private ActivityCmsactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull ProgressBar progressBar,
      @NonNull ToolbarMainBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmsactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmsactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the parent only supplies layout params. A true attachToParent
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cmsactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmsactivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id at the first absent view.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and checked for presence before it is wrapped, so an absent
      // toolbar is reported by its own id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding, not the raw toolbar view, is what the toolbar field keeps.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityCmsactivityBinding((ConstraintLayout) rootView, image, progressBar,
          binding_toolbar, webView);
    }
    // For example, if webView is absent after the other three views were found, id is R.id.webView
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
