/*
 * Binds the NHS login modal landing fragment to its generated dependency component. Whichever
 * onAttach overload runs first creates the fragment's context wrapper and calls
 * injectModalLanding; later calls reuse the wrapper and skip injection. getContext and the layout
 * inflater expose wrapped contexts.
 */
package com.meldenia.prescriptions.ui.fragments.login;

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

public abstract class NHSLoginModalLandingBaseFragment extends BaseFragment {
  private ContextWrapper componentContext19;

  /**
   * Read from FragmentGetContextFix once, when the wrapper is made; getContext uses it to choose
   * between null and the old wrapper after detach.
   */
  private boolean isHiltContext;

  private boolean injected19 = false;

  private void ensureComponentContext() {
    if (componentContext19 == null) {
      componentContext19 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected19) {
      // Flag before call: an exception from injectModalLanding leaves injected19 true, so a later
      // attach does not retry.
      injected19 = true;
      ((NHSLoginModalLandingFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectModalLanding((NHSLoginModalLandingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, only keep handing out the wrapper if the checker allowed it
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext19;
  }

  @Override
  public void onAttach(Context context) {
    // Calling super first gives ensureComponentContext a non-null host context to wrap.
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
    ContextWrapper wrapper = componentContext19;
    // Compares the activity behind the existing wrapper with the new one; a mismatch throws
    // IllegalStateException with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
