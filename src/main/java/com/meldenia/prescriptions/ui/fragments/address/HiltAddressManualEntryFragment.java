/*
 * Hooks Dagger Hilt injection into the lifecycle of the manual address entry fragment. Either
 * onAttach overload first builds a context wrapper tied to this fragment, only once, and then runs
 * injection, only once, guarded by the injected flag. getContext and the layout inflater hand out
 * wrapped contexts, so lookups made through them reach this fragment's component. The runtime
 * instance must be an AddressManualEntryFragment that also implements
 * GeneratedComponentManagerHolder, or the casts in injectIfNeeded fail.
 */
package com.meldenia.prescriptions.ui.fragments.address;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltAddressManualEntryFragment extends AddressFragment {
    private boolean injected = false;
    private ContextWrapper componentContext;
    private boolean disableGetContext;

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Both fields are set together, and only while componentContext is still null; later
            // calls keep the first wrapper even if the fragment attaches again.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach, or a re-entrant call during
            // injection, skips the component lookup entirely.
            injected = true;
            AddressManualEntryFragmentInjector injector = (AddressManualEntryFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            AddressManualEntryFragment injectingFragment = (AddressManualEntryFragment) UnsafeCasts.unsafeCast(this);
            injector.injectFragment(injectingFragment);
        }
    }
    @Override
    public Context getContext() {
        // Before attach, null is returned unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
        return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
