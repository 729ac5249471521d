/*
 * Injects LoginVerifyEmailFragment through Hilt on attach, extending LoginBaseFragment. The first
 * attach caches a FragmentComponentManager wrapper around the host context. It then calls
 * injectFragment on the component from generatedComponent(), cast to
 * LoginVerifyEmailFragmentInjector. getContext returns that wrapper from then on, and
 * onAttach(Activity) refuses a second attach to a different activity.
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

public abstract class Hilt_LoginVerifyEmailFragment extends LoginBaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Casts this to GeneratedComponentManagerHolder and the result of generatedComponent() to
   * LoginVerifyEmailFragmentInjector. If the component lacks that interface, the cast throws
   * ClassCastException.
   */
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LoginVerifyEmailFragmentInjector) (((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())).injectFragment((LoginVerifyEmailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  /**
   * Before the first attach disableGetContext is still false, so a null host context gives null
   * here rather than a wrapper built from null.
   */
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
    // Inflation goes through a clone using FragmentComponentManager.c's context; super's inflater is left as is.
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
