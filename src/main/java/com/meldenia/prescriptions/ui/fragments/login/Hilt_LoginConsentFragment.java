/*
 * Runs Hilt injection for LoginConsentFragment, extending LoginBaseFragment. On attach it caches a
 * FragmentComponentManager wrapper around the host context. It then casts the component from
 * generatedComponent() to LoginConsentFragmentInjector and calls injectConsent with this fragment,
 * once only. The wrapper is what getContext returns from then on, while each onGetLayoutInflater
 * call clones the inflater into its own new wrapper.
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

public abstract class Hilt_LoginConsentFragment extends LoginBaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Called from both onAttach overloads and from getContext; whichever reaches it first while
   * componentContext is null builds the wrapper.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LoginConsentFragmentInjector) (((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())).injectConsent((LoginConsentFragment) UnsafeCasts.unsafeCast(this));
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

  /**
   * Each call wraps super's inflater anew instead of using componentContext, and cloning leaves
   * the inflater that super returned untouched.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A first attach finds null here and passes; on a re-attach, FragmentComponentManager.findActivity of the existing context
    // must equal this activity.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
