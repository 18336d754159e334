/*
 * Runs a password restore screen: the user enters an email, the view model checks it when the
 * enter key is pressed, and the fragment redraws itself from the view state it gets back.
 * reflectState turns each state field into a loader, an icon beside the email, error text, the
 * enabled state of the reset button, or navigation. The emailExists state enables the reset
 * button, while emailNotExists or any edit to the email disables it, so each changed email must
 * pass a new check. After a successful send, a dialog appears and confirming it goes back.
 */
package com.lorveza.linduu.presentation.auth.restorePassword

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.SendNewPasswordModel
import com.lorveza.linduu.other.custom.extensions.onEnterKeyListener
import com.lorveza.linduu.other.custom.extensions.onTextChanged
import com.lorveza.linduu.other.custom.extensions.setupLanguage
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.validator.ValidationFailure
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import com.bravodex.mvvm.fragments.BaseFragment

import kotlinx.android.synthetic.main.fragment_restore_password.view.*

import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_restore_password)
class RestorePasswordFragment : BaseFragment<RestorePasswordViewState, RestorePasswordViewModel>() {

    private val viewModel: RestorePasswordViewModel by viewModel()

    override fun provideViewModel(): RestorePasswordViewModel = viewModel

    /**
     * Each field is read through its value, and a null field or value skips that branch, so
     * several branches can run in one pass in the order written. A later branch's dismissLoader
     * can therefore close a loader that showLoader drew earlier in the same pass.
     */
    override fun reflectState(viewState: RestorePasswordViewState) {

        viewState.drawRestorePasswordDialogState?.value?.let {
            dismissLoader()
            // The loader is dismissed even when success is false, but the dialog appears only when
            // success is true.
            if (it.success) drawRestorePasswordDialog()
        }

        viewState.emailError?.value?.let {
            dismissLoader()

            // Only a ValidationFailure shows its message; any other value just closes the loader.
            if (it is ValidationFailure) setEmailValidationResult(false, it.errorMessage)
        }

        viewState.showLoader?.value?.let { drawLoader() }

        viewState.emailExists?.value?.let {
            dismissLoader()
            setEmailValidationResult(true)
            setEnablePasswordButton(true)
        }

        viewState.emailNotExists?.value?.let {
            dismissLoader()
            setEmailValidationResult(false, getString(R.string.error_email_does_not_exist))
            setEnablePasswordButton(false)
        }

        viewState.goToLoginScreen?.value?.let { goToLoginScreen() }

        viewState.goToLanguageScreen?.value?.let { goToLanguageScreen() }
    }

    private fun goToLanguageScreen() {
        findNavController().navigate(R.id.languageFragment)
    }

    private fun goToLoginScreen() {
        findNavController().navigate(R.id.loginFragment)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        setupLanguage(requireView().tvLanguage)
        setupOnClickListeners()
    }

    private fun setupOnClickListeners() {

        requireView().vBackButtonClickArea.setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().btnResetPassword.setOnClickListener {
            viewModel.sendNewPassword(SendNewPasswordModel(requireView().etEmail!!.text.toString()))
        }

        // The check runs only when the enter key is pressed, not on each keystroke.
        requireView().etEmail.onEnterKeyListener(requireActivity()) {
            viewModel.validateField(requireView().etEmail.text.toString())
        }

        // Disabling the button on each edit means an existence check done for earlier text cannot
        // enable a reset for the new text.
        requireView().etEmail.onTextChanged {
            setEnablePasswordButton(false)
        }

        requireView().tvRegistration.setOnClickListener {
            viewModel.loginScreenRequested()
        }
        requireView().tvLanguage.setOnClickListener {
            viewModel.languageScreenRequested()
        }
    }

    /**
     * When valid, the check icon goes in the end drawable slot and the info text is cleared; when
     * invalid, the clear icon and errorText are shown.
     */
    private fun setEmailValidationResult(isEmailValid: Boolean, errorText: String? = null) {
        if (isEmailValid) {
            requireView().etEmail!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_circle, 0)
            requireView().tvEmailInfo!!.text = ""
        } else {
            requireView().etEmail!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_circle, 0)
            requireView().tvEmailInfo!!.text = errorText
        }
    }

    private fun clearEmailValidation() {
        requireView().etEmail!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        requireView().tvEmailInfo!!.text = getString(R.string.enter_your_email)
    }

    private fun setEnablePasswordButton(isEnable: Boolean) {
        requireView().btnResetPassword!!.isEnabled = isEnable
    }

    /**
     * Confirming the dialog calls onBackPressed, which leaves this screen.
     */
    private fun drawRestorePasswordDialog() {
        requireContext().showAlertDialog(
            getString(R.string.send_new_password),
            false
        ) { _, _ ->
            activity?.onBackPressed()
        }
    }

    /**
     * The loader is registered so that dismissAndClearDialogs in dismissLoader can close it later.
     */
    private fun drawLoader() = registerDialog(Loader.show(requireContext()))

    private fun dismissLoader() = this.dismissAndClearDialogs()
}
