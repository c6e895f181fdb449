package com.garvanix.base.view;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The part of Hilt's generated Hilt_X activity bases that is the same for every activity (what Hilt's
 * Gradle plugin would otherwise write into each): the activity's component, injection once a context
 * is available, and Hilt's view model factory for {@code by viewModels()}. Each Hilt_X supplies inject.
 */
public abstract class HiltEntryActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked first check in componentManager() sees only a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected HiltEntryActivity() {
    super();
    // The listener runs during ComponentActivity's onCreate. Fields are therefore injected before
    // BaseActivity.onCreate calls getContentView and createViewModel.
    addOnContextAvailableListener(context -> {
      // Injects at most once per instance.
      if (!injected) {
        injected = true;
        inject(generatedComponent());
      }
    });
  }

  /** Members-injects this activity through its component (the X_GeneratedInjector it implements). */
  protected abstract void inject(Object component);

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory: view models Hilt knows are created through Hilt, and the rest go
    // to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
