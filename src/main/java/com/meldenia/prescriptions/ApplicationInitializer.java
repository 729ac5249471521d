/*
 * Callback contract: an implementation receives a CoopApplication and configures it.
 */
package com.meldenia.prescriptions;

public interface ApplicationInitializer {
    void configure(CoopApplication app);
}
