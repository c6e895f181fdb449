package com.garvanix.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The part of Hilt's generated Hilt_X fragment bases that is the same for every fragment (what Hilt's
 * Gradle plugin would otherwise write into each): the fragment's component, its context, injection
 * on attach, and Hilt's view model factory for {@code by viewModels()}. Each Hilt_X supplies inject.
 */
public abstract class HiltEntryFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, on first attach, and kept across detach and reattach.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /** Members-injects this fragment through its component (the X_GeneratedInjector it implements). */
  protected abstract void inject(Object component);

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach, so super.getContext() is the host's context rather than null.
    initializeComponentContext();
    inject();
  }

  /**
   * Fragment.onAttach(Context) calls this overload when the host is an activity, so both run on
   * one attach. The injected flag makes the second inject() do nothing.
   */
  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Null while detached, as Fragment.getContext is. Otherwise it is the Hilt wrapper, never the
    // raw host context.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated by this fragment reach its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Same double-checked locking as HiltEntryActivity; volatile gives the unlocked read a fully
    // built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  private void inject() {
    if (!injected) {
      injected = true;
      inject(generatedComponent());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // As in HiltEntryActivity: Hilt's factory for view models it knows, the wrapped default for
    // the rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
