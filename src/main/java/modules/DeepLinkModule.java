/*
 * Builds the tab state holders for the medication and services landing screens, each seeded with
 * its starting tab.
 */
package modules;

import com.meldenia.prescriptions.ui.util.DefaultTabStateHolder;
import com.meldenia.prescriptions.ui.util.TabStateHolder;
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel;
import com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel;

/**
 * The tab states that deep links and notifications set before the home and services screens
 * open; each starts on its first tab.
 */
public final class DeepLinkModule {
  public TabStateHolder<MedicationViewModel.Tabs> provideMedicationTabsState() {
    // A new holder per call; whether a deep link and a screen share one depends on how the
    // component scopes this binding.
    return new DefaultTabStateHolder<>(MedicationViewModel.Tabs.PRESCRIPTIONS);
  }

  public TabStateHolder<ServicesLandingViewModel.Tabs> provideServicesLandingTabsState() {
    return new DefaultTabStateHolder<>(ServicesLandingViewModel.Tabs.SERVICES);
  }
}
