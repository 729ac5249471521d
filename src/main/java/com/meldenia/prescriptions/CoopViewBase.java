package com.meldenia.prescriptions;

import com.meldenia.prescriptions.ui.util.HelpItemViewInjector;

import hd.a_2;

/**
 * Abstract and empty; a concrete subclass must implement HelpItemViewInjector and the rest.
 */
public abstract class CoopViewBase implements HelpItemViewInjector, ad.d_2, a_2 {
}
