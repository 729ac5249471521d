/*
 * A single abstract type that is both Hilt's ViewWithFragmentComponent and a GeneratedComponent.
 */
package com.meldenia.prescriptions;

import dagger.hilt.internal.GeneratedComponent;

public abstract class CoopWorkerBase implements dagger.hilt.android.components.ViewWithFragmentComponent, GeneratedComponent {
}
