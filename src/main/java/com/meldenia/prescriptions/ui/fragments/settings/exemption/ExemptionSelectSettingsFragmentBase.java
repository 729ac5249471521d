package com.meldenia.prescriptions.ui.fragments.settings.exemption;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import contextcheck.ContextAttachChecker;

import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment;

import dagger.hilt.android.internal.managers.f_2;

import injection.ComponentAccessor;
import injection.ComponentHolder;
import injection.ComponentPreconditions;

public abstract class ExemptionSelectSettingsFragmentBase extends BaseSettingsFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Gives null while detached unless the flag came back true at wrapper creation; then the
    // cached wrapper is returned with no host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // One wrapper per instance; the flag is taken at the same moment and never re-read.
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = ContextAttachChecker.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Flipped first so the second onAttach overload does not inject again.
      injected = true;
      ((ExemptionSelectSettingsFragmentEntryPoint) ((ComponentHolder) ComponentAccessor.cast(this)).getComponent()).injectSelectSettingsFragment((ExemptionSelectSettingsFragment) ComponentAccessor.cast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureComponentContext, which would make it non-null, so only a wrapper from
    // a previous attach is checked.
    ContextWrapper wrapper = componentContext;
    ComponentPreconditions.checkState(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
