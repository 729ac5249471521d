/*
 * Lets an analytics object carry a readable, mutable display name.
 */
package com.meldenia.prescriptions.engine.analytics

interface NamedAnalytics {
    var name: String
}
