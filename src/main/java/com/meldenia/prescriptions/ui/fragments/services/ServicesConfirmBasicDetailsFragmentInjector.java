/*
 * Declares one method that injects a ServicesConfirmBasicDetailsFragment's dependencies.
 */
package com.meldenia.prescriptions.ui.fragments.services;

public interface ServicesConfirmBasicDetailsFragmentInjector {
  void inject(ServicesConfirmBasicDetailsFragment fragment);
}
