/*
 * Static setters that write dependencies straight into fields of a CardSettingsFragment. Each one
 * takes the fragment and one value and assigns it without any check, so a null argument leaves the
 * field null and calling a setter again replaces the earlier value.
 */
package com.meldenia.prescriptions.ui.fragments.settings.paymentmethod;

import com.meldenia.prescriptions.engine.commands.paymentcard.GetPaymentCardsCommand;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;
import com.meldenia.prescriptions.engine.usecase.AddressSearchUseCase;

public final class CardSettingsFieldInjector{
  public static void setUseCase(CardSettingsFragment instance, AddressSearchUseCase useCase) {
    instance.deletePaymentCardUseCase = useCase;
  }

  public static void setRepository(CardSettingsFragment instance,
      FeatureFlagRepository repository) {
    instance.featureFlagRepository = repository;
  }

  public static void setCommand(CardSettingsFragment instance, GetPaymentCardsCommand command) {
    instance.getPaymentCardsCommand = command;
  }
}
