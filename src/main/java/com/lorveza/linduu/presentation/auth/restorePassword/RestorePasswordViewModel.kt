/*
 * Turns screen events on a restore-password screen into actions handed to dispatchAction, typed
 * against RestorePasswordViewState. validateField runs two local checks before any remote call,
 * and each check dispatches its own error when it fails. The email lookup and the new-password
 * request build their streams the same way: a loader action first, then either the mapped result
 * or a ShowErrorAction, switched through async and handed to registerDisposables.
 */
package com.lorveza.linduu.presentation.auth.restorePassword

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.SendNewPasswordModel
import com.lorveza.linduu.domain.models.dataModels.ValidateEmailModel
import com.lorveza.linduu.domain.useCases.SendNewPasswordUseCase
import com.lorveza.linduu.domain.useCases.ValidateEmailUseCase
import com.lorveza.linduu.other.resourceProviders.ResourceProvider
import com.lorveza.linduu.other.validator.FieldsValidator
import com.lorveza.linduu.other.validator.ValidationFailure
import com.lorveza.linduu.presentation.auth.restorePassword.actions.DrawEmailExistAction
import com.lorveza.linduu.presentation.auth.restorePassword.actions.DrawEmailNotExistAction
import com.lorveza.linduu.presentation.auth.restorePassword.actions.DrawLoaderAction
import com.lorveza.linduu.presentation.auth.restorePassword.actions.DrawRestorePasswordDialogAction
import com.lorveza.linduu.presentation.auth.restorePassword.actions.GoToLanguageScreenAction
import com.lorveza.linduu.presentation.auth.restorePassword.actions.GoToLoginScreenAction
import com.lorveza.linduu.presentation.auth.restorePassword.actions.ShowEmailErrorAction
import com.lorveza.linduu.presentation.auth.restorePassword.actions.ShowErrorAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class RestorePasswordViewModel(
    private val validator: FieldsValidator,
    private val resourceProvider: ResourceProvider,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val sendNewPasswordUseCase: SendNewPasswordUseCase
) : BaseViewModel<RestorePasswordViewState>() {
    /**
     * Every field of a freshly built RestorePasswordViewState defaults to null, so the screen
     * starts with nothing to draw.
     */
    override fun getInitialState(): RestorePasswordViewState {
        return RestorePasswordViewState()
    }

    fun languageScreenRequested() {
        dispatchAction(GoToLanguageScreenAction())
    }

    /**
     * The when stops at the first failing check, so at most one error is dispatched per call. The
     * blank check runs first, so an empty string gets error_empty_field_text rather than
     * error_wrong_email. Only input that passes both checks reaches validateEmailUseCase.
     */
    fun validateField(email: String) {
        when {
            !isNotEmptyEmailField(email) -> return
            !isEmailValid(email) -> return
            else -> {
                val currentModel = ValidateEmailModel(email)
                checkEmailField(currentModel)
            }
        }
    }

    fun loginScreenRequested() {
        dispatchAction(GoToLoginScreenAction())
    }

    /**
     * The Boolean is returned only to stop validateField. The user-facing error is dispatched here
     * as a side effect before false is returned.
     */
    private fun isEmailValid(email: String): Boolean {
        return when {
            validator.isEmailValid(email) -> {
                true
            }
            else -> {
                val emailError = ValidationFailure<Boolean>(resourceProvider.getString(R.string.error_wrong_email))
                dispatchAction(ShowEmailErrorAction(emailError))
                false
            }
        }
    }

    /**
     * This follows the same pattern as isEmailValid, but uses the empty-field message.
     */
    private fun isNotEmptyEmailField(email: String): Boolean {
        return when {
            !validator.isFieldBlank(email)
            -> true
            else -> {
                val emailError =
                    ValidationFailure<Boolean>(resourceProvider.getString(R.string.error_empty_field_text))
                dispatchAction(ShowEmailErrorAction(emailError))
                false
            }
        }
    }

    /**
     * onErrorReturn turns a failed lookup into a ShowErrorAction instead of an error signal.
     * startWith puts DrawLoaderAction ahead of the result, so the subscriber always receives the
     * loader action before the exists, not-exists or error action.
     */
    private fun checkEmailField(validateEmailModel: ValidateEmailModel) {
        registerDisposables(
            validateEmailUseCase
                .start(validateEmailModel)
                .map {
                    // an id of -8 means the email is already known
                    if (it.id == -8) DrawEmailExistAction() else DrawEmailNotExistAction()
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(DrawLoaderAction())
                .async()
                .subscribe(this::dispatchAction)
        )
    }

    /**
     * The model goes to the use case unchecked. Unlike validateField, this method runs no blank or
     * format check before the request.
     */
    fun sendNewPassword(restorePasswordModel: SendNewPasswordModel) {
        registerDisposables(
            sendNewPasswordUseCase
                .start(restorePasswordModel)
                .map<ViewStateAction<RestorePasswordViewState>> {
                    // The explicit type argument on map widens the stream to ViewStateAction, so
                    // ShowErrorAction and DrawLoaderAction can be emitted alongside the dialog
                    // action.
                    DrawRestorePasswordDialogAction(it)
                }
                .onErrorReturn {
                    ShowErrorAction(it)
                }
                .startWith(DrawLoaderAction())
                .async()
                .subscribe(this::dispatchAction)
        )
    }
}
