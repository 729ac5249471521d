/*
 * Declares the single inject entry point that HiltServicesConfirmBookingFragment calls on its
 * component.
 */
package com.meldenia.prescriptions.ui.fragments.services;

public interface ServicesConfirmBookingFragmentComponent {
  void inject(ServicesConfirmBookingFragment fragment);
}
