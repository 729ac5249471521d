/*
 * Fetches every message through the messages command and keeps only those active now and of the
 * requested type. A command failure passes through unchanged via Result.map.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.commands.messages.GetMessagesCommand
import com.meldenia.prescriptions.utils.UtcClock
import org.openapitools.client.models.Message

internal class GetCurrentMessagesUseCaseImpl(
    private val messagesCommand: GetMessagesCommand,
    private val timeProvider: UtcClock,
) : com.meldenia.prescriptions.engine.usecase.GetCurrentMessagesUseCase {
    override suspend fun execute(messageType: GetCurrentMessagesUseCase.MessageType): Result<List<Message>> {
        // Read once so that both bounds are checked against the same instant.
        val currentTime = timeProvider.offsetDateTimeNow()
        return messagesCommand.execute()
            .map {
                // Both bounds are exclusive, so a message starting or ending exactly at
                // currentTime is dropped.
                it.filter { message ->
                    message.start.isBefore(currentTime) && message.end.isAfter(currentTime)
                }.filter {
                    it.type == messageType.id
                }
            }
    }
}
