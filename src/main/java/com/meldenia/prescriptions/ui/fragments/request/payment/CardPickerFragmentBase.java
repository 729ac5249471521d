/*
 * Gives the card picker fragment, a ConfirmableRequestFragment, a Hilt component context and
 * injects its fields once on attach. Each onAttach overload builds the cached ContextWrapper and
 * then calls injectIfNeeded. That method casts the fragment's component to
 * CardPickerFragmentInjector and passes the fragment in. getContext and onGetLayoutInflater hand
 * out contexts wrapped around that component. The subclass must be a CardPickerFragment holding a
 * component, or the casts fail.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.meldenia.prescriptions.ui.fragments.request.ConfirmableRequestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CardPickerFragmentBase extends ConfirmableRequestFragment {
  private ContextWrapper contextWrapper;

  private boolean contextReady;

  private boolean injected = false;

  private void ensureComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((CardPickerFragmentInjector)
              ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectCardPicker((CardPickerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Unless the flag read in ensureComponentContext was true, a detached fragment reports null
    // rather than a stale wrapper. Before any wrapper exists the flag is false, so null is
    // returned then too.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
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
    // This fails when a cached wrapper belongs to a different activity, meaning the same instance
    // was attached to a second host.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
