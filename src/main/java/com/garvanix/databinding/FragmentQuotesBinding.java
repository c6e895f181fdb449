/*
 * Binds the fragment_quotes layout, which exposes only its FrameLayout root and no child views.
 * bind therefore does no lookups. It rejects a null view and casts the rest to FrameLayout.
 */
package com.garvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvanix.R;

/**
 * A view binding class for the layout file fragment_quotes.xml.
 */
public final class FragmentQuotesBinding implements ViewBinding {
  /**
   * The single reference this binding keeps; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  private FragmentQuotesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back, ready for the cast in bind.
    View root = inflater.inflate(R.layout.fragment_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotesBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only case reported, and the message gives
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails at this cast.
    return new FragmentQuotesBinding((FrameLayout) rootView);
  }
}
