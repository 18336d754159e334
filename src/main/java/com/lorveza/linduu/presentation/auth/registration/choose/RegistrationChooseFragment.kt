/*
 * Shows the screen for choosing a registration method and turns its view state into navigation,
 * loader, error and analytics effects. renderView creates the permission helper, sets up the
 * language label and wires the click handlers. The email button and the language label call the
 * view model directly. The social buttons start the base class login, and its tokens come back
 * through the success callbacks and are passed to the view model. The view model answers with view
 * state read by reflectState, where the loader is registered as a dialog and each result branch
 * clears it.
 */
package com.lorveza.linduu.presentation.auth.registration.choose

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.other.Log
import com.lorveza.linduu.other.custom.extensions.obtainAccessLocation
import com.lorveza.linduu.other.custom.extensions.setupLanguage
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseSocialFragment
import com.lorveza.linduu.presentation.main.MainActivity
import com.facebook.appevents.AppEventsLogger
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader

import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_registration_choose)
class RegistrationChooseFragment : BaseSocialFragment<RegistrationChooseViewState, RegistrationChooseViewModel>() {

    private val viewModel: RegistrationChooseViewModel by viewModel()

    /**
     * Created in renderView before setupOnClickListeners uses it for the location permission
     * stream, and reading it earlier throws because it is lateinit.
     */
    private lateinit var rxPermissions: RxPermissions

    override fun provideViewModel(): RegistrationChooseViewModel = viewModel

    /**
     * Checks each field in this fixed order and reacts only where its value is non-null, so one
     * state can trigger several effects: with both showError and showLoader set, dialogs are first
     * dismissed and then a new loader is shown.
     */
    override fun reflectState(viewState: RegistrationChooseViewState) {
        viewState.goToRegistrationEmailScreen?.value?.let { goToRegistrationEmailScreen() }
        viewState.showError?.value?.let {
            dismissLoader()
            drawError(it)
        }
        viewState.showLoader?.value?.let { drawLoader() }
        viewState.goToMainScreen?.value?.let {
            dismissLoader()
            goToMainScreen()
        }
        viewState.goToRegistrationLocationScreen?.value?.let {
            dismissLoader()
            goToRegistrationLocationScreen(it)
        }
        viewState.goToLanguageScreen?.value?.let { goToLanguageScreen() }
        // Sign-in and sign-up only close the loader and log an analytics event, and no navigation
        // happens in these branches.
        viewState.successSignIn?.value?.let {
            dismissLoader()
            AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_logged_in")
            Log.debug("SignIn")
        }
        viewState.successSignUp?.value?.let {
            dismissLoader()
            AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_sign_up")
            Log.debug("SignUp")
        }
        viewState.goToUserNameScreen?.value?.let {
            dismissLoader()
            goToUserNameScreen(it)
        }
    }

    private fun goToUserNameScreen(model: UserRegistrationDataModel) {
        // Builds a fresh model holding only the token, so the other fields take their constructor
        // defaults instead of the incoming values.
        val newModel = UserRegistrationDataModel(
            token = model.token
        )
        findNavController().navigate(RegistrationChooseFragmentDirections.actionRegistrationChooseFragmentToUserNameFragment(newModel))
    }

    private fun goToLanguageScreen() {
        findNavController().navigate(R.id.languageFragment)
    }

    private fun goToRegistrationLocationScreen(model: UserRegistrationDataModel) {
        // Passes on only email, password and user name, and the token falls back to the
        // constructor default.
        val newModel = UserRegistrationDataModel(
            email = model.email,
            password = model.password,
            userName = model.userName
        )
        findNavController().navigate(RegistrationChooseFragmentDirections.actionRegistrationChooseFragmentToRegistrationLocationFragment(newModel))
    }

    private fun goToMainScreen() {
        // With NEW_TASK and CLEAR_TOP, activities above an existing MainActivity in the task are
        // closed. Finishing the current activity then removes this screen from the back stack.
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        requireActivity().finish()
    }

    private fun drawLoader() {
        // Registers the loader with the base class so that dismissAndClearDialogs can close it
        // later.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        requireContext().showErrorMessage(throwable)
    }

    private fun goToRegistrationEmailScreen() {
        findNavController().navigate(R.id.registrationEmailFragment)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        setupLanguage(requireView().findViewById<AppCompatTextView>(R.id.tvLanguage))
        setupOnClickListeners()
    }

    private fun setupOnClickListeners() {
        with(requireView()) {
            findViewById<View>(R.id.vBackButtonClickArea).setOnClickListener {
                activity?.onBackPressed()
            }
            findViewById<AppCompatButton>(R.id.btnRegEmail).setOnClickListener { viewModel.onRegistrationEmailButtonClicked() }
            findViewById<AppCompatButton>(R.id.btnRegFacebook).setOnClickListener { onFacebookLoginRequested() }
            findViewById<AppCompatButton>(R.id.btnRegGoogle).setOnClickListener { onGoogleLoginRequested() }
            findViewById<AppCompatTextView>(R.id.tvLanguage).setOnClickListener { viewModel.languageScreenRequested() }

            // Clicks on the permission label go through obtainAccessLocation with rxPermissions,
            // and the subscription is handed to the base class instead of being held here.
            registerDisposables(
                RxView.clicks(findViewById(R.id.tvPermission))
                    .obtainAccessLocation(requireContext(), rxPermissions)
                    .subscribe()
            )
        }
    }

    /**
     * Social login tokens go to the view model, which reports the outcome through view state.
     * Social errors are shown directly without dismissing any loader.
     */
    override fun onSuccessGoogleAuthorization(idToken: String) {
        viewModel.onGoogleLoginRequested(idToken)
    }

    override fun onSuccessFacebookAuthorization(accessToken: String) {
        viewModel.onFacebookLoginRequested(accessToken)
    }

    override fun onErrorSocialAuthorization(error: Throwable) {
        drawError(error)
    }

}
