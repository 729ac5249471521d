/*
 * Wires dependency injection into a settings fragment through Hilt's fragment component manager.
 * On attach, super.onAttach runs first. The host context is then wrapped once in a component
 * context, and the concrete fragment is injected once through the component's entry point.
 * getContext and onGetLayoutInflater hand out that wrapper instead of the raw host context, so
 * code and views that read the context go through it.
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

public abstract class ExemptionSavedFragmentBase extends BaseSettingsFragment {
  /**
   * Created lazily by ensureComponentContext and never reset, so it stays bound to the first host
   * context this instance was attached to.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // The flag starts false, so before any attach a null host context yields null. Once the flag
    // has been read as true, the cached wrapper is returned even while the host context is null.
    if (super.getContext() == null && !disableGetContextFix) {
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
    injectIfNeeded();
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Set before the inject call, so whichever onAttach overload runs later finds it true and
      // skips injection.
      injected = true;
      ((ExemptionSavedFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ExemptionSavedFragment) UnsafeCasts.unsafeCast(this));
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
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
