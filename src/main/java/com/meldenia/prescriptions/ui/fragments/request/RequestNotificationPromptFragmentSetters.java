/*
 * Static helpers that write a GetConsentCommand and a SendConsentCommand straight into the fields
 * of a RequestNotificationPromptFragment, so those fields must be visible from this package.
 */
package com.meldenia.prescriptions.ui.fragments.request;

import com.meldenia.prescriptions.engine.commands.consent.GetConsentCommand;
import com.meldenia.prescriptions.engine.commands.consent.SendConsentCommand;

/**
 * Sets the injected fields of {@link RequestNotificationPromptFragment}.
 */
public final class RequestNotificationPromptFragmentSetters {
  /**
   * There is no null check, so whatever is passed, including null, is stored.
   */
  public static void setConsentCommand(RequestNotificationPromptFragment instance,
      GetConsentCommand consentCommand) {
    instance.getConsentCommand = consentCommand;
  }

  public static void setConsentRecord(RequestNotificationPromptFragment instance,
      SendConsentCommand consentRecord) {
    instance.sendConsentCommand = consentRecord;
  }
}
