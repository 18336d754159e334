/*
 * Drives the username step of registration: it checks that the field is not blank, asks
 * ValidateUserNameUseCase whether the name is acceptable, and reports each outcome by dispatching
 * view-state actions through the base view model. Every Rx chain is passed to registerDisposables.
 * validateField is the submit path: a successful check with no token leads to registerUser, which
 * then navigates to the location screen, while a successful check with a token navigates directly.
 * checkUserNameField only validates and shows a loader meanwhile, without navigating.
 */
package com.lorveza.linduu.presentation.auth.registration.username

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.RegisterUserModel
import com.lorveza.linduu.domain.models.dataModels.ValidateUserNameModel
import com.lorveza.linduu.domain.useCases.RegisterUserUseCase
import com.lorveza.linduu.domain.useCases.ValidateUserNameUseCase
import com.lorveza.linduu.other.resourceProviders.ResourceProvider
import com.lorveza.linduu.other.validator.FieldsValidator
import com.lorveza.linduu.other.validator.ValidationFailure
import com.lorveza.linduu.presentation.auth.registration.username.actions.DismissLoaderAction
import com.lorveza.linduu.presentation.auth.registration.username.actions.DrawLoaderAction
import com.lorveza.linduu.presentation.auth.registration.username.actions.DrawRegisterSuccessAction
import com.lorveza.linduu.presentation.auth.registration.username.actions.GoBackAction
import com.lorveza.linduu.presentation.auth.registration.username.actions.GoToMainRegistrationScreenAction
import com.lorveza.linduu.presentation.auth.registration.username.actions.GoToRegistrationLocationScreenAction
import com.lorveza.linduu.presentation.auth.registration.username.actions.ShowErrorAction
import com.lorveza.linduu.presentation.auth.registration.username.actions.ShowUserNameErrorAction
import com.lorveza.linduu.presentation.auth.registration.username.actions.ValidateNameAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class UserNameViewModel(
    private val validator: FieldsValidator,
    private val resourceProvider: ResourceProvider,
    private val validateUserNameUseCase: ValidateUserNameUseCase,
    private val registerUserUseCase: RegisterUserUseCase
) : BaseViewModel<UserNameViewState>() {

    override fun getInitialState() = UserNameViewState()

    fun backButtonRequested() {
        dispatchAction(
            GoBackAction()
        )
    }

    fun mainRegistrationRequested() {
        dispatchAction(
          GoToMainRegistrationScreenAction()
        )
    }


    fun validateField(userModel: RegisterUserModel, token: String?) {
        // A null username is treated as an empty string, so it counts as blank and only the
        // empty-field error is shown, without calling the use case.
        isNotEmptyUserNameField(userModel.username ?: "").let {
            if (it) validateUserName(userModel, token)
        }
    }

    private fun validateUserName(registerUserModel: RegisterUserModel, token: String?) {
       registerDisposables(
       validateUserNameUseCase.start(
            ValidateUserNameModel(registerUserModel.username)
        )
            .async()
            .subscribe({ model ->
                dispatchAction(
                    ValidateNameAction(model)
                )
                // There are three outcomes here. Success with a null or empty token registers the
                // user first. Success with a token goes straight to the location screen with the
                // same model. A failed check only dismisses the loader, since the
                // ValidateNameAction above already carries the result.
                if (model.success && token.isNullOrEmpty()) {
                    registerUser(registerUserModel)
                } else {
                    if (model.success && !token.isNullOrEmpty())
                        dispatchAction(
                            GoToRegistrationLocationScreenAction(
                                registerUserModel
                            )
                        )
                    else dispatchAction(
                        DismissLoaderAction()
                    )
                }
            }, {
                // On error the loader is dismissed first and then the error is shown; no
                // navigation happens.
                dispatchAction(DismissLoaderAction())
                dispatchAction(ShowErrorAction(it))
            })
       )
    }

    fun checkUserNameField(username: String) {
        isNotEmptyUserNameField(username).let {
            if (it) {
                // Both the validation result and any error are mapped to actions, so the stream
                // ends with an action rather than an error. DrawLoaderAction is emitted first,
                // before the result arrives.
                registerDisposables(
                validateUserNameUseCase.start(
                    ValidateUserNameModel(username)
                )
                    .map<ViewStateAction<UserNameViewState>> { ValidateNameAction(it) }
                    .onErrorReturn { ShowErrorAction(it) }
                    .async()
                    .startWith(DrawLoaderAction())
                    .subscribe(this::dispatchAction)
                )
            }
        }
    }


    /**
     * Returns true when the validator reports the name is not blank. Otherwise it dispatches the
     * empty-field error as a side effect and returns false.
     */
    private fun isNotEmptyUserNameField(username: String): Boolean =
        validator.isFieldBlank(username).let {
            if (!it) true
            else {
                dispatchAction(
                    ShowUserNameErrorAction(
                        ValidationFailure(
                            resourceProvider.getString(R.string.error_empty_field_text)
                        )
                    )
                )
                false
            }
        }

    private fun registerUser(registerUserModel: RegisterUserModel) {
            registerDisposables(
            registerUserUseCase.start(registerUserModel)
                .map<ViewStateAction<UserNameViewState>> {
                    // DrawRegisterSuccessAction is dispatched directly inside map as a side
                    // effect, and then the navigation action is emitted through the stream. Errors
                    // become ShowErrorAction instead of navigating.
                    dispatchAction(DrawRegisterSuccessAction())
                    GoToRegistrationLocationScreenAction(registerUserModel)
                }.onErrorReturn { ShowErrorAction(it) }
                .startWith(DrawLoaderAction())
                .async()
                .subscribe(this::dispatchAction)
            )
    }

}
