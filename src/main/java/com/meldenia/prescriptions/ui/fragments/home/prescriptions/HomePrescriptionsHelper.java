/*
 * Empty final class; it declares no fields, methods or state.
 */
package com.meldenia.prescriptions.ui.fragments.home.prescriptions;

public final class HomePrescriptionsHelper {}
