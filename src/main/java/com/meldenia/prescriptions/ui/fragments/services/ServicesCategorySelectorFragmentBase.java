/*
 * Sets up Hilt for ServicesCategorySelectorFragment, a BaseFragment subclass. onAttach builds a
 * ContextWrapper over the host context once, then injects the fragment through
 * ServicesCategorySelectorFragmentInjector on the first call only. getContext returns the wrapper
 * rather than the host context, and onGetLayoutInflater clones the inflater around a fresh
 * wrapper.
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

public abstract class ServicesCategorySelectorFragmentBase extends BaseFragment {
  /**
   * Null until first needed; once set it is never replaced, which the activity check in
   * onAttach(Activity) relies on.
   */
  private  ContextWrapper componentContext;

  private  boolean activityContextFlag;

  private  void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured together with the wrapper, from the same host context, and never updated
      // afterwards.
      activityContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;

  // Injects the fragment's dependencies only on the first attach.
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Shared by both onAttach overloads, so the flag stops a second injection into the same
      // instance.
      injected = true;
      ((ServicesCategorySelectorFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((ServicesCategorySelectorFragment) (UnsafeCasts.unsafeCast(this))));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach: with no host, and the flag still false, no wrapper is built.
    if (super.getContext() == null && !activityContextFlag) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection so the component lookup runs with a host context in
    // place.
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to an activity other than the one found through the
    // cached wrapper.
    Preconditions.checkState(componentContext == null || (FragmentComponentManager.findActivity(componentContext)) == activity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
