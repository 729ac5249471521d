package com.meldenia.prescriptions.ui.fragments.orderDetails;

/**
 * The component manager is cast to this type in
 * OrderDetailsConfirmationRejectBaseFragment.injectIfNeeded.
 */
public interface OrderDetailsConfirmationRejectFragmentInjector {
  /**
   * Injects the dependencies into the given {@link OrderDetailsConfirmationRejectFragment}.
   */
  void injectFragment(OrderDetailsConfirmationRejectFragment fragment);
}
