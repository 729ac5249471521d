/*
 * A single static setter that assigns the given FeatureFlagRepository to the fragment's field,
 * with no null check.
 */
package com.meldenia.prescriptions.ui.fragments.welcome;

import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;

public final class NhsLoginInfoFieldInjector{
  public static void injectRepository(NHSLoginInfoFragment instance,
      FeatureFlagRepository repository) {
    instance.featureFlagRepository = repository;
  }
}
