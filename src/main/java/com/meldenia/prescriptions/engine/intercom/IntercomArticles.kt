/*
 * Gives each help article its relative path and matching numeric id.
 */
package com.meldenia.prescriptions.engine.intercom

enum class IntercomArticles(val url: String, val id: String) {
    PHARMACY_OFFBOARDING(url = "/articles/27976-my-local-pharmacy-isn-t-showing", id = "27976")
}
