/*
 * Combines ApplicationInitializer, which CoopApplicationBase casts its component to, with Hilt
 * entry points for the fragment context flag and the retained component builder.
 */
package com.meldenia.prescriptions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class CoopComponentBase implements ApplicationInitializer, FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
