/*
 * Base for LandingFragment that fills its fields from a generated component during attach. Each
 * onAttach overload first makes sure a wrapped context exists, then calls injectIfNeeded, which
 * injects only on its first call. getContext and the cloned layout inflater expose that wrapper.
 * The Activity overload also throws if the instance is reattached to a different activity.
 */
package com.meldenia.prescriptions.ui.fragments.welcome.landing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class LandingHiltFragment extends BaseLandingFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only when the wrapper is first built. When true, getContext returns the wrapper
      // even once the base context is null.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Set first, so the other onAttach overload or a repeat attach does not inject again.
      injected = true;
      ((LandingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLandingFragment((LandingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean contextInjected;

  @Override
  public Context getContext() {
    // Before any attach, this returns null rather than wrapping a null base context.
    if (super.getContext() == null && !contextInjected) {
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
    // Throws IllegalStateException only when a wrapper already exists and its activity differs
    // from the one now attaching.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
