/*
 * Abstract Hilt base for DeepLinkLoadingFragment that wraps the host context in a fragment
 * component context and runs member injection on the first attach. getContext, both onAttach
 * overloads and onGetLayoutInflater all go through that wrapper, so the fragment and the views it
 * inflates share one component.
 */
package com.meldenia.prescriptions.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.meldenia.prescriptions.ui.fragments.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DeepLinkLoadingFragmentBase extends BaseFragment {
    // Generated Component related variables and methods

    private ContextWrapper componentContext3;
    private boolean disableGetContextFix;
    private boolean injected3 = false;
    /**
     * Creates the wrapper only once, from super.getContext(), so it is useful only after attach;
     * the flag read here decides what getContext returns once the fragment is detached.
     */
    private void ensureComponentContext(){
        if (componentContext3 == null) {
            componentContext3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectIfNeeded() {
        // Both onAttach overloads call this, and the flag ensures that only the first call
        // injects.
        if (!injected3) {
            injected3 = true;
            ((DeepLinkLoadingFragmentInjector) ((dagger.hilt.internal.GeneratedComponentManagerHolder) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectDeepLinkLoadingFragment((DeepLinkLoadingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached, super.getContext() is null, and null is returned instead of the cached
        // wrapper unless the flag turns this check off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext3;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater _super = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component wrapper so that inflated views resolve against this
        // fragment's component.
        return _super.cloneInContext(FragmentComponentManager.createContextWrapper(_super, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one passed in; otherwise
        // checkState throws with the retained-fragment message.
        dagger.hilt.internal.Preconditions.checkState(
            componentContext3 == null || FragmentComponentManager.findActivity(componentContext3) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentContext();
        injectIfNeeded();
    }
}
