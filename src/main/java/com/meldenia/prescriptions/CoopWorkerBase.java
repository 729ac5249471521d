package com.meldenia.prescriptions;

import hd.a_2;

/**
 * Abstract and empty; a concrete subclass must implement every listed interface.
 */
public abstract class CoopWorkerBase implements ad.f_2, a_2 {
}
