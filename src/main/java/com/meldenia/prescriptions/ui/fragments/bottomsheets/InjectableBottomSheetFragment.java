/*
 * Component-owning base for bottom sheets built on BaseBottomSheetFragment. A lazily built
 * FragmentComponentManager supplies the generated component, and its
 * RatingFacesBottomSheetInjector fills this sheet's members once the first onAttach has wrapped
 * the host context. getContext, onGetLayoutInflater and the default ViewModel factory return this
 * fragment's wrapper or Hilt factory instead of the plain ones. Calls share four pieces of state:
 * the cached wrapper, its fix flag, the manager and the injected flag.
 */
package com.meldenia.prescriptions.ui.fragments.bottomsheets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.meldenia.prescriptions.ui.fragments.base.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Component-owning base for bottom sheets. Injection goes through RatingFacesBottomSheetInjector,
 * so UnsafeCasts.unsafeCast(this) must yield a RatingFacesBottomSheetFragment.
 */
public abstract class InjectableBottomSheetFragment
        extends BaseBottomSheetFragment implements GeneratedComponentManagerHolder {

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private ContextWrapper componentContext;


    /**
     * True when the get-context fix is disabled for the host; getContext then keeps serving the
     * cached wrapper after detach instead of returning null.
     */
    private boolean isComponentContext;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isComponentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Guards injectIfNeeded and is set before the injector call, so repeated attach callbacks, or
     * a retry after a failed injection, do nothing.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Checked once without the lock and again inside it, so concurrent first calls create only
        // one manager and later calls read the volatile field without locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            RatingFacesBottomSheetInjector injector = (RatingFacesBottomSheetInjector) generatedComponent();
            injector.injectRatingFacesBottomSheetFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !isComponentContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // If a wrapper already exists, its activity must be this new activity; attaching a second
        // time to a different activity fails the check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity
                , "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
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
        // Inflated views get a context wrapper built from the inflater and this fragment, so they
        // can reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

}
