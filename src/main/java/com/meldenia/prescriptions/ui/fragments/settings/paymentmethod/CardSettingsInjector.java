/*
 * Contract that CardSettingsHiltFragment casts its generated component to before injecting the
 * fragment.
 */
package com.meldenia.prescriptions.ui.fragments.settings.paymentmethod;

public interface CardSettingsInjector{
  void injectCardSettingsFragment(CardSettingsFragment arg0);
}
