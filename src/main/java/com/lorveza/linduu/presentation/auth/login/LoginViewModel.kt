/*
 * Drives the login screen: it checks the typed username and password, runs email/password login or
 * Facebook/Google token login, and turns each outcome into actions sent through dispatchAction.
 * Field checks dispatch a ValidateEmailAction or ValidatePasswordAction for each field they check,
 * and they gate the login call. Every login path has the same shape: the sign-in use case runs,
 * then a fetch of the current user picks the next screen. Each stream starts with a loader action,
 * maps any error to ShowErrorAction, and hands its subscription to registerDisposables.
 */
package com.lorveza.linduu.presentation.auth.login

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.models.dataModels.SocialLoginDataModel
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.LoginUseCase
import com.lorveza.linduu.domain.useCases.SocialLoginOrRegisterUserUseCase
import com.lorveza.linduu.other.resourceProviders.ResourceProvider
import com.lorveza.linduu.other.validator.FieldsValidator
import com.lorveza.linduu.other.validator.ValidationFailure
import com.lorveza.linduu.other.validator.ValidationSuccess
import com.lorveza.linduu.presentation.auth.login.actions.GoToLanguageScreenAction
import com.lorveza.linduu.presentation.auth.login.actions.GoToMainScreenAction
import com.lorveza.linduu.presentation.auth.login.actions.GoToRegistrationLocationScreenAction
import com.lorveza.linduu.presentation.auth.login.actions.GoToRegistrationScreenAction
import com.lorveza.linduu.presentation.auth.login.actions.GoToRestorePasswordScreenAction
import com.lorveza.linduu.presentation.auth.login.actions.GoToUserNameScreenAction
import com.lorveza.linduu.presentation.auth.login.actions.ShowErrorAction
import com.lorveza.linduu.presentation.auth.login.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.auth.login.actions.SuccessSignInAction
import com.lorveza.linduu.presentation.auth.login.actions.SuccessSignUpAction
import com.lorveza.linduu.presentation.auth.login.actions.ValidateEmailAction
import com.lorveza.linduu.presentation.auth.login.actions.ValidatePasswordAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

/**
 * Dependencies come in through the constructor; getCurrentUserUseCase is public while the others
 * are private.
 */
