/*
 * Polls internet connectivity and location/GPS access on a fixed timer and posts each result as a
 * LocationAndInternetEvent on the default EventBus. onStartCommand builds the timer chain and
 * keeps its Disposable in observable, which onDestroy disposes to stop polling. On Android O and
 * later, onCreate registers a silent channel and moves the service to the foreground before any
 * tick runs.
 */
package com.lorveza.linduu.other.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.lorveza.linduu.R
import com.lorveza.linduu.constants.INTERVAL_CHECK_LAI
import com.lorveza.linduu.constants.LocationAndInternetEvent
import com.lorveza.linduu.other.custom.extensions.isAccessLocationAndGps
import com.lorveza.linduu.other.custom.extensions.isConnected
import com.bravodex.mvvm.common.extensions.just

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class LocationAndInternetService : Service() {
    private var observable: Disposable? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Drops any earlier timer so repeated start commands leave only one polling loop.
        observable?.dispose()
        // The first tick fires one full interval after start, not immediately.
        observable = Observable.interval(INTERVAL_CHECK_LAI, TimeUnit.MILLISECONDS)
            .flatMap {
                // Both checks run inside this lambda, so they are re-evaluated on every tick; no
                // internet wins over no location, e.g. both false gives 1.
                Observable.zip(
                    just(isConnected(this)),
                    just(isAccessLocationAndGps(this)),
                    // status code: 1 = no internet, 2 = no location access, 0 = ok
                    BiFunction<Boolean, Boolean, Int> { isConnect: Boolean, isAccessLocation: Boolean ->
                        if (!isConnect) {
                            1
                        } else if (!isAccessLocation) {
                            2
                        } else {
                            0
                        }
                    }
                )
            }
            .subscribe({
                EventBus.getDefault().post(LocationAndInternetEvent(it))
            }, {

            })
        // If the system kills the service, it is not recreated until it is started again.
        return START_NOT_STICKY
    }


    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification =
                NotificationCompat.Builder(this, LOCATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.location_service_channel_content))
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(null)
                    .build()
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel must exist before startForeground posts a notification that names it.
            registerNotificationChannel(manager)
            startForeground(1, notification)
        }
    }


    private fun registerNotificationChannel(manager: NotificationManager) {
        val channel =
            NotificationChannel(LOCATION_CHANNEL_ID, LOCATION_CHANNEL_ID, NotificationManager.IMPORTANCE_LOW)
        // Null sound keeps the channel silent even though the notification asks for DEFAULT_ALL.
        channel.setSound(null, null)
        manager.createNotificationChannel(channel)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the interval so no events are posted after the service stops.
        observable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
