/*
 * Declares an empty class with no members or behaviour.
 */
package com.meldenia.prescriptions.utils

class UtilsPlaceholder
