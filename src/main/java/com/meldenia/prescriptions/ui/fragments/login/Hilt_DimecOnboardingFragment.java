/*
 * Sits between LoginBaseFragment and DimecOnboardingFragment and performs Hilt injection at attach
 * time. The first attach wraps the host context with FragmentComponentManager and caches it. It
 * then casts the component from generatedComponent() to DimecOnboardingFragmentInjector and calls
 * injectOnboarding with this fragment. getContext returns the cached wrapper, while
 * onGetLayoutInflater clones the inflater into a freshly built one.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DimecOnboardingFragment extends LoginBaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * injected flips to true before the component call, so the second onAttach overload to run, or
   * any later call, skips injection.
   */
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((DimecOnboardingFragmentInjector) (((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())).injectOnboarding((DimecOnboardingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // componentContext is never reset, so attaching again to an activity other than the one the
    // wrapper was built from fails this check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
