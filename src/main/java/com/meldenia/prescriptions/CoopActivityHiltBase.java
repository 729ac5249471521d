/*
 * Joins Hilt's ActivityRetainedComponent with the entry points for building activity components
 * and for reaching the retained lifecycle, as one abstract type.
 */
package com.meldenia.prescriptions;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class CoopActivityHiltBase implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
