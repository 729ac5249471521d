/*
 * Gives NHSLoginActivity, on a BaseActivity base, its Dagger Hilt activity component. A
 * context-available listener registered in the constructor calls injectOnce. That call casts the
 * lazily created component to NHSLoginActivityInjector and injects the activity, while
 * getDefaultViewModelProviderFactory routes view model creation through Hilt.
 */
package com.meldenia.prescriptions.ui.activities.nhslogin;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

/**
 * Abstract base for NHSLoginActivity; its package-private constructor keeps subclasses in this
 * package.
 */
public abstract class HiltNHSLoginActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the double-checked creation in componentManager() hands a fully built manager
     * to other threads.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injection: it is true from the first injectOnce call onward, including when that
     * injection fails.
     */
    private boolean injected = false;

    HiltNHSLoginActivity() {
        super();
        addContextListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((NHSLoginActivityInjector) generatedComponent()).inject(((NHSLoginActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    // Members are injected as soon as the activity's context becomes available.
    private void addContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt as the fallback for view models that Hilt does not
        // provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
