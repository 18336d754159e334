package com.lorveza.linduu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.useCases.LoginUseCase
import com.lorveza.linduu.presentation.auth.AuthActivity
import com.lorveza.linduu.presentation.main.MainActivity
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLocationManager
import stubs.server.BackendServer

/** Idles the main looper, letting Rx io work run in between, until [done] holds. */
fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Taps [item] in the list dialog on screen, such as a country picker. */
fun pickFromListDialog(item: String) {
    var dialog: AlertDialog? = null
    waitFor { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.listView != null }; dialog != null }
    val list = dialog!!.listView
    val i = (0 until list.adapter.count).first { list.adapter.getItem(it) == item }
    list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
}

/** The backend stand-in, back to its seed. */
fun backend(): BackendServer = BackendServer.start().also { it.reset() }

/** Signs in through the app's own LoginUseCase, as LoginViewModel does: the user and its credentials are saved. */
fun signIn(user: String = "tester", password: String = "secret123", latitude: Double? = null, longitude: Double? = null) {
    GlobalContext.get().koin.get<LoginUseCase>()
        .start(LoginUserModel(username = user, hash = password, webp = false, latitude = latitude, longitude = longitude))
        .subscribeOn(Schedulers.io()).blockingFirst()
}

/** The device with location allowed and GPS on: its location manager's shadow, which moves it or turns GPS off. */
fun deviceLocation(): ShadowLocationManager {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    return shadowOf(app.getSystemService(LocationManager::class.java)).apply { setProviderEnabled(LocationManager.GPS_PROVIDER, true) }
}

/** The app from its launcher intent: AuthActivity, whose splash goes on to the welcome screen or, signed in, to MainActivity. */
fun launchApp(): AuthActivity {
    val app = RuntimeEnvironment.getApplication()
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    return Robolectric.buildActivity(AuthActivity::class.java, launcher).setup().get()
}

/** The activity that [from] started last, created from that intent. */
fun <T : Activity> next(from: Activity, type: Class<T>, timeoutMs: Long = 15_000): T {
    var intent: Intent? = null
    waitFor(timeoutMs) { intent = shadowOf(from).nextStartedActivity; intent != null }
    check(intent!!.component!!.className == type.name) { "started ${intent!!.component}, not ${type.name}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** A signed-in user's start: the launcher's splash hands on to MainActivity. */
fun launchMain(): MainActivity = next(launchApp(), MainActivity::class.java)
