/*
 * Single no-argument entry point for channel setup, implemented here by
 * CreateNotificationChannelsUseCase.
 */
package com.meldenia.prescriptions.engine.usecase

interface InitNotificationChannelsUseCase {

    fun execute()

}
