package com.meldenia.prescriptions.ui.activities.pin;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

/**
 * Base for PinEntryActivity. It injects members once, when a context is first available, through
 * the object g() returns.
 */
public abstract class HiltPinEntryActivity extends BaseActivity
        implements hd.c_2 {
    /**
     * Volatile is required so that the lock-free null check reads a completely built manager.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltPinEntryActivity() {
        super();
        // Registered while constructing so that the first context callback is never missed.
        addContextListener();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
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
            // Marked before inject runs, so later callbacks skip it and a failed inject is not
            // repeated.
            injected = true;
            ((PinEntryActivityInjector) g()).inject(((PinEntryActivity) hd.e_2.a(this)));
        }
    }

    // Members are injected as soon as the activity's context becomes available.
    private void addContextListener() {
        addOnContextAvailableListener(new i.c_2() {
            @Override
            public void a(Context context) {
                injectOnce();
            }
        });
    }

    /**
     * Runs once per instance, inside componentManagerLock. Overrides must not return null.
     */
    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ed.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
