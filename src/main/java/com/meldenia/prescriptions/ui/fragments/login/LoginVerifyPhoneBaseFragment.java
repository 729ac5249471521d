/*
 * Ties the verify-phone login fragment to its generated dependency component. Either onAttach
 * overload creates one context wrapper and then injects the fragment at most once; getContext and
 * the layout inflater hand out wrapped contexts, and the wrapper survives detach and reattach.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class LoginVerifyPhoneBaseFragment extends LoginBaseFragment {
  private ContextWrapper componentContext16;

  private boolean isHiltContext;

  private boolean injected16 = false;

  private void ensureComponentContext() {
    if (componentContext16 == null) {
      componentContext16 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    // Set before the call, so when both onAttach overloads run, or injection throws, the component
    // is not asked a second time.
    if (!injected16) {
      injected16 = true;
      ((LoginVerifyPhoneFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVerifyPhone((LoginVerifyPhoneFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * isHiltContext only turns true together with the wrapper, so after a detach it decides between
   * null and the old wrapper, and ensureComponentContext is never asked to wrap a null context
   * from here.
   */
  @Override
  public Context getContext() {
    // Once detached, only keep handing out the wrapper if the checker allowed it
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext16;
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
    ContextWrapper wrapper = componentContext16;
    // Throws IllegalStateException when an earlier attach built the wrapper for a different
    // activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
