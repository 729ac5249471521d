/*
 * Wires Hilt injection into a ConfirmableRequestFragment subclass that is injected as
 * RequestSummaryFragment. At attach it lazily wraps the host context once. The component from
 * generatedComponent(), as RequestSummaryInjector, then injects the instance under a once-only
 * flag. getContext returns that wrapper, and inflaters are cloned onto new wrappers so inflated
 * views use the same component.
 */
package com.meldenia.prescriptions.ui.fragments.request;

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

public abstract class RequestSummaryFragmentBase extends ConfirmableRequestFragment {
  /**
   * Null until the first call to ensureComponentContext, then reused. It is not cleared anywhere
   * in this class.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context alongside the wrapper. While it is false, getContext gives null
   * once the host context is gone.
   */
  private boolean isInjectionContext;

  private boolean injected = false;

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
      injected = true;
      ((RequestSummaryInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((RequestSummaryFragment) UnsafeCasts.unsafeCast(this)));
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
    // Throws when a cached wrapper belongs to another activity, so an instance reused across hosts
    // fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
