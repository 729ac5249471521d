/*
 * Lets a settings fragment receive Hilt injection. It wraps the host context in a component
 * context and hands that wrapper out through getContext and the layout inflater. It runs member
 * injection once when the fragment attaches. The wrapper is built lazily by
 * initializeComponentContext and then kept, so getContext and both onAttach overloads share one
 * wrapper and one injected flag.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ExemptionBaseFragment extends BaseSettingsFragment {
    /**
     * Created on the first attach or getContext call and never reset, so a later attach must come
     * from the same activity, which onAttach(Activity) checks.
     */
    private ContextWrapper componentContext;
    /**
     * Both onAttach overloads can run for one attach, so this flag keeps injection to a single
     * call.
     */
    private boolean injected = false;
    /**
     * Read from the host context at the same moment the wrapper is built; when true, getContext
     * keeps returning the wrapper even once the fragment has no host context.
     */
    private boolean disableGetContextFix;
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    /**
     * Inject the Fragment when the Fragment is attached to the parent Activity.
     */
    @Override
    protected void injectIfNeeded() {
        // The flag is set before the injection call, so any repeat call that arrives afterwards is
        // a no-op.
        if (!injected) {
            injected = true;
            ((ExemptionProfileListFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ExemptionProfileListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment that is not attached returns null, as a plain fragment
        // would, rather than a wrapper around an old host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper makes views inflated by this fragment see the
        // fragment's component context instead of the bare activity.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapped context must belong to the activity this fragment is attached to.
        Preconditions.checkState(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Also initialize and inject here in case onAttach(Context) is not called.
        initializeComponentContext();
        injectIfNeeded();
    }
}
