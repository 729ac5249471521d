/*
 * Hands a TabStateHolder of MedicationViewModel.Tabs to a BaseSettingsFragment by assigning its
 * medicationTabController field; calling it again replaces the holder.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

import com.meldenia.prescriptions.ui.util.TabStateHolder;
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel;

public final class BaseSettingsFragment_MembersInjector {
  public static void injectTabsState(BaseSettingsFragment instance,
      TabStateHolder<MedicationViewModel.Tabs> tabsState) {
    // Writes the @Inject field directly, so medicationTabController cannot be private.
    instance.medicationTabController = tabsState;
  }
}
