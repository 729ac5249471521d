package com.meldenia.prescriptions.ui.fragments.register;

import com.meldenia.prescriptions.engine.commands.pharmacy.LookupPharmacyCommand;

public final class RegisterVerifyLocalPharmacyFieldInjector {
  public static void injectPharmacyCommand(RegisterVerifyLocalPharmacyFragment registerVerifyLocalPharmacyFragment,
      LookupPharmacyCommand pharmacyCommand) {
    // Writes the field directly, so getPharmacyCommand cannot be private in the fragment.
    registerVerifyLocalPharmacyFragment.getPharmacyCommand = pharmacyCommand;
  }
}
