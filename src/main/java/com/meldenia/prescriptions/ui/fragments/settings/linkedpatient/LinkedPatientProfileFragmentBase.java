/*
 * Sets up Hilt injection for the linked-patient profile fragment. Attaching calls super.onAttach,
 * wraps the host context once, and injects through
 * LinkedPatientProfileInjector.injectProfileFragment. From then on, getContext and the cloned
 * layout inflater use that one wrapper. The wrapper, the fix flag and the injected flag are
 * per-instance and are set only once, so repeated attach calls do no further work.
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

public abstract class LinkedPatientProfileFragmentBase extends BaseSettingsFragment {
  /**
   * Wrapper shared by getContext and all later lookups; built from the first non-null host
   * context.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // With the fix flag still false, a detached fragment reports null, as an unwrapped fragment
      // would.
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Must follow super.onAttach, since the wrapper is built from super.getContext().
    injectIfNeeded();
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Prevents a second injection when both onAttach overloads reach this method.
      injected = true;
      ((LinkedPatientProfileInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectProfileFragment((LinkedPatientProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Fails with the message if this instance was attached before to a different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
