/*
 * Turns the main screen's requests into actions on MainViewState. Rx chains run the use cases, map
 * each outcome to one action and pass it to dispatchAction on the thread that async picks.
 * Navigation requests dispatch at once. Each chain ends in onErrorReturn, so a failure becomes a
 * single ShowErrorAction and that chain stops. registerDisposables keeps each subscription with
 * the view model. A failed badge reset shows an error and does not open the chat, while the
 * conversations list opens the chat either way.
 */
package com.lorveza.linduu.presentation.main

import com.lorveza.linduu.domain.models.dataModels.GetAuthProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.dataModels.VerificationReceiptDataModel
import com.lorveza.linduu.domain.useCases.AreUserCredentialsSavedUseCase
import com.lorveza.linduu.domain.useCases.GetAuthProfileUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetUnreadCountsUseCase
import com.lorveza.linduu.domain.useCases.LogoutUseCase
import com.lorveza.linduu.domain.useCases.ResetChatBadgeUseCase
import com.lorveza.linduu.domain.useCases.SelectUserCredentialsUseCase
import com.lorveza.linduu.domain.useCases.VerificationReceiptUseCase
import com.lorveza.linduu.presentation.main.actions.CheckReceiptAction
import com.lorveza.linduu.presentation.main.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.actions.GoToFeedsScreenAction
import com.lorveza.linduu.presentation.main.actions.GoToGiftsScreenAction
import com.lorveza.linduu.presentation.main.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.actions.LogoutAction
import com.lorveza.linduu.presentation.main.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.actions.StartXmppServiceAction
import com.lorveza.linduu.presentation.main.actions.SuccessPurchaseAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.models.DisposableValue
import com.bravodex.mvvm.viewModels.BaseViewModel

class MainViewModel(
    private val resetChatBadgeUseCase: ResetChatBadgeUseCase,
    private val getUnreadCountsUseCase: GetUnreadCountsUseCase,
    private val selectUserCredentialsUseCase: SelectUserCredentialsUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val verificationReceiptUseCase: VerificationReceiptUseCase,
    private val getAuthProfileUseCase: GetAuthProfileUseCase,
    private val areUserCredentialsSavedUseCase: AreUserCredentialsSavedUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase
) : BaseViewModel<MainViewState>() {

    override fun getInitialState() = MainViewState()

    /** Saved credentials start the XMPP service and check a stored receipt of the current user; none log out. */
    fun checkUserCredentials() = registerDisposables(
        areUserCredentialsSavedUseCase.start()
            .flatMap<ViewStateAction<MainViewState>> { saved ->
                if (saved) getCurrentUserUseCase.start().take(1).map {
                    // take(1) keeps only the first current user, so a later emission of that
                    // stream starts nothing again. This action is dispatched directly as a side
                    // effect, so the XMPP start reaches the state before the CheckReceiptAction
                    // returned below.
                    dispatchAction(StartXmppServiceAction())
                    CheckReceiptAction(it.userId)
                } else just(LogoutAction())
            }
            .onErrorReturn { ShowErrorAction(it) }
            .async()
            .subscribe(::dispatchAction)
    )

    /**
     * A successful verification reloads the auth profile with GetAuthProfileDataModel(true) before
     * it reports success. An unsuccessful answer becomes ShowErrorAction with a Throwable that has
     * no message, and a thrown error goes down the onErrorReturn path.
     */
    fun verificationReceipt(model: VerificationReceiptDataModel) = registerDisposables(
        verificationReceiptUseCase.start(model)
            .flatMap<ViewStateAction<MainViewState>> {
                // SuccessPurchaseAction is mapped from the profile reload's emission, so the
                // purchase is reported only after the profile has been fetched.
                if (it.success) getAuthProfileUseCase.start(GetAuthProfileDataModel(true)).map { SuccessPurchaseAction() }
                else just(ShowErrorAction(Throwable()))
            }
            .onErrorReturn { ShowErrorAction(it) }
            .async()
            .subscribe(::dispatchAction)
    )

    /** The sender's messages are marked read and the unread counts fetched again, then the chat opens. */
    fun chatScreenRequested(model: UserDataModel) = registerDisposables(
        resetChatBadgeUseCase.start(UserIdParam(model.userId))
            .flatMap { getUnreadCountsUseCase.start() }
            .map<ViewStateAction<MainViewState>> { GoToChatScreenAction(model) }
            .onErrorReturn { ShowErrorAction(it) }
            .async()
            .subscribe(::dispatchAction)
    )

    /**
     * These navigation requests run no use case: each one dispatches its one-shot action straight
     * away on the caller's thread.
     */
    fun userProfileRequested(userId: Int) = dispatchAction(GoToUserScreenAction(userId))

    fun pokesScreenRequested() = dispatchAction(GoToPokesScreenAction())

    fun giftScreenRequested() = dispatchAction(GoToGiftsScreenAction())

    fun friendScreenRequested() = dispatchAction(GoToFriendRequestScreenAction())

    fun feedsScreenRequested() = dispatchAction(GoToFeedsScreenAction())
}

/**
 * File-private action that raises the one-shot goToPokesScreen flag; only pokesScreenRequested
 * uses it.
 */
private class GoToPokesScreenAction : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState) = oldState.copy(goToPokesScreen = DisposableValue(true))
}

/**
 * File-private action that raises the one-shot goToFriendRequestScreen flag; only
 * friendScreenRequested uses it.
 */
private class GoToFriendRequestScreenAction : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState) = oldState.copy(goToFriendRequestScreen = DisposableValue(true))
}
