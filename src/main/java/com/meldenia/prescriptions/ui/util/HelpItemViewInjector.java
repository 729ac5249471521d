/*
 * Contract that HiltHelpItemView casts its generated component to before injecting itself.
 */
package com.meldenia.prescriptions.ui.util;

public interface HelpItemViewInjector{
  void injectHelpItemView(HelpItemView arg0);
}
