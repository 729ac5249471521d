/*
 * Injection entry point whose single method fills a RatingFacesBottomSheetFragment's members.
 */
package com.meldenia.prescriptions.ui.fragments.bottomsheets;

public interface RatingFacesBottomSheetInjector {
    void injectRatingFacesBottomSheetFragment(RatingFacesBottomSheetFragment ratingFacesBottomSheetFragment);
}
