package com.meldenia.prescriptions;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Abstract and empty; a concrete subclass must implement every listed interface.
 */
public abstract class CoopActivityHiltBase implements ad.b_2, a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, hd.a_2 {
}
