/*
 * Keeps the chosen environment in a volatile field, so every thread sees a switch.
 */
package com.meldenia.prescriptions.engine

/**
 * Held for the life of the process (the component keeps one instance); starts on LIVE.
 */
class EnvironmentHolderImpl : EnvironmentHolder {
    @Volatile
    override var environment: APIConfig.Environment = APIConfig.Environment.LIVE
}
