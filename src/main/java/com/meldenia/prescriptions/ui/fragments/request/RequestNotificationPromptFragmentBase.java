/*
 * Supplies Hilt injection for RequestNotificationPromptFragment on top of
 * ConfirmableRequestFragment. A single component context wrapper is created from the host context
 * at attach time. The component, as RequestNotificationPromptInjector, then injects this instance
 * once. getContext returns the wrapper, and onGetLayoutInflater clones inflaters onto fresh
 * wrappers so layouts reach the same component.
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

public abstract class RequestNotificationPromptFragmentBase extends ConfirmableRequestFragment {
  private ContextWrapper componentContext;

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
      ((RequestNotificationPromptInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((RequestNotificationPromptFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Returns null for an unattached fragment until a wrapper has been made. After that, if the
    // flag read from the host context is true, the cached wrapper is returned even when the host
    // context is gone.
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
    // Both overloads may run during one attach. This check only compares activities, and on the
    // second pass ensureComponentContext and injectIfNeeded below do nothing.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
