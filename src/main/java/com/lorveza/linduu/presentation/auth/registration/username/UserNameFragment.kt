/*
 * Drives the username step of registration: it shows any name passed in from the previous screen,
 * sends the entered name to the view model for checking, and reacts to the states the view model
 * emits. Input starts in renderView, which reads the navigation arguments and wires the Next
 * button, the enter key and the back-to-main link to UserNameViewModel. Results return through
 * reflectState, which shows or hides the loader, marks the field with a check or cross icon,
 * reports errors, logs the sign-up event, or navigates to the location step or the registration
 * chooser. Most results close the loader before acting.
 */
package com.lorveza.linduu.presentation.auth.registration.username

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.RegisterUserModel
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.other.custom.extensions.getDeviceId as getAndroidId
import com.lorveza.linduu.other.custom.extensions.onEnterKeyListener
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.extensions.toMD5
import com.lorveza.linduu.other.validator.ValidationFailure
import com.facebook.appevents.AppEventsLogger
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import com.bravodex.mvvm.fragments.BaseFragment

import kotlinx.android.synthetic.main.fragment_username.view.*

import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_username)
class UserNameFragment : BaseFragment<UserNameViewState, UserNameViewModel>() {

    /**
     * Koin resolves this lazily on first access, and provideViewModel hands this same instance to
     * BaseFragment.
     */
    private val viewModel: UserNameViewModel by viewModel()

    private var userModel: UserRegistrationDataModel? = null // Registration data received in the fragment arguments

    override fun provideViewModel(): UserNameViewModel = viewModel

    /**
     * Each field is checked on its own, so a single state that carries several non-null events
     * runs all of their handlers, in the order written here.
     */
    override fun reflectState(viewState: UserNameViewState) {
        with(viewState) {

            goToRegistrationLocationScreen?.value?.let {
                dismissLoader()
                goToRegistrationLocationScreen(it)
            }

            validationNameResult?.value?.let {
                dismissLoader()
                // Error id -7 shows the already-exists text; any other id falls to the else branch
                // with no text, which shows the check icon.
                setUserNameValidationResult(errorCode = it.id)
            }

            userNameError?.value?.let {
                dismissLoader()
                // Only a ValidationFailure updates the field; any other error type just closes the
                // loader.
                if (it is ValidationFailure) setUserNameValidationResult(errorText = it.errorMessage)
            }

            showLoader?.value?.let {
                drawLoader()
            }

            dismissLoader?.value?.let {
                dismissLoader()
            }

            showError?.value?.let {
                dismissLoader()
                drawError(it)
            }

            goToMainRegistrationScreenAction?.value?.let {
                goToMainRegistrationScreenAction()
            }

            goBackAction?.value?.let {
                // Uses the hosting activity's back handling; if the fragment is not attached,
                // activity is null and nothing happens.
                activity?.onBackPressed()
            }

            registerSuccess?.value?.let {
                dismissLoader()
                // Reports the sign-up to the Facebook app events logger under a fixed event name.
                AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_sign_up")
            }
        }
    }

    private fun drawError(throwable: Throwable) {
        showErrorMessage(requireContext(), throwable)
    }

    override fun renderView(savedInstanceState: Bundle?) {

        // fromBundle throws if registrationModel is missing or null, so this screen must be opened
        // with that argument.
        with(UserNameFragmentArgs.fromBundle(requireArguments())) {
            userModel = registrationModel
            registrationModel.userName?.let {
                // Prefills the field with a name carried over in the registration data, when one
                // is present.
                requireView().etUserName.append(it)
            }
            setupOnClickListeners(registrationModel)
        }
    }


    private fun setupOnClickListeners(model: UserRegistrationDataModel) {
        with(requireView()) {

            tvBackToMain.setOnClickListener { viewModel.mainRegistrationRequested() }

            // Next builds and submits the full request, while the enter key below only checks the
            // name text.
            btnNext.setOnClickListener { validateFieldName(model) }
            etUserName.onEnterKeyListener(requireActivity()) { viewModel.checkUserNameField(etUserName.text.toString()) }
        }
    }

    private fun validateFieldName(model: UserRegistrationDataModel) {
        val registerModel = with(requireView()) {

            // Positional arguments: email and password come from the earlier step and the typed
            // name is used as is. The fixed platform string and the device's Android ID identify
            // the client, and the fourth and last values are passed as null and false.
            RegisterUserModel(
                model.email,
                etUserName.text.toString(),
                model.password,
                null,
                "android",
                requireContext().getAndroidId(),
                false
            )
        }

        // The earlier step's token is passed separately from the request model.
        viewModel.validateField(registerModel, model.token)
    }

    /**
     * Error code -7 takes priority over errorText. Otherwise, null or empty text means the name
     * passed and shows the check icon, and any other text shows the cross icon with that text.
     */
    private fun setUserNameValidationResult(errorText: String? = null, errorCode: Int? = null) {
        when (errorCode) {
            -7 -> {
                requireView().etUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_circle, 0)
                requireView().tvUserNameInfo.text = getString(R.string.ErrorUsernameAlreadyExists)
            }
            else -> {
                if (errorText.isNullOrEmpty()) {
                    requireView().etUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0)
                    requireView().tvUserNameInfo.text = ""
                } else {
                    requireView().etUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_circle, 0)
                    requireView().tvUserNameInfo.text = errorText
                }
            }
        }
    }

    private fun goToRegistrationLocationScreen(model: RegisterUserModel) {

        // Rebuilds the data model for the next step from the request the view model returned,
        // hashing the password with toMD5. Fields not named here keep their defaults, so the token
        // is not set on the new model.
        val registerModel = UserRegistrationDataModel(
            email = model.email,
            password = model.password?.toMD5(),
            userName = model.username
        )

        // Safe Args directions carry the rebuilt model as the location screen's argument.
        findNavController().navigate(
            UserNameFragmentDirections.actionUserNameFragmentToRegistrationLocationFragment(
                registerModel
            )
        )
    }

    private fun drawLoader() {
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun goToMainRegistrationScreenAction(){
        // Navigates by destination id, with no arguments, to registrationChooseFragment.
        findNavController().navigate(R.id.registrationChooseFragment)
    }
}
