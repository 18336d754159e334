// Stand-in for fused location (play-services-location; the location source is the device): it hands on to
// android.location.LocationManager, listening to its GPS and network providers. checkLocationSettings succeeds while one
// of them is enabled and otherwise fails with a ResolvableApiException that opens the location settings.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
    @JvmStatic fun getSettingsClient(context: Context) = SettingsClient(context)
}

private val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)

private fun Context.locationManager() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

class FusedLocationProviderClient(private val context: Context) {
    private val listeners = mutableMapOf<LocationCallback, List<LocationListener>>()

    @Suppress("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> {
        removeLocationUpdates(callback)
        val manager = context.locationManager()
        listeners[callback] = PROVIDERS.filter { it in manager.allProviders }.map { provider ->
            LocationListener { location: Location -> callback.onLocationResult(LocationResult(listOf(location))) }.also {
                // Only the interval and smallest displacement reach the platform request here;
                // priority and fastestInterval are ignored, unlike the fused provider, which uses
                // them.
                manager.requestLocationUpdates(provider, request.interval, request.smallestDisplacement, it, looper ?: Looper.getMainLooper())
            }
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.forEach { context.locationManager().removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

class SettingsClient(private val context: Context) {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val manager = context.locationManager()
        val states = LocationSettingsStates(
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        )
        // The LocationSettingsRequest is ignored in this stub: any enabled GPS or network provider
        // passes, whereas Play services checks the settings against the priorities of the requests
        // it holds.
        if (states.isGpsUsable || states.isNetworkLocationUsable) return Tasks.forResult(LocationSettingsResponse(states))
        val settings = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        return Tasks.forException(ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "location is off", settings)))
    }
}

class LocationRequest private constructor() {
    var interval = 3_600_000L
    var fastestInterval = 600_000L
    var priority = PRIORITY_BALANCED_POWER_ACCURACY
    var smallestDisplacement = 0f

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic fun create() = LocationRequest()
    }
}

class LocationSettingsRequest private constructor(val locationRequests: List<LocationRequest>) {
    class Builder {
        private val requests = mutableListOf<LocationRequest>()

        fun addLocationRequest(request: LocationRequest) = apply { requests.add(request) }
        fun build() = LocationSettingsRequest(requests.toList())
    }
}

class LocationSettingsResponse(val locationSettingsStates: LocationSettingsStates)

class LocationSettingsStates(val isGpsUsable: Boolean, val isNetworkLocationUsable: Boolean)

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationResult(val locations: List<Location>) {
    /**
     * An empty list throws NoSuchElementException here, where the Play services class returns
     * null.
     */
    val lastLocation: Location get() = locations.last()
}
