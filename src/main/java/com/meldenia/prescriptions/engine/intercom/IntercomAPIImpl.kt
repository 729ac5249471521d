package com.meldenia.prescriptions.engine.intercom

import android.app.Application
import android.content.Intent
import com.meldenia.prescriptions.engine.EnvironmentHolder
import com.meldenia.prescriptions.engine.api.SessionStore
import com.meldenia.prescriptions.engine.commands.user.MobileQuery
import com.meldenia.prescriptions.engine.usecase.UserUseCase
import com.meldenia.prescriptions.model.user.User
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.ActivityLauncher
import com.meldenia.prescriptions.utils.Logger
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

class IntercomAPIImpl(
    private val application: Application,
    private val environmentHolder: EnvironmentHolder,
    private val sessionRepository: SessionStore,
    private val preferenceRepository: ScreenState,
    private val getUserUseCase: UserUseCase,
    private val getIntercomSecretCommand: MobileQuery
) : IntercomApi {

    private val listeners = ArrayList<IntercomApi.UnreadListener>()

    private enum class States {
        LOGGED_OUT,
        IDENTIFIED
    }


    private var state: States = States.LOGGED_OUT

    override fun addListener(listener: IntercomApi.UnreadListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: IntercomApi.UnreadListener) {
        listeners.remove(listener)
    }

    private fun notifyUnreadCount(unreadCount: Int) {
        listeners.forEach { listener ->
            listener.onUnreadCountChanged(unreadCount)
        }
    }

    override fun logout() {
        state = States.LOGGED_OUT
        Intercom.client().logout()
        Logger.log("IntercomAPI", "logout")
    }

    private class LoginCallback(
        private val impl: IntercomAPIImpl,
        private val user: User
    ) :
        IntercomStatusCallback {
        override fun onFailure(intercomError: IntercomError) {
            when (intercomError.errorCode) {
                // Error code 3002 is handled the same way as a successful login
                3002 -> {

                    impl.identifyUser(user)
                }
                else -> {
                    Logger.log("IntercomAPI", "login identified failed: ${intercomError.errorCode} : ${intercomError.errorMessage}")
                }
            }
        }

        override fun onSuccess() {

            impl.identifyUser(user)
        }
    }

    private fun identifyUser(user: User) {

        Logger.log("IntercomAPI", "login identified success")
        state = States.IDENTIFIED
        val userAttributes = UserAttributes.Builder()
            .withCustomAttribute("x-device-token", preferenceRepository.title)
            .withEmail(user.email)
            .withName(user.getName())
        sessionRepository.getSession()?.let { session -> userAttributes.withCustomAttribute("coop_user_id", session.userName) }

        Intercom.client().updateUser(userAttributes.build())
    }

    override suspend fun loginIdentifiedUser() {
        if (state == States.IDENTIFIED) {
            return
        }

        Logger.log("IntercomAPI", "login identified..")

        val user = getUserUseCase.getUser().getOrElse {
            Logger.log("IntercomAPI", "login identified failed: user is null")
            return
        }
        val hash = getIntercomSecretCommand.getMobile().getOrElse {
            Logger.log("IntercomAPI", "login identified failed: hash is null")
            return
        }
        Intercom.client().setUserHash(hash)
        val registration = Registration.create()
        val session = sessionRepository.getSession()
        if (session != null) {
            registration.withUserId(session.userName)
        } else {
            Logger.log("IntercomAPI", "login identified failed: session is null")
            return
        }
        Intercom.client().loginIdentifiedUser(registration, LoginCallback(this, user))
    }

    override fun start() {
        Logger.log("IntercomAPI", "starting Intercom")
        Intercom.initialize(application, environmentHolder.environment.intercomKeyEU, environmentHolder.environment.intercomAppIDEU)

        if (!preferenceRepository.isDismissed) {
            Intercom.client().logout()
            preferenceRepository.reset()
        }

        if (!preferenceRepository.isVisible) {
            Intercom.client().logout()
            preferenceRepository.show()
        }

        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE)

        Intercom.client().addUnreadConversationCountListener { notifyUnreadCount(it) }
    }


    override fun hasUnreadConversations(): Boolean {
        return Intercom.client().unreadConversationCount > 0
    }


    override fun openHelpCenter() {
        if (state == States.IDENTIFIED) {
            Intercom.client().present()
        } else {
            val intent = Intent(application, WebviewActivity::class.java)
            intent.putExtra("EXTRA_LINK", "https://helpcenter.example/app/en")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("EXTRA_ALLOW_EXTERNAL", true)
            ActivityLauncher.prepare(application, intent)
            application.startActivity(intent)
        }
    }

    override fun showMessenger() {
        // Like the help center: the messenger needs an identified user, else the web help center opens.
        if (state == States.IDENTIFIED) {
            Intercom.client().present()
        } else {
            openHelpCenter()
        }
    }

    override fun hide() {
        Intercom.client().hideIntercom()
    }

    override fun refresh() {
        notifyUnreadCount(Intercom.client().unreadConversationCount)
    }

    override fun logScreen(screenName: String) {
        Intercom.client().logEvent(screenName)
    }

    override fun openArticle(article: IntercomArticles) {
        if (state == States.IDENTIFIED) {
            Intercom.client().presentContent(IntercomContent.Article(article.id))
        } else {
            val intent = Intent(application, WebviewActivity::class.java)
            intent.putExtra("EXTRA_LINK", "https://helpcenter.example/app/en${article.url}")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("EXTRA_ALLOW_EXTERNAL", true)
            ActivityLauncher.prepare(application, intent)
            application.startActivity(intent)
        }

    }
}
