/*
 * Static factory for the medication tab state holder, forwarding to DeepLinkModule, which starts
 * it on the prescriptions tab.
 */
package modules;

import com.meldenia.prescriptions.ui.util.TabStateHolder;
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel;

/**
 * Factory the component calls for this binding; the module given builds it.
 */
public final class DeepLinkListenerModule {
  public static TabStateHolder<MedicationViewModel.Tabs> provide(DeepLinkModule module) {
    return module.provideMedicationTabsState();
  }
}
