/*
 * Adds Hilt injection to RegisterFragment. When the fragment attaches, it builds one
 * component-aware wrapper around the host context. The component from generatedComponent() then
 * injects this instance as a RegisterLinkageGetInfoFragment. getContext returns that wrapper, and
 * onGetLayoutInflater rebinds the inflater to a fresh wrapper, so both code and inflated views
 * resolve through the fragment's component. The wrapper and the injected flag are shared by every
 * method, and injection needs the fragment to be attached first.
 */
package com.meldenia.prescriptions.ui.fragments.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class RegisterLinkageFragmentBase extends RegisterFragment {
  private ContextWrapper componentContext;

  private boolean isInjectionContext;

  private boolean injected = false;

  /**
   * Built once and then kept: later calls, including calls after detach, reuse the first wrapper
   * and the flag read alongside it.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isInjectionContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's dependencies only once.
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the inject call, so the second onAttach overload skips injection,
      // and so does any later call after inject throws.
      injected = true;
      ((RegisterLinkageGetInfoComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectRegisterLinkageGetInfoFragment(((RegisterLinkageGetInfoFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !isInjectionContext) {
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
