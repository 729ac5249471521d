/*
 * Lets a component inject dependencies into a DeliveryCollectionOptionsFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.request.fulfilmentSelection;

public interface DeliveryCollectionOptionsEntryPoint {

    void inject(DeliveryCollectionOptionsFragment fragment);
}
