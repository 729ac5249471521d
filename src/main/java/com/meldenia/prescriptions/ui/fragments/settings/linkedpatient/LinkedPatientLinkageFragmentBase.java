/*
 * Handles Hilt context wrapping and member injection for the linked-patient linkage fragment. The
 * attach sequence is super.onAttach, then a single wrapper around the host context, then one call
 * to LinkedPatientLinkageInjector.injectLinkageFragment. The wrapper is cached and served by
 * getContext and by the cloned layout inflater. A second attach is accepted only with the same
 * activity.
 */
package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class LinkedPatientLinkageFragmentBase extends BaseSettingsFragment {
  private ContextWrapper componentContext;

  /**
   * Set to true just before injection, so the inject call happens once however many attach calls
   * arrive.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Before any attach the flag is false, so a missing host context gives null rather than
    // creating a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Takes its value from the same host context used for the wrapper, and only on the first
      // call.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LinkedPatientLinkageInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLinkageFragment((LinkedPatientLinkageFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned, not modified, with a wrapper built around it for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A cached wrapper whose activity differs from the new one makes checkState fail with this
    // message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
