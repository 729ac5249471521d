/*
 * Declares the call that injects an OrderDetailsConfirmationActivity's members.
 */
package com.meldenia.prescriptions.ui.activities.home;

public interface OrderDetailsConfirmationActivityInjector {
    void inject(OrderDetailsConfirmationActivity activity);
}
