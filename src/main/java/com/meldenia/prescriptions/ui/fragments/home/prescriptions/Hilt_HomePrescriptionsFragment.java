/*
 * Adds Hilt injection to HomePrescriptionsFragment on top of BaseFragment. On attach, it wraps the
 * host context once through FragmentComponentManager. It then passes this fragment to
 * HomePrescriptionsInjector.injectFragment on the component from generatedComponent(). From then
 * on, getContext returns that wrapper, and each inflater request is cloned into a newly built
 * wrapper. The wrapper and the injected flag are set once and never cleared, and the re-attach
 * check in onAttach(Activity) depends on that.
 */
package com.meldenia.prescriptions.ui.fragments.home.prescriptions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomePrescriptionsFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Builds the wrapper only while componentContext is null and reads the library flag in the same
   * step, so disableGetContext stays false until the first attach.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((HomePrescriptionsInjector) (((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())).injectFragment((HomePrescriptionsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private boolean injected = false;

  /**
   * With a null host context this returns null, unless the flag says the fix is disabled; in that
   * case the wrapper kept from an earlier attach is returned.
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
