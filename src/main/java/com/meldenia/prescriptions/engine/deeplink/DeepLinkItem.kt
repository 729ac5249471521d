/*
 * One deep-link route: a matcher plus a suspending navigation action.
 */
package com.meldenia.prescriptions.engine.deeplink

import androidx.navigation.NavController

interface DeepLinkItem {

    suspend fun execute(data: String,navController: NavController) : Boolean
    fun matches(data: String) : Boolean
}
