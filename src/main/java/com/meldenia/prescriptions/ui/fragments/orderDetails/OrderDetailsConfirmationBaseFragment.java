/*
 * Connects the order details confirmation fragment to its generated dependency component. The
 * first attach wraps the host context and injects the fragment through
 * OrderDetailsConfirmationFragmentInjector.injectFragment; the wrapper and injected flag then
 * persist, so later attaches neither rebuild nor reinject. getContext and inflated views see
 * wrapped contexts.
 */
package com.meldenia.prescriptions.ui.fragments.orderDetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class OrderDetailsConfirmationBaseFragment extends BaseFragment {
  private ContextWrapper componentContext23;

  private boolean isHiltContext;

  private boolean injected23 = false;

  /**
   * Lazy and idempotent: the first call with a null field fixes both the wrapper and isHiltContext
   * for the fragment's lifetime.
   */
  private void ensureComponentContext() {
    if (componentContext23 == null) {
      componentContext23 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected23) {
      injected23 = true;
      ((OrderDetailsConfirmationFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((OrderDetailsConfirmationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, only keep handing out the wrapper if the checker allowed it
    if (super.getContext() == null && !isHiltContext) {
      // Reached when super.getContext() is null and isHiltContext is false, which includes every
      // call before the first attach.
      return null;
    }
    ensureComponentContext();
    return componentContext23;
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
    ContextWrapper wrapper = componentContext23;
    // A mismatched activity on a later attach throws IllegalStateException here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
