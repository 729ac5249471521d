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

public abstract class LinkedPatientDetailsFragmentBase extends BaseSettingsFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Returns null while detached, unless the flag was set when the wrapper was built; then the
    // cached wrapper comes back anyway.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // Built once per instance; the flag is read together with it and never updated.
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
      // Set before injecting, so whichever onAttach overload runs second skips injection.
      injected = true;
      ((LinkedPatientDetailsInjector) ((ComponentHolder) ComponentAccessor.cast(this)).getComponent()).injectDetailsFragment((LinkedPatientDetailsFragment) ComponentAccessor.cast(this));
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
    // Read before ensureComponentContext fills the field, so the check only sees a wrapper from an
    // earlier attach.
    ContextWrapper wrapper = componentContext;
    ComponentPreconditions.checkState(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
