/*
 * Links OrderDetailsConfirmationRejectApprovedFragment to its generated dependency component.
 * Attach runs super.onAttach, builds one context wrapper if none exists, then injects at most once
 * through the matching injector interface; getContext returns that wrapper, while
 * onGetLayoutInflater clones the inflater onto a new wrapper each call.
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

public abstract class OrderDetailsConfirmationRejectApprovedBaseFragment extends BaseFragment {
  private ContextWrapper componentContext24;

  private boolean isHiltContext;

  /**
   * Never reset, so injection happens once per fragment instance no matter how many attaches
   * follow.
   */
  private boolean injected24 = false;

  private void ensureComponentContext() {
    if (componentContext24 == null) {
      // Wraps super.getContext() rather than this.getContext(), which would recurse back into
      // ensureComponentContext.
      componentContext24 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected24) {
      // Flipped first so that when onAttach(Context) and onAttach(Activity) both run for one
      // attach, only the first injects.
      injected24 = true;
      ((OrderDetailsConfirmationRejectApprovedFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFragment((OrderDetailsConfirmationRejectApprovedFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, only keep handing out the wrapper if the checker allowed it
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext24;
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
    ContextWrapper wrapper = componentContext24;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
