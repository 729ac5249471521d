package com.meldenia.prescriptions;

import hd.a_2;

/**
 * Abstract and empty; a concrete subclass must implement every listed interface.
 */
public abstract class CoopDialogBase implements ad.e_2, ed.d_2.b_2, a_2 {
}
