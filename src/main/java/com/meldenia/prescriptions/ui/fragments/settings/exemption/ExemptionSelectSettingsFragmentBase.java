/*
 * Gives a settings fragment its injection context and its one-time member injection. The attach
 * path runs super.onAttach, then builds a single component-context wrapper around the host, then
 * injects the concrete subclass through the component's entry point. Later calls to getContext and
 * onGetLayoutInflater reuse that wrapper. The wrapper and the injected flag are per-instance state
 * and are never cleared.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ExemptionSelectSettingsFragmentBase extends BaseSettingsFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext(), so it must run after super.onAttach has set the host. The fix
      // flag is read from that same host context and is not re-read later.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
      // Flipped before injecting, so repeated or overlapping attach calls inject at most once.
      injected = true;
      ((ExemptionSelectSettingsFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ExemptionSelectSettingsFragment) UnsafeCasts.unsafeCast(this));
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
    // An existing wrapper means an earlier attach. If that wrapper resolves to a different
    // activity, checkState fails with this message, because the cached wrapper would still point
    // at the old activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
