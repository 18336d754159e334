/*
 * Change-password screen that validates the form, sends the passwords to its view model and draws
 * each state the view model emits. The button handler passes the current and new passwords on only
 * when the repeat field's check passes. Results come back through reflectState, which shows a
 * loader while the request runs. It dismisses every registered dialog before drawing a result
 * dialog or an error message. While the view exists, keyboard visibility switches the hosting
 * activity, which must implement ContainerWithMenu, in and out of full screen.
 */
package com.lorveza.linduu.presentation.main.changePassword

import android.content.Context
import android.os.Bundle
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.ChangePasswordDataModel
import com.lorveza.linduu.domain.models.responseModels.ChangePasswordResponseModel
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.fragments.ContainerWithMenu
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import kotlinx.android.synthetic.main.fragment_change_password.view.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_change_password)
class ChangePasswordFragment : BaseMenuFragment<ChangePasswordViewState, ChangePasswordViewModel>() {

    /**
     * Set in onAttach from the host context, before any keyboard event can reach it.
     */
    private lateinit var containerWithMenu: ContainerWithMenu

    /**
     * Handle for the keyboard listener; non-null only while a listener is registered.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    private val viewModel: ChangePasswordViewModel by viewModel()

    override fun provideViewModel() = viewModel

    /**
     * Checks the result, then the error, then the loader on each state; a null field or a null
     * value skips its branch.
     */
    override fun reflectState(viewState: ChangePasswordViewState) {
        viewState.drawData?.value?.let {
            dismissLoader()
            drawDialog(it)
        }
        viewState.showError?.value?.let {
            dismissLoader()
            drawError(it)
        }
        // Checked last, so a state carrying both a result and a loader flag would show the loader
        // again after the dismissal above.
        viewState.showLoader?.value?.let { drawLoader() }
    }

    private fun drawLoader() {
        // Registered so that dismissAndClearDialogs can close it later.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        showErrorMessage(requireContext(), throwable)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)

        requireView().titledRecycler.showRecyclerView(false)
        setupListeners()
    }

    private fun drawDialog(model: ChangePasswordResponseModel) {
        if (model.success) {
            showAlertDialog(requireContext(), getString(R.string.change_password_screen_password_changed_success))
        } else {
            // A failed result is told apart by its id: one id shows an alert, the other marks the
            // current-password field invalid, and any other id shows nothing.
            when (model.id) {
                -21 -> {
                    showAlertDialog(requireContext(), getString(R.string.error_current_pass_empty))
                }
                -36 -> {
                    requireView().etCurrentPass.invalidText()
                }
            }
        }
    }

    private fun setupListeners() {

        requireView().btnChangePass.setOnClickListener {
            // If the repeat field's check against the new password fails, no request is sent.
            if (requireView().etRepeatNewPass.areTextsValidate(requireView().etNewPass.getText())) {

                viewModel.changePassword(
                    ChangePasswordDataModel(
                        requireView().etCurrentPass.getText(),
                        requireView().etNewPass.getText()
                    )
                )
            }
        }

        // Drops any earlier listener first, so rendering the view again does not leave two
        // listeners toggling full screen.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity(),
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    containerWithMenu.setFullScreen(isOpen)
                }
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement ContainerWithMenu.
        containerWithMenu = context as ContainerWithMenu
    }

    override fun onDestroyView() {
        // Unregistering here stops keyboard events from reaching a fragment whose view is gone.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }
}
