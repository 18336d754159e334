/*
 * Turns use-case streams into view-state actions that are all fed through dispatchAction, starting
 * from an empty NotificationsViewState. Every subscription is handed to registerDisposables, and
 * errors become ShowErrorAction instead of terminating the stream. Badge reset and unread-push
 * updates surround their work with show/dismiss loader actions, while shaking and feed loading do
 * not. The getFeeds method keeps paging state in lastSize and currentPage, so successive calls
 * walk forward through pages.
 */
package com.lorveza.linduu.presentation.main.notifications

import com.lorveza.linduu.domain.models.dataModels.FeedsDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.useCases.GetFeedsUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.domain.useCases.ResetBadgeUseCase
import com.lorveza.linduu.domain.useCases.UpdateUnreadPushesUseCase
import com.lorveza.linduu.presentation.main.notifications.actions.DismissLoaderAction
import com.lorveza.linduu.presentation.main.notifications.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.notifications.actions.DrawShakingRequestSuccessAction
import com.lorveza.linduu.presentation.main.notifications.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.notifications.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.notifications.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.notifications.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class NotificationsViewModel(
    private val getFeedsUseCase: GetFeedsUseCase,
    private val updateUnreadPushesUseCase: UpdateUnreadPushesUseCase,
    private val shakeProfileUseCase: GetShakeProfileUseCase,
    private val resetBadgeUseCase: ResetBadgeUseCase
) : BaseViewModel<NotificationsViewState>() {

    /**
     * Runs once per view model creation. ShowLoaderAction is emitted first through startWith, and
     * each success of the badge reset then maps to DismissLoaderAction.
     */
    init {
        registerDisposables(
            resetBadgeUseCase
                .start()
                .map<ViewStateAction<NotificationsViewState>> { DismissLoaderAction() }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction)
        )
    }

    override fun getInitialState(): NotificationsViewState = NotificationsViewState()

    /**
     * Follows the same loader pattern as the badge reset in init, with the given count passed
     * straight to the use case.
     */
    fun updateUnreadPushes(count: Int) {
        registerDisposables(
            updateUnreadPushesUseCase
                .start(count)
                .map<ViewStateAction<NotificationsViewState>> { DismissLoaderAction() }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction)
        )
    }

    fun userProfileRequested(userId: Int) {
        dispatchAction(GoToUserScreenAction(UserDataModel(userId)))
    }

    /**
     * No loader is shown for this request. The result's success flag chooses between navigating to
     * the returned user and drawing the result message.
     */
    fun shakingRequested() {
        registerDisposables(
            shakeProfileUseCase
                .start()
                .map<ViewStateAction<NotificationsViewState>> {
                    if (it.success) {
                        // This is dispatched directly from inside map, so the success drawing
                        // happens before the GoToUserScreenAction produced below reaches
                        // subscribe.
                        dispatchAction(DrawShakingRequestSuccessAction())
                        // Unlike userProfileRequested, the profile is opened with shake set.
                        GoToUserScreenAction(UserDataModel(it.data.userId, shake = true))
                    } else {
                        DrawUnSuccessAction(it.message)
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(this::dispatchAction)
        )
    }

    /**
     * lastSize starts at 10 so the first getFeeds call always issues a request, beginning at page
     * 0.
     */
    private var lastSize = 10
    private var currentPage = 0

    fun getFeeds() {
        // A page with fewer than 10 feeds means there is nothing more to load
        if (lastSize < 10) {
            // Once paging is exhausted, every later call dispatches an empty list without
            // contacting the use case.
            dispatchAction(DrawDataAction(listOf()))
            return
        } else {
            // The limit sent is the previous page's size. For example, pages returning 10, 10,
            // then 4 items request pages 0, 1 and 2 with limit 10. After that, lastSize is 4 and
            // currentPage is 3, so the next call takes the empty-list branch.
            registerDisposables(
                getFeedsUseCase
                    .start(
                        FeedsDataModel(
                            page = currentPage,
                            limit = lastSize
                        )
                    )
                    .doOnNext {
                        // The counters move only when a page arrives. A failed request leaves them
                        // unchanged, so calling getFeeds again retries the same page.
                        currentPage++
                        lastSize = it.size
                    }
                    .map<ViewStateAction<NotificationsViewState>> { DrawDataAction(it) }
                    .onErrorReturn { ShowErrorAction(it) }
                    .async()
                    .subscribe(this::dispatchAction)
            )
        }
    }
}
