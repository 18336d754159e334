/*
 * Handles the email, password and repeat-password step of registration, checking each field
 * locally and then asking a remote email check whether the address can be used. Every outcome
 * becomes an action sent through dispatchAction: field errors, loader show and hide, results and
 * navigation. validateField runs the local checks in a fixed order and starts the remote check
 * only when all pass. checkEmailField runs the same remote check on the email alone and only
 * reports the result, without moving to another screen.
 */
package com.lorveza.linduu.presentation.auth.registration.email

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.ValidateEmailModel
import com.lorveza.linduu.domain.useCases.ValidateEmailUseCase
import com.lorveza.linduu.other.resourceProviders.ResourceProvider
import com.lorveza.linduu.other.validator.FieldsValidator
import com.lorveza.linduu.other.validator.ValidationFailure
import com.lorveza.linduu.other.validator.ValidationSuccess
import com.lorveza.linduu.presentation.auth.registration.email.actions.DismissLoaderAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.DrawEmailExistAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.DrawEmailNotAllowedAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.GoToLanguageScreenAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.GoToLoginScreenAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.GoToUserNameScreenAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.ShowEmailErrorAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.ShowErrorAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.ValidateEmailAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.ValidatePasswordAction
import com.lorveza.linduu.presentation.auth.registration.email.actions.ValidateRepeatPasswordAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class RegistrationEmailViewModel(
    private val validator: FieldsValidator,
    private val resourceProvider: ResourceProvider,
    private val validateEmailUseCase: ValidateEmailUseCase
) : BaseViewModel<RegistrationEmailViewState>() {

    override fun getInitialState(): RegistrationEmailViewState {
        return RegistrationEmailViewState()
    }

    // Navigation

    fun languageScreenRequested() {
        dispatchAction(GoToLanguageScreenAction())
    }

    /**
     * The checks are joined with &&, so the first failure stops the rest: a blank email stops
     * before the password checks, and their earlier error state is left unchanged.
     */
    fun validateField(email: String, password: String, repeatPassword: String) {
        if (isNotEmptyEmailField(email) && isEmailValid(email)
            && validatePassword(password)
            && validateRepeatPassword(password, repeatPassword)
        )
            validateEmail(ValidateEmailModel(email))
    }

    fun loginScreenRequested() {
        dispatchAction(GoToLoginScreenAction())
    }

    // Validation

    private fun validateEmail(validateEmailModel: ValidateEmailModel) {
        // Each result first sends ValidateEmailAction, then becomes one follow-up action: success
        // gives GoToUserNameScreenAction, id -22 gives DrawEmailNotAllowedAction, id -8 gives
        // DrawEmailExistAction, and any other id gives DismissLoaderAction. For example, success
        // false with id -8 sends ValidateEmailAction and then DrawEmailExistAction.
        registerDisposables(
            validateEmailUseCase.start(validateEmailModel)
                .map {
                    dispatchAction(ValidateEmailAction(it))
                    if (it.success)
                        GoToUserNameScreenAction()
                    else
                        when (it.id) {
                            -22 -> DrawEmailNotAllowedAction()
                            -8 -> DrawEmailExistAction()
                            else -> DismissLoaderAction()
                        }
                }
                .onErrorReturn {
                    // A failure is turned into an action instead of an error, so the subscriber
                    // still receives something it can dispatch.
                    ShowErrorAction(it)
                }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    fun checkEmailField(email: String) {
        if (isNotEmptyEmailField(email) && isEmailValid(email)) {
            // The loader is shown on subscribe and hidden when the stream terminates, whether it
            // succeeds or fails, so no branch has to dismiss it itself.
            registerDisposables(
                validateEmailUseCase
                    .start(ValidateEmailModel(email))
                    .async()
                    .doOnSubscribe { dispatchAction(ShowLoaderAction()) }
                    .doOnTerminate { dispatchAction(DismissLoaderAction()) }
                    .subscribe({
                        dispatchAction(ValidateEmailAction(it))
                    }, {
                        dispatchAction(ShowErrorAction(it))
                    })
            )
        }
    }

    private fun isNotEmptyEmailField(email: String): Boolean {
        // A non-blank email clears the email error here; isEmailValid reports only failures and
        // relies on this clear having run first. The value returned by dispatchAction is ignored,
        // and run supplies the Boolean.
        return if (!validator.isFieldBlank(email))
            dispatchAction(ShowEmailErrorAction(ValidationSuccess(true))).run { true }
        else
            dispatchAction(
                ShowEmailErrorAction(
                    ValidationFailure(resourceProvider.getString(R.string.error_empty_field_text)
                    )
                )
            ).run { false }
    }

    private fun isEmailValid(email: String): Boolean {
        return if (validator.isEmailValid(email))
            true
        else
            dispatchAction(
                ShowEmailErrorAction(
                    ValidationFailure(resourceProvider.getString(R.string.enter_your_email)
                    )
                )
            ).run { false }
    }

    /**
     * A blank password gets the empty-field error, a non-blank but short one gets the
     * short-password error, and only a long enough password succeeds.
     */
    fun validatePassword(password: String): Boolean {
        if (!validator.isFieldBlank(password)) {
            if (validator.isPasswordLongEnough(password)) {
                dispatchAction(ValidatePasswordAction(ValidationSuccess(true)))
                return true
            }

            dispatchAction(
                ValidatePasswordAction(
                    ValidationFailure(
                        resourceProvider.getString(R.string.error_short_password)
                    )
                )
            )
        } else {
            dispatchAction(
                ValidatePasswordAction(
                    ValidationFailure(
                        resourceProvider.getString(R.string.error_empty_field_text)
                    )
                )
            )

        }

        return false
    }

    fun validateRepeatPassword(password: String, repeatPassword: String): Boolean {
        // The two values must match exactly, including case. Two empty values match here, but
        // validateField checks the password for blankness before this runs.
        return if (password == repeatPassword)
            dispatchAction(ValidateRepeatPasswordAction(ValidationSuccess(true))).run { true }
        else
            dispatchAction(
                ValidateRepeatPasswordAction(
                    ValidationFailure(
                        resourceProvider.getString(R.string.repeat_your_password)
                    )
                )
            ).run { false }
    }
}
