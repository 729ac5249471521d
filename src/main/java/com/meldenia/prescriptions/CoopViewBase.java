/*
 * Joins the help item view injector with Hilt's ViewComponent into one abstract type.
 */
package com.meldenia.prescriptions;

import com.meldenia.prescriptions.ui.util.HelpItemViewInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class CoopViewBase implements HelpItemViewInjector, dagger.hilt.android.components.ViewComponent, GeneratedComponent {
}
