/*
 * Gives the address selector fragment Dagger Hilt injection on top of BaseFragment, with the same
 * steps as the sibling address fragments but with fields named injected2 and componentContext2. On
 * first attach, ensureComponentContext builds the fragment-bound wrapper and reads the get-context
 * flag. injectIfNeeded then fetches the component, casts it to AddressSelectorFragmentInjector and
 * injects this instance. getContext, onGetLayoutInflater and the activity check in onAttach all
 * depend on componentContext2 staying the first wrapper built.
 */
package com.meldenia.prescriptions.ui.fragments.address;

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

public abstract class HiltAddressSelectorFragment extends BaseFragment {
    private boolean injected2 = false;
    private ContextWrapper componentContext2;
    private boolean disableGetContext;

    private void ensureComponentContext() {
        if (componentContext2 == null) {
            componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    protected void injectIfNeeded() {
        if (!injected2) {
            injected2 = true;
            // Cast chain: this instance as GeneratedComponentManagerHolder yields the component,
            // which must implement AddressSelectorFragmentInjector; a mismatch fails with
            // ClassCastException during attach.
            AddressSelectorFragmentInjector injector = (AddressSelectorFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            AddressSelectorFragment injectingFragment = (AddressSelectorFragment) UnsafeCasts.unsafeCast(this);
            injector.injectFragment(injectingFragment);
        }
    }
    @Override
    public Context getContext() {
        // Before attach, null is returned unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext2;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
        // This wrapper wraps the inflater rather than reusing componentContext2, so each call
        // builds a new one.
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext2;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }
}
