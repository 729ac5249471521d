/*
 * Joins Hilt's ViewModelComponent with the entry point for view model factories into one abstract
 * type.
 */
package com.meldenia.prescriptions;

import dagger.hilt.internal.GeneratedComponent;

public abstract class CoopDialogBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
