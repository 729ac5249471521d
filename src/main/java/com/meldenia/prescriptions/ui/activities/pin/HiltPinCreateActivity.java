/*
 * Links a BaseActivity-based screen to a Dagger Hilt activity component for PinCreateActivity. A
 * single component manager is built lazily; its component is cast to PinCreateActivityInjector for
 * injection and also backs the Hilt view model factory.
 */
package com.meldenia.prescriptions.ui.activities.pin;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

/**
 * Base for PinCreateActivity. It injects members once, on first context availability, using the
 * object generatedComponent() returns.
 */
public abstract class HiltPinCreateActivity extends BaseActivity
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so the manager assigned inside the lock is seen fully built by threads that read
     * it without locking.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Becomes true on the first injectOnce call, before inject runs, so injection is attempted at
     * most once per instance.
     */
    private boolean injected = false;

    /**
     * Registering the listener in the constructor places it before the activity's first context
     * callback; the package-private access keeps subclasses in this package.
     */
    HiltPinCreateActivity() {
        super();
        addContextListener();
    }

    /**
     * Returns the same manager on every call; the first call creates it through
     * createComponentManager.
     */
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
            ((PinCreateActivityInjector) generatedComponent()).inject(((PinCreateActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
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
        // Delegates to the superclass factory for view models that Hilt does not supply.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
