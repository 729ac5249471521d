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

public abstract class ExemptionSettingsFragmentBase extends BaseSettingsFragment {
  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // Null with no host unless the flag was true when the wrapper was made; in that case the old
    // wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // Created only once; the flag is computed together with it and stays fixed afterwards.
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
      // Marked before the injection call, making the later onAttach overload a no-op here.
      injected = true;
      ((ExemptionSettingsFragmentEntryPoint) ((ComponentHolder) ComponentAccessor.cast(this)).getComponent()).injectSettingsFragment((ExemptionSettingsFragment) ComponentAccessor.cast(this));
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
    // Taken before ensureComponentContext sets the field, so the state check only applies to a
    // wrapper from an earlier attach.
    ContextWrapper wrapper = componentContext;
    ComponentPreconditions.checkState(wrapper == null || f_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
