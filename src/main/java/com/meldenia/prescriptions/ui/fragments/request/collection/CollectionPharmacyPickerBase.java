/*
 * Wires Hilt injection into a fragment: on attach it builds one component-bound ContextWrapper
 * from the host context and injects members once through CollectionPharmacyPickerEntryPoint.
 * getContext returns that wrapper, and layout inflaters are cloned onto a fresh wrapper. Both
 * onAttach overloads run the same ensure-then-inject sequence.
 */
package com.meldenia.prescriptions.ui.fragments.request.collection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.request.ConfirmableRequestFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class CollectionPharmacyPickerBase extends ConfirmableRequestFragment {

    /**
     * Created once and never cleared, so it outlives a detach.
     */
    private ContextWrapper componentContext55;

    /**
     * Set together with the wrapper; false until the first attach.
     */
    private boolean disableGetContextFix;

    private boolean injected55 = false;

    private void ensureComponentContext() {
        if(componentContext55 == null) {
            componentContext55 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectIfNeeded() {
        // The flag is set before inject, so a nested call returns at once and a failed inject is
        // not retried.
        if (!injected55) {
            injected55 = true;
            // Members are injected once, through the component this fragment belongs to.
            ((CollectionPharmacyPickerEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((CollectionPharmacyPicker) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Detached with the flag false this yields null; with it true the earlier wrapper is
        // returned, since the flag is only set alongside it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext55;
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
        ContextWrapper containerContEntryPoint =
                componentContext55;
        // A wrapper kept from an earlier attach must belong to this same activity, or checkState
        // fails rather than reuse it.
        Preconditions.checkState(containerContEntryPoint == null ||
                        FragmentComponentManager.findActivity(containerContEntryPoint) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

}
