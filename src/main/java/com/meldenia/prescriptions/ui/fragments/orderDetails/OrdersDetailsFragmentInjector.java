package com.meldenia.prescriptions.ui.fragments.orderDetails;

/**
 * The component manager is cast to this type in OrdersDetailsBaseFragment.injectIfNeeded.
 */
public interface OrdersDetailsFragmentInjector {
  /**
   * Injects the dependencies into the given {@link OrdersDetailsFragment}.
   */
  void injectFragment(OrdersDetailsFragment fragment);
}
