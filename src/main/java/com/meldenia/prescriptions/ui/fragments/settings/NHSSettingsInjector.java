/*
 * Stores the given FeatureFlagRepository straight into the fragment's featureFlagRepository field,
 * which must be reachable from this package.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;

public final class NHSSettingsInjector {
  public static void injectRepository(NHSSettingsFragment fragment, FeatureFlagRepository repository) {
    fragment.featureFlagRepository = repository;
  }
}
