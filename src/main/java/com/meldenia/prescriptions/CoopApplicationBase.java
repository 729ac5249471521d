package com.meldenia.prescriptions;

/**
 * Owns the application component and injects the application once, before the base class's
 * onCreate runs.
 */
public abstract class CoopApplicationBase extends BaseApplication implements hd.c_2 {
    private final dagger.hilt.android.internal.managers.d_2 componentManager;
    private boolean injected = false;

    public CoopApplicationBase() {
        // The supplier builds the application component with this application passed to the
        // context module.
        componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
            @Override
            public Object get() {
                return DaggerAppComponent.builder()
                        .applicationContextModule(new fd.a_2(CoopApplicationBase.this))
                        .build();
            }
        });
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so BaseApplication's onCreate already sees the
        // configured application.
        injectIfNeeded();
        super.onCreate();
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before configure runs, so a nested call during configure does not
            // inject a second time.
            injected = true;
            ((ApplicationInitializer) g())
                    .configure((CoopApplication) hd.e_2.a(this));
        }
    }

    @Override
    public final Object g() {
        return componentManager().g();
    }

    public final dagger.hilt.android.internal.managers.d_2 componentManager() {
        return componentManager;
    }
}
