/*
 * Lets a component inject dependencies into a CollectionPharmacyPicker fragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.request.collection;

public interface CollectionPharmacyPickerEntryPoint {

    void inject(CollectionPharmacyPicker fragment);
}
