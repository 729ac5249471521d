/*
 * Base for HelpItemView that injects the view's fields from a generated component while the view
 * is being constructed. Each constructor calls injectIfNeeded. That call reaches
 * generatedComponent, which lazily builds a ViewComponentManager, asks it for the component and
 * casts the result to HelpItemViewInjector.
 */
package com.meldenia.prescriptions.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltHelpItemView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  HiltHelpItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    injectIfNeeded();
  }

  public final ViewComponentManager componentManager() {
    // Built on first use, which happens inside the constructor through injectIfNeeded.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so later calls do nothing.
      injected = true;
      ((HelpItemViewInjector) generatedComponent()).injectHelpItemView((HelpItemView) UnsafeCasts.unsafeCast(this));
    }
  }

  HiltHelpItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    injectIfNeeded();
  }

  /**
   * Called during construction, so an override runs before the subclass's own field initialisers
   * have run.
   */
  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
