/*
 * Lets a component inject dependencies into a CollectionPostcodeEntryFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.request.collection;

public interface CollectionPostcodeEntryPoint {

    void inject(CollectionPostcodeEntryFragment fragment);
}
