/*
 * Permission status: either the singleton b_3 or Denied carrying a rationale flag.
 */
package com.google.accompanist.permissions

sealed interface b_2 {

    object b_3 : b_2

    data class Denied(val shouldShowRationale: Boolean) : b_2
}
