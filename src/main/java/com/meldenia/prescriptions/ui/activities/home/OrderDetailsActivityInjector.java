/*
 * Declares the single call that fills an OrderDetailsActivity's injected members.
 */
package com.meldenia.prescriptions.ui.activities.home;

public interface OrderDetailsActivityInjector {
    void inject(OrderDetailsActivity activity);
}
