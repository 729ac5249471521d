/*
 * Provides Hilt injection for UnauthenticatedModalActivity on a BaseActivity base. The constructor
 * registers a context-available listener, and only when that fires does injectActivity cast the
 * generated component to UnauthenticatedModalActivityInjector and inject this instance. A single
 * ActivityComponentManager, made lazily, serves both that step and every other generatedComponent
 * call.
 */
package com.meldenia.prescriptions.ui.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects {@link UnauthenticatedModalActivity} once its context is available.
 */
public abstract class UnauthenticatedModalActivityBase
    extends BaseActivity
    implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;
  /**
   * Private lock object used only while creating componentManager.
   */
  private final Object componentLock = new Object();
  private boolean injected = false;

  UnauthenticatedModalActivityBase() {
    registerInjector();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The injected flag makes this idempotent: after the first call, whether or not inject
   * succeeded, it does nothing.
   */
  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((UnauthenticatedModalActivityInjector) generatedComponent())
          .inject(UnsafeCasts.<UnauthenticatedModalActivity>unsafeCast(this));
    }
  }

  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * View models are built by Hilt's activity factory, which receives the inherited default factory
   * as its delegate.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories
        .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
