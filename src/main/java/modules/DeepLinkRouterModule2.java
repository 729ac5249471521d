/*
 * Static factory for the services landing tab state holder, forwarding to DeepLinkModule, which
 * starts it on the services tab.
 */
package modules;

import com.meldenia.prescriptions.ui.util.TabStateHolder;
import com.meldenia.prescriptions.ui.view_models.services.ServicesLandingViewModel;

/**
 * Factory the component calls for this binding; the module given builds it.
 */
public final class DeepLinkRouterModule2 {
  public static TabStateHolder<ServicesLandingViewModel.Tabs> provide(DeepLinkModule module) {
    return module.provideServicesLandingTabsState();
  }
}
