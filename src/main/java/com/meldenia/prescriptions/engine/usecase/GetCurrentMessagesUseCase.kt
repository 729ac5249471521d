/*
 * Declares a use case that returns the messages of a chosen type, where each type carries its
 * string id.
 */
package com.meldenia.prescriptions.engine.usecase

import org.openapitools.client.models.Message

interface GetCurrentMessagesUseCase {
    enum class MessageType(val id: String) {
        Alert("alert_message"),
        Banner("banner_message")
    }

    suspend fun execute(messageType: MessageType): Result<List<Message>>
}
