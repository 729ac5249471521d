/*
 * Connects a BaseActivity-based screen to a Dagger Hilt activity component for PinEntryActivity.
 * componentManager() creates the manager once and generatedComponent() exposes its component.
 * injectOnce casts that component to PinEntryActivityInjector, and the view model factory is
 * routed through Hilt.
 */
package com.meldenia.prescriptions.ui.activities.pin;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

/**
 * Base for PinEntryActivity. It injects members once, when a context is first available, through
 * the object generatedComponent() returns.
 */
public abstract class HiltPinEntryActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the manager created under the lock is seen complete by threads that check it
     * without locking.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before inject is called, so a repeated callback, or an injection that threw, never leads
     * to a second attempt.
     */
    private boolean injected = false;

    HiltPinEntryActivity() {
        super();
        addContextListener();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock, so a thread that waited does not replace a manager
                // another thread has just created.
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
            ((PinEntryActivityInjector) generatedComponent()).inject(((PinEntryActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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

    /**
     * Overridable factory; componentManager() invokes it at most once, while it holds
     * componentManagerLock.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as the fallback for other view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
