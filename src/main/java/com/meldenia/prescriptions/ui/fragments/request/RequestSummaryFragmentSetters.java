/*
 * Static helpers that store a ScreenState in the preferenceRepository field and a PriceCalculator
 * in the priceParser field of a RequestSummaryFragment, with no checks on the values.
 */
package com.meldenia.prescriptions.ui.fragments.request;

import com.meldenia.prescriptions.ui.util.ScreenState;
import com.meldenia.prescriptions.utils.PriceCalculator;

/**
 * Sets the injected fields of {@link RequestSummaryFragment}.
 */
public final class RequestSummaryFragmentSetters {
  public static void setUiHelper(RequestSummaryFragment instance, ScreenState uiHelper) {
    instance.preferenceRepository = uiHelper;
  }

  public static void setAppUtils(RequestSummaryFragment instance, PriceCalculator appUtils) {
    instance.priceParser = appUtils;
  }
}
