package com.meldenia.prescriptions.ui.fragments.orderDetails;

/**
 * The component manager is cast to this type in
 * OrderDetailsConfirmationRejectApprovedBaseFragment.injectIfNeeded.
 */
public interface OrderDetailsConfirmationRejectApprovedFragmentInjector {
  /**
   * Injects the dependencies into the given {@link OrderDetailsConfirmationRejectApprovedFragment}.
   */
  void injectFragment(OrderDetailsConfirmationRejectApprovedFragment fragment);
}
