/*
 * Performs Hilt injection at attach time for LoginBasicUserNoCodeFragment, extending BaseFragment.
 * Attaching wraps the host context through FragmentComponentManager once. It then casts
 * generatedComponent() to LoginBasicUserNoCodeFragmentInjector and calls injectFragment with this.
 * Afterwards getContext returns the wrapper, and each inflater is cloned into a fresh wrapper.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginBasicUserNoCodeFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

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
      ((LoginBasicUserNoCodeFragmentInjector) (((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())).injectFragment((LoginBasicUserNoCodeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  /**
   * Returns null while the host context is null, unless the library flag reports the fix disabled;
   * then it falls through and returns the wrapper kept from an earlier attach.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /**
   * Both onAttach overloads run ensureComponentContext and then injectIfNeeded. The null check and
   * the injected flag make whichever overload runs second do nothing new.
   */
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
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
