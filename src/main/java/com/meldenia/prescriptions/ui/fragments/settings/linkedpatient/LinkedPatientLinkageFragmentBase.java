package com.meldenia.prescriptions.ui.fragments.settings.linkedpatient;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment;

import contextcheck.ContextAttachChecker;

import dagger.hilt.android.internal.managers.f_2;

import injection.ComponentAccessor;
import injection.ComponentHolder;
import injection.ComponentPreconditions;

public abstract class LinkedPatientLinkageFragmentBase extends BaseSettingsFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Null with no host unless the flag was set at wrapper creation; then the cached wrapper is
    // still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // Created once per instance; the flag is read alongside and never re-read.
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
      // Flipped before injecting, so the later onAttach overload skips it.
      injected = true;
      ((LinkedPatientLinkageInjector) ((ComponentHolder) ComponentAccessor.cast(this)).getComponent()).injectLinkageFragment((LinkedPatientLinkageFragment) ComponentAccessor.cast(this));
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
    // Captured before ensureComponentContext makes it non-null, so only a wrapper from an earlier
    // attach is checked.
    ContextWrapper wrapper = componentContext;
    ComponentPreconditions.checkState(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
