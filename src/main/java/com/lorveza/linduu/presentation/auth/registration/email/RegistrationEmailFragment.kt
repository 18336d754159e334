/*
 * Runs the email-and-password step of registration. It sends field text to
 * RegistrationEmailViewModel and redraws itself from each RegistrationEmailViewState passed to
 * reflectState. Clicks and Enter keys call the view model's validation and navigation methods. The
 * view model answers by setting state fields, and reflectState turns each non-null value into an
 * error label, a loader, an alert or a navigation. Moving on to the user-name step reads the email
 * and password straight from the text fields and hands them on in a UserRegistrationDataModel.
 */
package com.lorveza.linduu.presentation.auth.registration.email

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.other.custom.extensions.hideKeyboard
import com.lorveza.linduu.other.custom.extensions.onEnterKeyListener
import com.lorveza.linduu.other.custom.extensions.setValidationResult
import com.lorveza.linduu.other.custom.extensions.setupLanguage
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.validator.ValidationFailure
import com.lorveza.linduu.other.validator.ValidationSuccess
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import com.bravodex.mvvm.fragments.BaseFragment
import kotlinx.android.synthetic.main.fragment_registration_email.*
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(
    R.layout.fragment_registration_email
)
class RegistrationEmailFragment : BaseFragment<RegistrationEmailViewState, RegistrationEmailViewModel>() {
    private val viewModel: RegistrationEmailViewModel by viewModel()

    override fun provideViewModel(): RegistrationEmailViewModel = viewModel


    /**
     * Each field is read with getValue() and acts only when that gives non-null. One state can
     * trigger several updates, in this fixed order: field labels, navigation, loader, alerts.
     */
    override fun reflectState(viewState: RegistrationEmailViewState) {
        with(viewState) {
            validationEmailResult?.getValue()
            validationPasswordResult?.getValue()?.let {
                // Success clears the field's label by passing a null error text, while a failure
                // shows its errorMessage.
                if (it is ValidationSuccess)
                    setPasswordValidationResult()
                else if (it is ValidationFailure)
                    setPasswordValidationResult(it.errorMessage)
            }
            emailError?.getValue()?.let {
                if (it is ValidationSuccess)
                    setEmailValidationResult()
                else if (it is ValidationFailure)
                    setEmailValidationResult(it.errorMessage)
            }
            validationRepeatPasswordResult?.getValue()?.let {
                if (it is ValidationSuccess)
                    setRepeatPasswordValidationResult()
                else if (it is ValidationFailure)
                    setRepeatPasswordValidationResult(it.errorMessage)
            }
            goToUserNameScreen?.getValue()?.let {
                goToUserNameScreen() }

            showLoader?.getValue()?.let { drawLoader() }
            dismissLoader?.getValue()?.let { dismissLoader() }

            // The loader is closed before the alert, so only the alert stays on screen.
            emailExist?.getValue()?.let {
                dismissLoader()
                requireContext().showAlertDialog(getString(R.string.ErrorUserEmailExists))
            }
            emailNotAllowed?.getValue()?.let {
                dismissLoader()
                requireContext().showAlertDialog(getString(R.string.ErrorRegisterEmailNotAllowed))
            }
            goToLoginScreen?.getValue()?.let { goToLoginScreen() }
            goToLanguageScreen?.getValue()?.let { goToLanguageScreen() }
        }
    }

    private fun goToLanguageScreen() {
        findNavController().navigate(R.id.languageFragment)
    }

    private fun goToLoginScreen() {
        findNavController().navigate(R.id.loginFragment)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        setupLanguage(requireView().findViewById<AppCompatTextView>(R.id.tvLanguage))
        setupOnClickListeners()
    }

    private fun setupOnClickListeners() {
        vBackButtonClickArea.setOnClickListener {
            activity?.onBackPressed()
        }
        btnRegEmail.setOnClickListener { validateFields() }
        tvPrivacyPolicy.setOnClickListener { viewModel.loginScreenRequested() }

        // Enter on a field checks only that field. The repeat field sends both texts so the view
        // model can compare them.
        etEmail.onEnterKeyListener(requireActivity()) {
            viewModel.checkEmailField(etEmail.text.toString()) }
        etPassword.onEnterKeyListener(requireActivity()) {
            viewModel.validatePassword(etPassword.text.toString()) }
        etRepeatPassword.onEnterKeyListener(requireActivity()) {
            viewModel.validateRepeatPassword(etPassword.text.toString(), etRepeatPassword.text.toString()) }
        // Hides the keyboard whenever focus lands on the register button.
        btnRegEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                requireActivity().hideKeyboard()
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvLanguage)
                .setOnClickListener { viewModel.languageScreenRequested() }
    }

    private fun drawLoader() {
        // Registering the dialog with the base fragment lets dismissAndClearDialogs close it
        // later.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    /**
     * All three texts are sent together, so one button press checks every field.
     */
    private fun validateFields() {
        viewModel.validateField(
            etEmail.text.toString(),
            etPassword.text.toString(),
            etRepeatPassword.text.toString())
    }

    /**
     * A null errorText marks the field as valid. Otherwise tvEmailInfo shows the message next to
     * etEmail.
     */
    private fun setEmailValidationResult(errorText: String? = null) {
        setValidationResult(etEmail, errorText, tvEmailInfo)
    }

    private fun setPasswordValidationResult(errorText: String? = null) {
        setValidationResult(etPassword, errorText, tvPasswordInfo)
    }

    private fun setRepeatPasswordValidationResult(errorText: String? = null) {
        setValidationResult(etRepeatPassword, errorText, tvRepeatPasswordInfo)
    }

    /**
     * Email and password are taken from the text fields at this moment, not from the view state,
     * so the current text is what gets passed on.
     */
    private fun goToUserNameScreen() {
        findNavController().navigate(
            RegistrationEmailFragmentDirections.actionRegistrationEmailFragmentToUserNameFragment(
                UserRegistrationDataModel(
                    email = etEmail.text.toString(),
                    password = etPassword.text.toString()
                )
            )
        )
    }
}
