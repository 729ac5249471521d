/*
 * Hooks Hilt injection into ConfirmableRequestFragment for AddressPickerFragment. The first attach
 * wraps the host context in a component-aware wrapper. The component from generatedComponent(),
 * viewed as AddressPickerInjector, then injects the instance a single time. getContext serves that
 * cached wrapper, while onGetLayoutInflater binds inflaters to fresh wrappers, so both code and
 * layouts reach the fragment's bindings. Both onAttach overloads feed the same ensure-then-inject
 * sequence.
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

public abstract class AddressPickerFragmentBase extends ConfirmableRequestFragment {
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
      ((AddressPickerInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((AddressPickerFragment) UnsafeCasts.unsafeCast(this)));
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
    // Every call makes a new wrapper around the inflater rather than reusing componentContext, and
    // the cloned inflater uses that wrapper as its context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A fragment re-attached to a different activity fails this check, because the cached wrapper
    // would still point at the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
