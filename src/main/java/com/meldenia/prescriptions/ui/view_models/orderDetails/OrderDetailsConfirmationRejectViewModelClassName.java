/*
 * Supplies the fully qualified OrderDetailsConfirmationRejectViewModel class name as a fixed
 * string constant, unchanged per call.
 */
package com.meldenia.prescriptions.ui.view_models.orderDetails;

public final class OrderDetailsConfirmationRejectViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.orderDetails.OrderDetailsConfirmationRejectViewModel";
  }
}
