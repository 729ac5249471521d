/*
 * Lists notification channels, each pairing a channel id string with string resource ids for its
 * user-visible title and description.
 */
package com.meldenia.prescriptions.model

import androidx.annotation.StringRes
import com.meldenia.prescriptions.StringResourceIds

enum class NotificationChannels(val id: String, @StringRes val title: Int, @StringRes val description: Int) {
    /**
     * Passes id, title and description positionally, in the same order as the named arguments the
     * other entries use.
     */
    OrderUpdates("push_notification", StringResourceIds.orderUpdatesChannelTitle, StringResourceIds.orderUpdatesChannelDescription),

    IntercomNewChats(id = "intercom_new_chats_channel", title = StringResourceIds.intercomNewChatsChannelTitle, description = StringResourceIds.intercomNewChatsChannelDescription),
    IntercomChatReplies(id = "intercom_chat_replies_channel", title = StringResourceIds.intercomChatRepliesChannelTitle, description = StringResourceIds.intercomChatRepliesChannelDescription),
    IntercomActions(id = "intercom_actions_channel", title = StringResourceIds.intercomActionsChannelTitle, description = StringResourceIds.intercomActionsChannelDescription),
}
