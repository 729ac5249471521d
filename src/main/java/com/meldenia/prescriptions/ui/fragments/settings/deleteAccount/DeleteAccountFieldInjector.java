/*
 * Assigns the given command to the fragment's deleteAccountCommand field as it is, null included,
 * so that field must be visible to this package.
 */
package com.meldenia.prescriptions.ui.fragments.settings.deleteAccount;

import com.meldenia.prescriptions.engine.commands.user.ConfirmChangeCommand;

public final class DeleteAccountFieldInjector {
  public static void injectDeleteAccountUseCase(DeleteAccountFragment instance,
      ConfirmChangeCommand deleteAccountCommand) {
    instance.deleteAccountCommand = deleteAccountCommand;
  }
}
