/*
 * Lets DirectDeliveryPharmacyPickerFragment receive Hilt injection while extending
 * ConfirmableRequestFragment. On attach it lazily builds one component context wrapper from the
 * host context. It then casts the component to DirectDeliveryPharmacyPickerInjector and injects
 * this instance, guarded by a flag so injection happens once. That wrapper backs getContext, and
 * inflaters are cloned onto new wrappers so views inflated for this fragment resolve through its
 * component.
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

public abstract class DirectDeliveryPharmacyPickerFragmentBase extends ConfirmableRequestFragment {
  private ContextWrapper componentContext;

  private boolean isInjectionContext;

  private boolean injected = false;

  private void ensureComponentContext() {
    // Must run after attach, because super.getContext() supplies both the wrapped context and the
    // flag. The null check keeps the first result for the fragment's lifetime.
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
      ((DirectDeliveryPharmacyPickerInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((DirectDeliveryPharmacyPickerFragment) UnsafeCasts.unsafeCast(this)));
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
    // The super call comes first so the host context is set before the wrapper is built from it.
    // Injection follows, so dependencies exist before later lifecycle steps.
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
