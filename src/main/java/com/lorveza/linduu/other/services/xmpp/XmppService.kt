/*
 * Keeps a Smack XMPP TCP connection for the stored user inside an Android Service and turns
 * incoming chat and normal message stanzas into EventBus events. onCreate builds the connection
 * with fixed-delay automatic reconnection and registers the listeners. onStartCommand subscribes
 * to stored credentials and to internet connectivity, and either source can call connect() on a
 * background thread. The ConnectionListener callbacks keep mIsConnected and mIsAuthenticated
 * current, and connect() reads them to choose between opening the socket and logging in. onDestroy
 * disconnects and disposes the subscriptions.
 */
package com.lorveza.linduu.other.services.xmpp

import android.app.Service
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.IBinder
import android.util.Log

import com.lorveza.linduu.R
import com.lorveza.linduu.constants.ConversationUpdateEvent
import com.lorveza.linduu.constants.NewMessageEvent
import com.lorveza.linduu.constants.NotificationEvent
import com.lorveza.linduu.domain.models.dataModels.GetAuthProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.models.entities.user.NotificationModel
import com.lorveza.linduu.domain.useCases.GetAuthProfileUseCase
import com.lorveza.linduu.domain.useCases.GetUnreadCountsUseCase
import com.lorveza.linduu.domain.useCases.IsUserLoggedUseCase
import com.lorveza.linduu.domain.useCases.SelectUserCredentialsUseCase
import com.lorveza.linduu.other.notification.NotificationHelper
import com.lorveza.linduu.presentation.main.chat.ChatFragment
import com.lorveza.linduu.presentation.main.conversations.ConversationsFragment
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy
import com.mikepenz.fastadapter.paged.ExperimentalPagedSupport
import com.bravodex.mvvm.common.extensions.async
import com.orhanobut.logger.Logger

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject
import org.greenrobot.eventbus.EventBus
import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.SASLAuthentication
import org.jivesoftware.smack.SmackConfiguration
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.MessageTypeFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Presence
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jxmpp.stringprep.XmppStringprepException

/**
 * createXmppConfig takes PLAIN off Smack's global SASL blacklist and puts the two mechanisms below
 * on it, so neither of those two is picked for login.
 */
private const val UN_BLACK_LIST_SASL_MECHANISM = "PLAIN"

private const val BLACK_LIST_SASL_MECHANISM_1 = "DIGEST-MD5"

private const val BLACK_LIST_SASL_MECHANISM_2 = "SCRAM-SHA-1"

/**
 * Passed to SmackConfiguration.setDefaultReplyTimeout, which counts milliseconds, so replies wait
 * up to 10 seconds.
 */
const val DEFAULT_REPLY_TIMEOUT = 10000

/**
 * Passed to ReconnectionManager.setFixedDelay in seconds: with the FIXED_DELAY policy a dropped
 * connection is retried every 10 seconds.
 */
const val RECONNECTION_FIXED_DELAY = 10

@ExperimentalPagedSupport
class XmppService : Service(), ConnectionListener {

    private val selectUserCredentialsUseCase: SelectUserCredentialsUseCase by inject()
    private val isUserLoggedUseCase: IsUserLoggedUseCase by inject()
    private val getAuthProfileUseCase: GetAuthProfileUseCase by inject()
    private val getUnreadCountsUseCase: GetUnreadCountsUseCase by inject()

    private var mIsConnected: Boolean = false
    private var mIsAuthenticated: Boolean = false
    /**
     * Latest value emitted by selectUserCredentialsUseCase; it stays null until the first emission
     * arrives.
     */
    private var mUserCredentialsDataModel: LoginUserModel? = null

    /**
     * Created once in onCreate and reused for every connect, login and reconnect during the
     * service's life.
     */
    private var mConnection: XMPPTCPConnection? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    override fun onCreate() {
        super.onCreate()
        mCompositeDisposable = CompositeDisposable()
        mConnection = XMPPTCPConnection(createXmppConfig())

        with(ReconnectionManager.getInstanceFor(mConnection)) {
            setFixedDelay(RECONNECTION_FIXED_DELAY)
            setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.FIXED_DELAY)
            enableAutomaticReconnection()
        }