class LoginViewModel(
    private val validator: FieldsValidator,
    private val resourceProvider: ResourceProvider,
    private val loginUseCase: LoginUseCase,
    val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val socialLoginOrRegisterUserUseCase: SocialLoginOrRegisterUserUseCase
) : BaseViewModel<LoginViewState>() {

    override fun getInitialState() = LoginViewState()

    fun languageScreenRequested() {
        dispatchAction(GoToLanguageScreenAction())
    }

    /**
     * The && short-circuits, so a blank username stops here: only the email error is dispatched,
     * the password is not checked, and login is not started. A null username or hash becomes ""
     * and so counts as blank.
     */
    fun validateField(data: LoginUserModel) {
        if (isNotEmptyEmailField(data.username.orEmpty()) &&
            validatePassword(data.hash.orEmpty())
        ) login(data)
    }

    fun registrationScreenRequested() {
        dispatchAction(GoToRegistrationScreenAction())
    }

    /**
     * Returns true and dispatches a success only when the validator finds the field not blank;
     * otherwise it dispatches the empty-field message and returns false. Only blankness is checked
     * here, not the email's format.
     */
    fun isNotEmptyEmailField(email: String): Boolean {
        return if (!validator.isFieldBlank(email)) {
            dispatchAction(ValidateEmailAction(ValidationSuccess(true)))
            true
        } else {
            dispatchAction(
                ValidateEmailAction(
                    ValidationFailure(resourceProvider.getString(R.string.error_empty_field_text))
                )
            )
            false
        }
    }

    /**
     * Blankness is checked before length, so "" reports the empty-field message rather than the
     * short-password one. A non-blank value that fails isPasswordLongEnough reports the
     * short-password message. Each call dispatches exactly one ValidatePasswordAction and returns
     * the matching boolean.
     */
    fun validatePassword(password: String): Boolean {
        return when {
            !validator.isFieldBlank(password)
            -> {
                when {
                    validator.isPasswordLongEnough(password) -> {
                        dispatchAction(ValidatePasswordAction(ValidationSuccess(true)))
                        true
                    }
                    else -> {
                        dispatchAction(
                            ValidatePasswordAction(
                                ValidationFailure(
                                    resourceProvider.getString(R.string.error_short_password)
                                )
                            )
                        )
                        false
                    }
                }
            }
            else -> {
                dispatchAction(
                    ValidatePasswordAction(
                        ValidationFailure(
                            resourceProvider.getString(R.string.error_empty_field_text)
                        )
                    )
                )
                false
            }
        }
    }

    private fun login(data: LoginUserModel) {
        val disposable = loginUseCase.start(data)
            .flatMap {
                // The login result itself is not read; the user fetch runs only after sign-in
                // succeeds. An error in either step skips this map and reaches onErrorReturn.
                getCurrentUserUseCase.start().map {
                    if (it.isNotEmpty()) {
                        // SuccessSignInAction is dispatched directly inside map, so it goes out
                        // before GoToMainScreenAction, which travels down the stream to subscribe.
                        dispatchAction(SuccessSignInAction())
                        GoToMainScreenAction()
                    } else {
                        // An empty user still needs registration, so the entered password is
                        // carried forward with the username.
                        GoToRegistrationLocationScreenAction(
                            UserRegistrationDataModel(
                                email = it.email,
                                userName = it.username,
                                password = data.hash
                            )
                        )
                    }
                }
            }
            .onErrorReturn {
                // Any error becomes a ShowErrorAction carrying the throwable, so the subscriber
                // receives an action instead of an error signal. startWith puts ShowLoaderAction
                // ahead of every other emitted action.
                ShowErrorAction(it)
            }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(::dispatchAction)

        // The subscription is handed to registerDisposables rather than dropped.
        registerDisposables(disposable)
    }

    fun goToRestorePasswordScreen() {
        dispatchAction(GoToRestorePasswordScreenAction())
    }

    /**
     * Sends the Facebook access token with provider "facebook". The rest of the chain matches
     * login, except that an empty user leads to the username screen instead of the registration
     * location screen.
     */
    fun onFacebookLoginRequested(accessToken: String) {
        val disposable = socialLoginOrRegisterUserUseCase.start(
            SocialLoginDataModel(
                token = accessToken,
                provider = "facebook"
            )
        )
            .flatMap {
                getCurrentUserUseCase.start().map {
                    if (it.isNotEmpty()) {
                        dispatchAction(SuccessSignInAction())
                        GoToMainScreenAction()
                    } else {
                        // isNew is nullable; only an explicit true counts as a fresh sign-up,
                        // while null or false goes straight to the username screen.
                        if (it.isNew == true) {
                            dispatchAction(SuccessSignUpAction())
                        }
                        // Only the access token is carried forward here; email, username and
                        // password are not set by this call.
                        GoToUserNameScreenAction(
                            UserRegistrationDataModel(
                                token = accessToken
                            )
                        )
                    }
                }
            }
            .onErrorReturn {
                ShowErrorAction(it)
            }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(::dispatchAction)

        registerDisposables(disposable)
    }

    /**
     * The Google ID token travels in the token field, with "google" telling the use case how
     * to read it.
     */
    fun onGoogleLoginRequested(idToken: String) {
        // Follows the same chain as onFacebookLoginRequested and differs only in the provider
        // string and in which token is passed forward.
        val disposable = socialLoginOrRegisterUserUseCase.start(
            SocialLoginDataModel(
                token = idToken,
                provider = "google"
            )
        )
            .flatMap {
                getCurrentUserUseCase.start().map {
                    if (it.isNotEmpty()) {
                        dispatchAction(SuccessSignInAction())
                        GoToMainScreenAction()
                    } else {
                        if (it.isNew == true) {
                            dispatchAction(SuccessSignUpAction())
                        }
                        GoToUserNameScreenAction(
                            UserRegistrationDataModel(
                                token = idToken
                            )
                        )
                    }
                }
            }
            .onErrorReturn {
                ShowErrorAction(it)
            }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(::dispatchAction)

        registerDisposables(disposable)
    }
}
