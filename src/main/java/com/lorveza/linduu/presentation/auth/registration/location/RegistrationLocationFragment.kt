/*
 * Asks a registering user for location permission, gets one device location fix and passes the
 * registration data, with or without coordinates, on to the completion screen. renderView reads
 * the registration model from the fragment arguments, builds the location callback and the fused
 * location client, and then wires the buttons. These steps must run before any click, because
 * later steps use those lateinit fields. Granting permission shows a loader, checks location
 * settings and starts updates. The first fix, a denied permission, a skip tap or a cancelled
 * settings dialog each lead to completeScreenRequested, and reflectState acts on the state the
 * view model produces.
 */
package com.lorveza.linduu.presentation.auth.registration.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import com.lorveza.linduu.R
import com.lorveza.linduu.constants.REQUEST_CHECK_STATE
import com.lorveza.linduu.domain.models.dataModels.UserLocationModel
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.RuntimeExecutionException
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import com.bravodex.mvvm.fragments.BaseFragment
import kotlinx.android.synthetic.main.fragment_registration_location.*
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_registration_location)
class RegistrationLocationFragment :
    BaseFragment<RegistrationLocationViewState, RegistrationLocationViewModel>() {

    /**
     * Koin supplies this view model, and provideViewModel hands the same instance to the base
     * fragment so that its state reaches reflectState.
     */
    private val viewModel: RegistrationLocationViewModel by viewModel()
    /**
     * Both lateinit fields are assigned in renderView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationListener: LocationCallback
    /**
     * A copy of the navigation argument is kept here because onActivityResult has no other way to
     * reach it; it stays null until renderView runs.
     */
    private var registerModel: UserRegistrationDataModel? = null

    override fun provideViewModel() = viewModel

    override fun reflectState(viewState: RegistrationLocationViewState) {
        // Navigation happens only when the state holds a non-null model, which is the one built by
        // whichever path called completeScreenRequested.
        viewState.goToRegistrationCompleteScreen?.value?.let { goToRegistrationCompleteScreen(it) }
        // When the fragment is detached, activity is null and the back request is silently
        // dropped.
        viewState.goBack?.value?.let { activity?.onBackPressed() }
    }

    private fun goToRegistrationCompleteScreen(model: UserRegistrationDataModel) {
        findNavController().navigate(
            RegistrationLocationFragmentDirections
                .actionRegistrationLocationFragmentToRegistrationCompleteFragment(model)
        )
    }

    override fun renderView(savedInstanceState: Bundle?) {
        val fragmentArgs = RegistrationLocationFragmentArgs.fromBundle(requireArguments())
        registerModel = fragmentArgs.registrationModel
        // The callback is built before the buttons are wired, so a location request can never
        // reference an unset listener.
        createLocationListener(fragmentArgs.registrationModel)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        setupOnClickListeners(fragmentArgs.registrationModel)
    }

    private fun setupOnClickListeners(registrationModel: UserRegistrationDataModel) {
        vBackButtonClickArea.setOnClickListener { viewModel.backButtonRequested() }
        btnEnableLocation.setOnClickListener { checkLocationPermissions(registrationModel) }
        // Skipping sends the same credentials with both coordinates null, the same result as a
        // denied permission.
        tvSkip.setOnClickListener {
            viewModel.completeScreenRequested(
                UserRegistrationDataModel(
                    email = registrationModel.email,
                    password = registrationModel.password,
                    userName = registrationModel.userName,
                    latitude = null,
                    longitude = null
                )
            )
        }
    }

    private fun checkLocationPermissions(registrationModel: UserRegistrationDataModel) {
        // RxPermissions emits one boolean for the combined request, and that boolean is true only
        // when every listed permission is granted.
        val rxPermissions = RxPermissions(this)
        val rxPermissionDisposable = rxPermissions.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe {
            when {
                it -> {
                    drawLoader()
                    setFusedLocationListener()
                }
                else -> {
                    viewModel.completeScreenRequested(
                        UserRegistrationDataModel(
                            email = registrationModel.email,
                            password = registrationModel.password,
                            userName = registrationModel.userName,
                            latitude = null,
                            longitude = null
                        )
                    )
                }
            }
        }
        // The subscription is handed to the base fragment rather than kept here, so this fragment
        // never disposes it itself.
        registerDisposables(rxPermissionDisposable)
    }

    private fun setFusedLocationListener() {
        val locationRequest = LocationRequest.create().apply {
            interval = 1000
            fastestInterval = 10000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // The smallest displacement is in metres, so a fix is only reported after at least a 1
            // m move.
            smallestDisplacement = 1f
        }
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = settingsClient.checkLocationSettings(builder.build())
        // The settings check runs asynchronously while the update request below is issued straight
        // away, so updates can start before the user answers any settings dialog.
        task.addOnCompleteListener {
            // Reading result on a failed Task throws RuntimeExecutionException that wraps the real
            // failure; that exception is the only way a failure is detected here.
            try {
                it.result?.locationSettingsStates
            } catch (exception: RuntimeExecutionException) {
                // Only a resolvable failure opens the system dialog, and its answer arrives in
                // onActivityResult under REQUEST_CHECK_STATE; any other cause is ignored.
                when (val cause = exception.cause) {
                    is ResolvableApiException -> {
                        // request code for the location settings resolution dialog
                        cause.startResolutionForResult(
                            requireActivity(),
                            REQUEST_CHECK_STATE
                        )
                    }
                }
            }
        }

        // The request below needs at least one location permission, so this guard returns without
        // requesting anything when neither fine nor coarse is held.
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Updates are delivered on the main looper, so onLocationResult can safely touch views and
        // the view model.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationListener,
            requireActivity().mainLooper
        )
    }

    /**
     * Results with any other request code are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CHECK_STATE -> {
                when (resultCode) {
                    // Only a cancelled dialog is handled: the user declined to enable location, so
                    // the update request is removed and registration continues without
                    // coordinates. Any other result leaves the pending request to deliver a location.
                    Activity.RESULT_CANCELED -> {
                        dismissLoader()
                        stopLocationUpdates()
                        // The let skips completion if the arguments have not been read yet.
                        registerModel?.let {
                            viewModel.completeScreenRequested(
                                UserRegistrationDataModel(
                                    email = it.email,
                                    password = it.password,
                                    userName = it.userName,
                                    latitude = null,
                                    longitude = null
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun createLocationListener(registrationModel: UserRegistrationDataModel) {
        // The callback captures the argument model, so the coordinates from a fix are merged with
        // the original email, password and user name.
        locationListener = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Updates are removed on the first result, so later fixes stop arriving once a
                // location has been forwarded.
                dismissLoader()
                stopLocationUpdates()
                // lastLocation is the newest location in the delivered batch.
                val location = locationResult.lastLocation
                val mappedLocation = UserLocationModel(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
                viewModel.completeScreenRequested(
                    UserRegistrationDataModel(
                        email = registrationModel.email,
                        password = registrationModel.password,
                        userName = registrationModel.userName,
                        latitude = mappedLocation.latitude,
                        longitude = mappedLocation.longitude
                    )
                )
            }
        }
    }

    private fun stopLocationUpdates() {
        // Removal works only with the same callback instance that was registered, which is why the
        // listener is kept as a field.
        fusedLocationClient.removeLocationUpdates(locationListener)
    }

    private fun drawLoader() {
        // The loader is registered with the base fragment, so dismissLoader can close it through
        // dismissAndClearDialogs.
        val loader = Loader.show(requireContext())
        registerDialog(loader)
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }
}
