/*
 * Holds the application's Dagger component through an ApplicationComponentManager, and configures
 * the application once before the superclass onCreate runs. The constructor passes the manager a
 * supplier that builds AppComponent around an ApplicationContextModule wrapping this instance.
 * generatedComponent asks the manager for that component, and injectIfNeeded casts it to
 * ApplicationInitializer to call configure.
 */
package com.meldenia.prescriptions;

public abstract class CoopApplicationBase extends BaseApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager;
    /**
     * The flag is set before configure is called, so a second call does nothing even if configure
     * threw the first time.
     */
    private boolean injected = false;

    public CoopApplicationBase() {
        componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
                return AppComponent.builder()
                        .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(CoopApplicationBase.this))
                        .build();
            }
        });
    }

    @Override
    public void onCreate() {
        // Injection comes first, so BaseApplication.onCreate runs after configure has already been
        // called.
        injectIfNeeded();
        super.onCreate();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ApplicationInitializer) generatedComponent())
                    .configure((CoopApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
        return componentManager;
    }
}
