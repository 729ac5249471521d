/*
 * Declares the operations for an in-app support messenger: starting it, unread-count listeners,
 * help articles, showing or hiding it, screen logging and user login or logout.
 */
package com.meldenia.prescriptions.engine.intercom

interface IntercomApi {
    fun start()

    interface UnreadListener {
        fun onUnreadCountChanged(unreadCount: Int)
    }


    fun addListener(listener: UnreadListener)
    fun removeListener(listener: UnreadListener)

    fun hasUnreadConversations(): Boolean

    fun openHelpCenter()
    fun openArticle(article: IntercomArticles)

    fun showMessenger()
    fun hide()
    fun refresh()
    fun logScreen(screenName: String)


    fun logout()
    /**
     * Suspending, so callers need a coroutine.
     */
    suspend fun loginIdentifiedUser()
}
