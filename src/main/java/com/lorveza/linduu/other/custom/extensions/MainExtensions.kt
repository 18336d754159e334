package com.lorveza.linduu.other.custom.extensions

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable

/** popToStart drops the back stack down to the start screen (tab screens); singleTop reuses a screen on top. */
fun NavController.navigate(resId: Int, args: Bundle?, popToStart: Boolean, singleTop: Boolean) =
    navigate(resId, args, NavOptions.Builder().setLaunchSingleTop(singleTop)
        .apply { if (popToStart) setPopUpTo(graph.startDestination, false) }.build())

/** Location permission granted and a location provider (GPS or network) on. */
fun Context.isAccessLocationAndGps(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).let {
            it.isProviderEnabled(LocationManager.GPS_PROVIDER) || it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

@JvmName("accessLocationAndGps")
fun isAccessLocationAndGps(context: Context) = context.isAccessLocationAndGps()

/** Each click asks for the location permission: 0 granted but location off (open its settings), 1 usable, 2 denied. */
fun Observable<Any>.obtainAccessLocation(context: Context, rxPermissions: RxPermissions): Observable<Int> =
    flatMap { rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) }
        .map { granted -> if (!granted) 2 else if (context.isAccessLocationAndGps()) 1 else 0 }

// The same three as ProfileExtensions.kt on branch profiles (the lead keeps one copy).
/** A one-button message dialog; onClick runs on its button. */
fun Context.showAlertDialog(message: String, isCancelable: Boolean = true, onClick: ((DialogInterface, Int) -> Unit)? = null) {
    AlertDialog.Builder(this).setMessage(message).setCancelable(isCancelable)
        .setPositiveButton(android.R.string.ok, onClick).show()
}

fun Context.showErrorMessage(throwable: Throwable) =
    showAlertDialog(throwable.message.takeUnless { it.isNullOrEmpty() } ?: getString(android.R.string.unknownName))

/** The options of a navigation to a profile found by shaking the device: it fades in. */
fun getNavOptions(fragment: Fragment? = null): NavOptions =
    NavOptions.Builder().setEnterAnim(android.R.anim.fade_in).setPopExitAnim(android.R.anim.fade_out).build()
