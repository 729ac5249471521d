/*
 * Exposes four transition animation ids: an enter and exit pair for opening and another for
 * closing.
 */
package com.meldenia.prescriptions;

/**
 * Animation ids (res/anim/<snake_case>.xml).
 */
public final class AnimIds {
    public static final int closeEnter = R.anim.close_enter;
    public static final int closeExit = R.anim.close_exit;
    public static final int openEnter = R.anim.open_enter;
    public static final int openExit = R.anim.open_exit;
}
