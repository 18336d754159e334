package com.lorveza.linduu.other.services

import android.app.ActivityManager
import android.content.Context

import com.lorveza.linduu.constants.ConversationUpdateEvent
import com.lorveza.linduu.constants.NewMessageEvent
import com.lorveza.linduu.constants.NotificationEvent
import com.lorveza.linduu.domain.models.dataModels.GetAuthProfileDataModel
import com.lorveza.linduu.domain.models.entities.user.NotificationModel
import com.lorveza.linduu.domain.useCases.GetAuthProfileUseCase
import com.lorveza.linduu.domain.useCases.GetUnreadCountsUseCase
import com.lorveza.linduu.domain.useCases.IsUserLoggedUseCase
import com.lorveza.linduu.domain.useCases.SavePushTokenUseCase
import com.lorveza.linduu.domain.useCases.UpdatePushTokenUseCase
import com.lorveza.linduu.other.Log
import com.lorveza.linduu.other.custom.extensions.parseNotificationData
import com.lorveza.linduu.other.notification.NotificationDispatcher
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.mikepenz.fastadapter.paged.ExperimentalPagedSupport
import com.bravodex.mvvm.common.extensions.async

import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoin

@ExperimentalPagedSupport
class NotificationService : FirebaseMessagingService() {

    /**
     * Looked up from Koin's root scope on first access, not at construction.
     */
    private val isUserLoggedUseCase: IsUserLoggedUseCase by lazy {
        getKoin().rootScope.get<IsUserLoggedUseCase>()
    }

    private val savePushTokenUseCase: SavePushTokenUseCase by lazy {
        getKoin().rootScope.get<SavePushTokenUseCase>()
    }

    private val updatePushTokenUseCase: UpdatePushTokenUseCase by lazy {
        getKoin().rootScope.get<UpdatePushTokenUseCase>()
    }

    private val getAuthProfileUseCase: GetAuthProfileUseCase by lazy {
        getKoin().rootScope.get<GetAuthProfileUseCase>()
    }

    private val getUnreadCountsUseCase: GetUnreadCountsUseCase by lazy {
        getKoin().rootScope.get<GetUnreadCountsUseCase>()
    }

    override fun onNewToken(token: String) {
        Log.debug("push token received")

        // The token is saved first and the server update runs only after the save emits. Errors
        // become false, so the chain ends without an error reaching subscribe.
        savePushTokenUseCase
            .start(token)
            .flatMap {
                updatePushTokenUseCase.start()
            }
            .onErrorReturn {
                false
            }
            .async()
            .subscribe()

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Log.debug("message data: ${Gson().toJson(data)}")
        // Refreshes the profile and unread counts for every incoming message, whatever it
        // contains. This runs alongside the login check, not before it.
        updateUser()
        val notificationModel = data.parseNotificationData()

        // take(1) keeps only the first login-state emission, so each message is shown at most
        // once, and only while the user is logged in.
        isUserLoggedUseCase
            .start()
            .take(1)
            .async()
            .subscribe {
                // Data that parses to an empty model shows nothing.
                if (it && notificationModel.isNotEmpty()) {
                    showNotification(notificationModel)
                }
            }
    }

    private fun updateUser() {
        // Each fetch has its own error fallback, so one failing does not stop the other.
        getAuthProfileUseCase
            .start(GetAuthProfileDataModel(true))
            .onErrorReturn { false }
            .async()
            .subscribe()

        getUnreadCountsUseCase
            .start()
            .onErrorReturn { false }
            .async()
            .subscribe()
    }

    private fun updateMessages(notificationModel: NotificationModel) {
        EventBus.getDefault()
            .post(NewMessageEvent(notificationModel))
    }

    private fun updateConversations(notificationModel: NotificationModel) {
        EventBus.getDefault()
            .post(ConversationUpdateEvent(notificationModel))
    }

    private fun showNotification(notificationModel: NotificationModel) {
        NotificationDispatcher.Builder(applicationContext)
            .notificationModel(notificationModel)
            .create()
    }

    private fun sendInAppNotification(remoteNotificationDataModel: NotificationModel) {
        EventBus.getDefault()
            .post(NotificationEvent(remoteNotificationDataModel))
    }

    private fun isAppOnForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list is treated as not in the foreground.
        val appProcesses = activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            // Only this app's own process counts, and only at IMPORTANCE_FOREGROUND, not visible
            // or service levels.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName == packageName
            ) {
                return true
            }
        }
        return false
    }

}
