/*
 * Supplies the fully qualified OrderDetailsViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.orderDetails;

public final class OrderDetailsViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsViewModel";
  }
}
