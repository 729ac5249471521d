/*
 * Holds one mutable setting, read each time a service is built.
 */
package com.meldenia.prescriptions.engine

/**
 * The environment the app currently talks to; the environment switcher changes it.
 */
interface EnvironmentHolder {
    var environment: APIConfig.Environment
}
