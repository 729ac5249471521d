/*
 * Makes OrderReminderManagementFragment injectable by Hilt on top of BaseFragment. Attaching
 * creates a single context wrapper tied to the fragment's component. The component, cast to
 * OrderReminderInjector, then injects this instance once. getContext returns the same wrapper, and
 * each inflater is cloned onto a new wrapper so inflated views see the component too. Nothing is
 * injected or wrapped until the fragment has a host context.
 */
package com.meldenia.prescriptions.ui.fragments.reminders;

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

public abstract class OrderReminderFragmentBase extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean isInjectionContext;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isInjectionContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the fragment's dependencies only once.
  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((OrderReminderInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(((OrderReminderManagementFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // isInjectionContext stays false until a wrapper exists, so with no host context this returns
    // null. A detached fragment keeps getting its old wrapper only when the flag read from the
    // host was true.
    if (super.getContext() == null && !isInjectionContext) {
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
    ContextWrapper wrapper = componentContext;
    // Fails if a wrapper already exists whose activity differs from the new host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
