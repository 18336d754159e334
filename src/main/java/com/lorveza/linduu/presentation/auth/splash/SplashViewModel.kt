/*
 * Drives the splash screen: a timed stream pushes progress steps into the view state, and its
 * completion starts a second stream that picks the destination. The login check's first value
 * decides the route. A logged-in user has the auth profile loaded before going to the main screen;
 * any other case goes to the welcome screen. Both subscriptions go to registerDisposables, and
 * each result reaches the state through dispatchAction.
 */
package com.lorveza.linduu.presentation.auth.splash

import com.lorveza.linduu.domain.models.dataModels.GetAuthProfileDataModel
import com.lorveza.linduu.domain.useCases.GetAuthProfileUseCase
import com.lorveza.linduu.domain.useCases.IsUserLoggedUseCase
import com.lorveza.linduu.presentation.auth.splash.actions.GoToMainScreenAction
import com.lorveza.linduu.presentation.auth.splash.actions.GoToWelcomeScreenAction
import com.lorveza.linduu.presentation.auth.splash.actions.ShowErrorAction
import com.lorveza.linduu.presentation.auth.splash.actions.ShowProgressBarAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class SplashViewModel(
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    private val getAuthProfileUseCase: GetAuthProfileUseCase
) : BaseViewModel<SplashViewState>() {

    /**
     * Ticks 0 to 99 come every 12 ms and are shifted by 500 ms, so the last step lands near 500 +
     * 99 × 12 = 1688 ms. Completion calls onSplashSceneFinished, and this also happens after
     * onErrorReturn emits ShowErrorAction.
     */
    init {
        // Emits progress steps 1..100, then decides where to navigate once finished
        registerDisposables(
            Observable.interval(0, PROGRESS_INTERVAL_PERIOD, TimeUnit.MILLISECONDS)
                .take(100)
                .delay(PROGRESS_DELAY_DURATION, TimeUnit.MILLISECONDS)
                .map<ViewStateAction<SplashViewState>> { ShowProgressBarAction(it.toInt() + 1) }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(
                    ::dispatchAction,
                    { },
                    ::onSplashSceneFinished
                )
        )
    }

    override fun getInitialState(): SplashViewState = SplashViewState()

    private fun onSplashSceneFinished() {
        registerDisposables(
            isUserLoggedUseCase.start()
                .take(1)
                .flatMap<ViewStateAction<SplashViewState>> { isUserLogged ->
                    when {
                        // Only an explicit true loads the profile, so false or null goes to
                        // welcome. Each profile emission maps to a main-screen action, and a
                        // profile error falls back to welcome rather than showing an error.
                        isUserLogged == true ->
                            getAuthProfileUseCase.start(GetAuthProfileDataModel(true))
                                .map<ViewStateAction<SplashViewState>> { GoToMainScreenAction() }
                                .onErrorReturn { GoToWelcomeScreenAction() }

                        else -> just(GoToWelcomeScreenAction())
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(::dispatchAction)
        )
    }
}
