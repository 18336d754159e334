/*
 * Turns the registration-choice screen's events into actions dispatched through BaseViewModel.
 * Button events dispatch a navigation action directly. A Facebook or Google token starts a
 * reactive chain that logs in or registers with that token, then loads the current user and picks
 * the next screen. Each emission of that chain, starting with a loader action and including any
 * error, is passed to dispatchAction, and the subscription is handed to registerDisposables.
 */
package com.lorveza.linduu.presentation.auth.registration.choose

import com.lorveza.linduu.domain.models.dataModels.SocialLoginDataModel
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.SocialLoginOrRegisterUserUseCase
import com.lorveza.linduu.presentation.auth.registration.choose.actions.GoToLanguageScreenAction
import com.lorveza.linduu.presentation.auth.registration.choose.actions.GoToMainScreenAction
import com.lorveza.linduu.presentation.auth.registration.choose.actions.GoToRegistrationEmailScreenAction
import com.lorveza.linduu.presentation.auth.registration.choose.actions.GoToUserNameScreenAction
import com.lorveza.linduu.presentation.auth.registration.choose.actions.ShowErrorAction
import com.lorveza.linduu.presentation.auth.registration.choose.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.auth.registration.choose.actions.SuccessSignInAction
import com.lorveza.linduu.presentation.auth.registration.choose.actions.SuccessSignUpAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class RegistrationChooseViewModel(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val socialLoginOrRegisterUserUseCase: SocialLoginOrRegisterUserUseCase
) : BaseViewModel<RegistrationChooseViewState>() {
    override fun getInitialState() = RegistrationChooseViewState()

    fun languageScreenRequested() {
        dispatchAction(GoToLanguageScreenAction())
    }

    fun onRegistrationEmailButtonClicked() {
        dispatchAction(GoToRegistrationEmailScreenAction())
    }

    /**
     * The Facebook chain has no take(1), so each emission of the login use case fetches the user
     * again and leads to another navigation action.
     */
    fun onFacebookLoginRequested(accessToken: String) {
        socialLoginOrRegisterUserUseCase.start(
            SocialLoginDataModel(token = accessToken, provider = "facebook")
        ).flatMap {
            getCurrentUserUseCase.start().map { user ->
                when {
                    // A user passing isNotEmpty goes to the main screen. SuccessSignInAction is
                    // dispatched directly as a side effect before the navigation action is emitted
                    // down the chain.
                    user.isNotEmpty() -> {
                        dispatchAction(SuccessSignInAction())
                        GoToMainScreenAction()
                    }
                    else -> {
                        // isNew is compared with true, so a null flag counts as not new: it skips
                        // the sign-up action but still leads to the user-name screen.
                        if (user.isNew == true) {
                            dispatchAction(SuccessSignUpAction())
                        }
                        // The same social token is carried into the user-name step inside the
                        // registration model.
                        GoToUserNameScreenAction(
                            UserRegistrationDataModel(token = accessToken)
                        )
                    }
                }
            }
        }
            .onErrorReturn {
                // An error from either use case becomes a single ShowErrorAction and completes the
                // stream, so no navigation action follows it.
                ShowErrorAction(it)
            }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(::dispatchAction)
            .also(::registerDisposables)
    }

    /**
     * Works like the Facebook flow, except that only the first emission of the login use case is
     * used.
     */
    fun onGoogleLoginRequested(idToken: String) {
        socialLoginOrRegisterUserUseCase.start(
            SocialLoginDataModel(token = idToken, provider = "google")
        )
            .take(1)
            .flatMap {
                getCurrentUserUseCase.start().map { user ->
                    when {
                        user.isNotEmpty() -> {
                            dispatchAction(SuccessSignInAction())
                            GoToMainScreenAction()
                        }
                        else -> {
                            if (user.isNew == true) {
                                dispatchAction(SuccessSignUpAction())
                            }
                            GoToUserNameScreenAction(
                                UserRegistrationDataModel(token = idToken)
                            )
                        }
                    }
                }
            }
            .onErrorReturn {
                ShowErrorAction(it)
            }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(::dispatchAction)
            .also(::registerDisposables)
    }
}
