/*
 * Adds Hilt wiring to a BaseFragment subclass. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects BookingsFragment through the
 * BookingsFragmentInjector obtained from the fragment's component. getContext and
 * onGetLayoutInflater hand out that wrapper rather than the raw host context.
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

public abstract class BookingsFragmentBase extends BaseFragment {
  /**
   * Built once by ensureComponentContext and then reused; it stays null until the first attach or
   * a getContext call made while a host exists.
   */
  private  ContextWrapper componentContext;

  /**
   * Stays false until the wrapper is built; when true, getContext keeps returning the cached
   * wrapper even after the host context is gone.
   */
  private  boolean activityContextFlag;

  private  void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      activityContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean injected = false;

  // Injects the fragment's dependencies only on the first attach.
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      // Both onAttach overloads call this method, so the flag is set first to keep injection to
      // one pass per instance.
      injected = true;
      ((BookingsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((BookingsFragment) (UnsafeCasts.unsafeCast(this))));
    }
  }

  @Override
  public Context getContext() {
    // With no host and the flag false, null is returned before any wrapper could be created around
    // a null context.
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must find the same activity behind the cached wrapper; a different activity
    // fails this check.
    Preconditions.checkState(componentContext == null || (FragmentComponentManager.findActivity(componentContext)) == activity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
