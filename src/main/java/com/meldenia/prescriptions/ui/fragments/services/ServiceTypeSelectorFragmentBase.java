/*
 * Gives ServiceTypeSelectorFragment its Hilt setup on top of BaseFragment. The first attach wraps
 * the host context for the fragment's component, and the instance is then injected through
 * ServiceTypeSelectorInjector. Later calls to getContext and onGetLayoutInflater reuse the
 * wrapper, so the order is attach first, then context use.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ServiceTypeSelectorFragmentBase extends BaseFragment {
  /**
   * Lazily created and kept for the life of the instance, so later calls return the same wrapper.
   */
  private  ContextWrapper componentContext;

  private  boolean activityContextFlag;

  private  void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is built; before that it is false, so getContext returns null
      // while no host is attached.
      activityContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;

  // Injects the fragment's dependencies only on the first attach.
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so the second onAttach overload that also reaches here
      // skips the work.
      injected = true;
      ((ServiceTypeSelectorInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((ServiceTypeSelectorFragment) (UnsafeCasts.unsafeCast(this))));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !activityContextFlag) {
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper tied to this fragment, so views inflated through it see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Only a repeat attach to the same activity passes; a different activity fails the
    // precondition.
    Preconditions.checkState(componentContext == null || (FragmentComponentManager.findActivity(componentContext)) == activity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
