/*
 * Links OrderDetailsConfirmationRejectFragment to its generated dependency component. The host
 * context is wrapped once and kept, injection through
 * OrderDetailsConfirmationRejectFragmentInjector runs on the first attach only, and a later attach
 * to another activity is rejected by onAttach(Activity); getContext and the layout inflater both
 * return wrapped contexts.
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

public abstract class OrderDetailsConfirmationRejectBaseFragment extends BaseFragment {
  private ContextWrapper componentContext25;

  /**
   * Set only alongside componentContext25, so it stays false until the first wrapper exists.
   */
  private boolean isHiltContext;

  private boolean injected25 = false;

  private void ensureComponentContext() {
    if (componentContext25 == null) {
      componentContext25 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    // Skipping when already injected lets both onAttach overloads call this without injecting
    // twice.
    if (!injected25) {
      injected25 = true;
      ((OrderDetailsConfirmationRejectFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((OrderDetailsConfirmationRejectFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, only keep handing out the wrapper if the checker allowed it
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext25;
  }

  @Override
  public void onAttach(Context context) {
    // super first, so the host context exists when the wrapper is built.
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The base inflater is wrapped, not componentContext25, and the wrapper is rebuilt on every
    // call.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext25;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
