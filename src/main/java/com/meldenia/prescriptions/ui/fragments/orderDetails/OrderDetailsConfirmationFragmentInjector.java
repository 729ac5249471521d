package com.meldenia.prescriptions.ui.fragments.orderDetails;

/**
 * The component manager is cast to this type in
 * OrderDetailsConfirmationBaseFragment.injectIfNeeded.
 */
public interface OrderDetailsConfirmationFragmentInjector {
  /**
   * Injects the dependencies into the given {@link OrderDetailsConfirmationFragment}.
   */
  void injectFragment(OrderDetailsConfirmationFragment fragment);
}
