/*
 * Injects LoginBasicUserWelcomeFragment through Hilt once it is attached, on top of BaseFragment.
 * The first attach caches a FragmentComponentManager wrapper of the host context and a library
 * flag. It then hands this fragment to LoginBasicUserWelcomeFragmentInjector.injectFragment on the
 * component from generatedComponent(). getContext serves the cached wrapper, and
 * onGetLayoutInflater clones inflaters into new wrappers.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginBasicUserWelcomeFragment extends BaseFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Reads super.getContext() only on the first call; later calls return at once, so the flag keeps
   * the value seen at first attach.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LoginBasicUserWelcomeFragmentInjector) (((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())).injectFragment((LoginBasicUserWelcomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Starts false at construction; injectIfNeeded sets it once and it is never reset, so a fragment
   * is injected at most once in its life.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContext) {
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
