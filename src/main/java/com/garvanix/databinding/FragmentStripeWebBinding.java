/*
 * Binds the fragment_stripe_web layout: a FrameLayout root holding a WebView and a progress bar,
 * both required. inflate builds the tree and passes its root to bind. bind finds webView and then
 * yourProgressBarId. If one is missing, it throws with that id's resource name. Callers use the
 * public fields and getRoot.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvanix.R;

/**
 * A view binding class for the layout file fragment_stripe_web.xml.
 */
public final class FragmentStripeWebBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same WebView instance stays referenced for the life of this binding; bind never replaces
   * it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar yourProgressBarId;

  private FragmentStripeWebBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
      @NonNull ProgressBar yourProgressBarId) {
    this.rootView = rootView;
    this.webView = webView;
    this.yourProgressBarId = yourProgressBarId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStripeWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStripeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_stripe_web, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so passing true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStripeWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // webView is checked first. If both views are missing, the error names webView.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.yourProgressBarId;
      ProgressBar yourProgressBarId = ViewBindings.findChildViewById(rootView, id);
      if (yourProgressBarId == null) {
        break missingId;
      }

      return new FragmentStripeWebBinding((FrameLayout) rootView, webView, yourProgressBarId);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
