package com.meldenia.prescriptions;

import bd.a_2;

/**
 * Lists ApplicationInitializer, the type injectIfNeeded casts the component to before calling
 * configure.
 */
public abstract class CoopComponentBase implements ApplicationInitializer, a_2.a_3, dagger.hilt.android.internal.managers.b_2.b_3, hd.a_2 {
}
