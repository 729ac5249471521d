package com.meldenia.prescriptions.ui.activities.pin;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

/**
 * Base for PinCreateActivity. It injects members once, on first context availability, using the
 * object g() returns.
 */
public abstract class HiltPinCreateActivity extends BaseActivity
        implements hd.c_2 {
    /**
     * Volatile lets getComponentManager return without locking once set, and still see a fully
     * initialised manager.
     */
    private volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltPinCreateActivity() {
        super();
        // The listener is registered at construction, ahead of any context callback.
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
            // The flag is set before inject, so injection runs at most once, even if it throws or
            // callbacks repeat.
            injected = true;
            ((PinCreateActivityInjector) g()).inject(((PinCreateActivity) hd.e_2.a(this)));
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
     * The double-checked lock means this is entered only once per instance.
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
