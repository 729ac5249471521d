/*
 * Connects OrdersDetailsFragment to its generated dependency component through
 * OrdersDetailsFragmentInjector. Both attach paths share one lazily built context wrapper and one
 * injected flag, so whichever runs first injects and the other only reuses the wrapper;
 * onAttach(Activity) additionally checks the new activity against the one the wrapper belongs to.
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

public abstract class OrdersDetailsBaseFragment extends BaseFragment {
  /**
   * Wraps the first host context seen; getContext returns it, including after detach when
   * isHiltContext is true.
   */
  private ContextWrapper componentContext26;

  private boolean isHiltContext;

  private boolean injected26 = false;

  private void ensureComponentContext() {
    if (componentContext26 == null) {
      componentContext26 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected26) {
      // injected26 is set before the call, so an exception from injectFragment is not retried on
      // reattach.
      injected26 = true;
      ((OrdersDetailsFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((OrdersDetailsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, only keep handing out the wrapper if the checker allowed it
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext26;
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
    // Views inflated through the returned inflater get a context wrapper tied to this fragment,
    // built fresh here.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext26;
    // wrapper is null on first attach, which passes the check for any activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
