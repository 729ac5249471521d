package com.meldenia.prescriptions.engine.commands.messages

import kotlin.Result
import org.openapitools.client.models.Message

/**
 * Gets the messages.
 */
interface GetMessagesCommand {
    /**
     * Executes the command.
     */
    suspend fun execute(): Result<List<Message>>
}
