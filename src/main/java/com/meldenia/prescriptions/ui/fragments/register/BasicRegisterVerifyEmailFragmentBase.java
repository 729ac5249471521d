/*
 * Attaches a fragment-scoped component context to this fragment and performs its injection a
 * single time. On first attach, the parent context is wrapped together with this fragment. Then
 * generatedComponent(), cast to BasicRegisterVerifyEmailFragmentInjector, injects this object as a
 * BasicRegisterVerifyEmailFragment. getContext and onGetLayoutInflater both expose wrapped
 * contexts. componentContext34 and injected34 make every step idempotent, so the two onAttach
 * overloads can both run without duplicating work.
 */
package com.meldenia.prescriptions.ui.fragments.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class BasicRegisterVerifyEmailFragmentBase extends BaseFragment {
    private ContextWrapper componentContext34;
    private boolean injected34 = false;
    private boolean contextRetained;

    private void ensureComponentContext() {
        if (componentContext34 == null) {
            // super.getContext() must already be set here, which holds because both onAttach
            // overloads call super first.
            componentContext34 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextRetained = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectIfNeeded() {
        if (!injected34) {
            injected34 = true;
            ((BasicRegisterVerifyEmailFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts
                    .unsafeCast(this)).generatedComponent())
                    .injectBasicRegisterVerifyEmail(
                            (BasicRegisterVerifyEmailFragment) UnsafeCasts
                                    .unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the parent context is null and the retention flag is false; with
        // the flag true, the wrapper from the earlier attach keeps being returned.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentContext();
        return componentContext34;
    }

    @Override
    public void onAttach(Context context) {
        // Calling super first gives ensureComponentContext a non-null parent context to wrap
        // before injection needs the component.
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the parent inflater's settings but swaps in a wrapper bound to this
        // fragment for the views it inflates.
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext34;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }
}