        mConnection?.addConnectionListener(this)
        // Both listeners run on Smack's executor rather than the main thread, and both funnel into
        // onMessageReceived. Stanzas of other message types, such as groupchat or headline, reach
        // neither listener.
        mConnection?.addAsyncStanzaListener(
            StanzaListener { packet -> onChatMessageReceived(packet) },
            MessageTypeFilter.CHAT
        )
        mConnection?.addAsyncStanzaListener(
            StanzaListener { packet -> onNormalMessageReceived(packet) },
            MessageTypeFilter.NORMAL
        )
    }

    private fun onChatMessageReceived(packet: Stanza) {
        onMessageReceived(packet)
    }

    private fun onNormalMessageReceived(packet: Stanza) {
        onMessageReceived(packet)
    }

    private fun onMessageReceived(packet: Stanza) {
        Log.d("damala", packet.toString())
        // The cast holds because both filters registered in onCreate only pass Message stanzas.
        val remoteNotificationDataModel = NotificationHelper.dispatch(this, packet as Message)
        val notificationModel = NotificationHelper.dispatch(remoteNotificationDataModel)
        // When dispatch yields null, the packet is dropped without refreshing the profile or
        // unread counts.
        if (notificationModel != null) {
            updateUser()
            // take(1) reads the current login state once per message, so each subscription
            // completes instead of staying open.
            isUserLoggedUseCase.start()
                .take(1)
                .async()
                .subscribe {
                    // Chat messages go to whichever screen is open, anything else becomes an in-app notification
                    if (it && notificationModel.isNotEmpty()) {
                        // The conversations list has priority over an open chat. For example, if
                        // both report open, only a ConversationUpdateEvent is posted and
                        // NewMessageEvent is skipped.
                        if (notificationModel.type == "message") {
                            if (ConversationsFragment.isConversationsOpen()) {
                                updateConversations(notificationModel)
                            } else {
                                if (ChatFragment.isChatOpen) {
                                    updateMessages(notificationModel)
                                } else {
                                    showNotification(notificationModel)
                                }
                            }
                        }
                        else {
                            showNotification(notificationModel)
                        }
                    }
                }
        }
    }

    internal fun updateMessages(notificationModel: NotificationModel) {
        EventBus.getDefault().post(NewMessageEvent(notificationModel))
    }

    internal fun updateConversations(notificationModel: NotificationModel) {
        EventBus.getDefault().post(ConversationUpdateEvent(notificationModel))
    }

    private fun sendInAppNotification(remoteNotificationDataModel: NotificationModel) {
        EventBus.getDefault().post(NotificationEvent(remoteNotificationDataModel))
    }

    internal fun showNotification(notificationModel: NotificationModel) {
        sendInAppNotification(notificationModel)
    }

    /**
     * Two fire-and-forget refreshes. onErrorReturn { false } turns any failure into a normal
     * value, so the bare subscribe() calls never get an error.
     */
    private fun updateUser() {
        getAuthProfileUseCase.start(GetAuthProfileDataModel(true))
                .onErrorReturn { false }
                .async()
                .subscribe()

        getUnreadCountsUseCase.start()
                .onErrorReturn { false }
                .async()
                .subscribe()
    }

    /**
     * The SASL, reply-timeout and stream-management calls change Smack's process-wide static
     * defaults before the builder runs. Stream management with resumption lets a reconnect resume
     * the previous session.
     */
    private fun createXmppConfig(): XMPPTCPConnectionConfiguration {
        return try {
            SASLAuthentication.unBlacklistSASLMechanism(UN_BLACK_LIST_SASL_MECHANISM)
            SASLAuthentication.blacklistSASLMechanism(BLACK_LIST_SASL_MECHANISM_1)
            SASLAuthentication.blacklistSASLMechanism(BLACK_LIST_SASL_MECHANISM_2)
            SmackConfiguration.setDefaultReplyTimeout(DEFAULT_REPLY_TIMEOUT)
            XMPPTCPConnection.setUseStreamManagementResumptionDefault(true)
            XMPPTCPConnection.setUseStreamManagementDefault(true)
            XMPPTCPConnectionConfiguration.builder()
                    .setXmppDomain(getString(R.string.xmpp_service))
                    .setHost(getString(R.string.xmpp_host))
                    .setPort(resources.getInteger(R.integer.xmpp_port))
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                    .apply { if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) enableDefaultDebugger() }
                    .setSendPresence(true)
                    .build()
        } catch (e: XmppStringprepException) {
            e.printStackTrace()
            // An invalid domain string becomes an unchecked exception, which escapes onCreate and
            // stops the service from starting.
            throw RuntimeException("Invalid XMPP Configurations Exception")
        }
    }

    /**
     * Returning null makes the service start-only, so clients reach it through startService and
     * never through a binder.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // login() reads these credentials with !!. If nothing has been emitted yet, it throws
        // inside its try, and the emission then connects or logs in.
        mCompositeDisposable!!.add(selectUserCredentialsUseCase.start()
                .subscribe { userCredentialsDataModel ->
                    mUserCredentialsDataModel = userCredentialsDataModel
                    connect()
                })

        // The socket strategy probes reachability repeatedly and emits booleans. Only true calls
        // connect(), false does nothing, and stream errors are only logged.
        mCompositeDisposable!!.add(ReactiveNetwork
                .observeInternetConnectivity(SocketInternetObservingStrategy())
                .subscribe({
                    when (it) {
                        true -> connect()
                        else -> {
                        }
                    }
                }, {
                    Logger.d(it)
                }))

        // With START_STICKY the system may restart the service with a null intent, which is why
        // intent is declared nullable.
        return Service.START_STICKY
    }

    private fun connect() {
        // Smack's connect() and login() do blocking network I/O, which Android forbids on the main
        // thread, so they run on a new thread.
        Thread {
            try {
                // This guard skips reconnecting while the connected() callback has set the flag;
                // a connected but unauthenticated session logs in again instead.
                if (!mIsConnected) {
                    mConnection!!.connect()
                } else if (!mIsAuthenticated) {
                    login()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    private fun login() {
        try {
            // This runs inside the connected() listener callback, or from connect() on a
            // connected session that is not logged in.
            mConnection!!.login(mUserCredentialsDataModel!!.username, mUserCredentialsDataModel!!.hash)
            // An available presence with priority 0 is sent after login.
            val presence = Presence(Presence.Type.available)
            presence.priority = 0
            mConnection!!.sendStanza(presence)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun disconnect() {
        Thread {
            try {
                // Runs on its own thread, so onDestroy returns without waiting for the stream to
                // close.
                mConnection!!.disconnect()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    override fun onDestroy() {
        disconnect()
        // clear() disposes the credential and connectivity subscriptions but leaves the container
        // reusable.
        mCompositeDisposable?.clear()
        super.onDestroy()
    }

    /**
     * Smack calls this once the socket and stream are up. login() then runs synchronously on that
     * listener thread.
     */
    override fun connected(connection: XMPPConnection) {
        mIsConnected = true
        if (!mIsAuthenticated) {
            login()
        }
    }

    override fun connectionClosed() {
        // Resetting both flags makes the next connect() open the socket again rather than only
        // logging in.
        mIsConnected = false
        mIsAuthenticated = false
    }

    override fun connectionClosedOnError(e: Exception) {
        // Same reset as connectionClosed. The ReconnectionManager configured in onCreate also
        // schedules a retry after an error close.
        mIsConnected = false
        mIsAuthenticated = false
    }

    override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
        // resumed is true when stream management restored the earlier session rather than
        // performing a fresh login.
        mIsAuthenticated = true
    }

}
