/*
 * Turns the friends screen's user requests into ViewStateAction values for FriendsViewState and
 * hands each one to dispatchAction. Navigation requests dispatch straight away. Network-backed
 * requests follow one pattern: start a use case, map its result to an action, turn any error into
 * ShowErrorAction, run it through async(), and register the subscription with registerDisposables.
 * sendPoke, blockProfile, unBlockProfile and deleteFriend first emit ShowLoaderAction through
 * startWith. Only getFriends reads and changes the paging fields currentPage and lastSize.
 */
package com.lorveza.linduu.presentation.main.friends

import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteFriendDataModel
import com.lorveza.linduu.domain.models.dataModels.FriendsDataModel
import com.lorveza.linduu.domain.models.dataModels.UnBlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.DeleteFriendUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetFriendsUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UnBlockProfileUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.friends.actions.DismissLoaderAction
import com.lorveza.linduu.presentation.main.friends.actions.DrawConfigDataAction
import com.lorveza.linduu.presentation.main.friends.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.friends.actions.DrawNotEnoughCoinsErrorAction
import com.lorveza.linduu.presentation.main.friends.actions.DrawPokeSuccessAction
import com.lorveza.linduu.presentation.main.friends.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.friends.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.friends.actions.GoToGiftCategoriesScreenAction
import com.lorveza.linduu.presentation.main.friends.actions.GoToReportUserScreenAction
import com.lorveza.linduu.presentation.main.friends.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.friends.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.friends.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.friends.actions.UpdateListAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel

import io.reactivex.Observable

/**
 * getCurrentUserUseCase is a plain constructor parameter rather than a property, because only the
 * init block uses it.
 */
class FriendsViewModel(
    private val getFriendsUseCase: GetFriendsUseCase,
    private val sendPokeUseCase: SendPokeUseCase,
    private val updateFreeCoinsUseCase: UpdateFreeCoinsUseCase,
    private val updateCoinsUseCase: UpdateCoinsUseCase,
    private val blockProfileUseCase: BlockProfileUseCase,
    private val unBlockProfileUseCase: UnBlockProfileUseCase,
    private val deleteFriendUseCase: DeleteFriendUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase
) : BaseViewModel<FriendsViewState>() {

    /**
     * This is the page number sent to FriendsDataModel. It starts at 0 and goes up by one for each
     * page that arrives.
     */
    private var currentPage: Int = 0
    /**
     * This holds the size of the last page received and is also sent as the page size. Starting at
     * 10 lets the first getFriends call load. For example, with pages of 10, 10 and 4, it ends at
     * 4, so later calls stop loading.
     */
    private var lastSize: Int = 10

    init {
        // The current user is observed from construction onward, and each emission becomes
        // DrawConfigDataAction. After an error, onErrorReturn emits one ShowErrorAction and the
        // stream completes, so no further config updates arrive.
        registerDisposables(getCurrentUserUseCase.start()
            .map { model -> DrawConfigDataAction(model) as ViewStateAction<FriendsViewState> }
            .onErrorReturn { ShowErrorAction(it) }
            .async()
            .subscribe(this::dispatchAction))
    }

    override fun getInitialState(): FriendsViewState = FriendsViewState()

    fun chatScreenRequested(model: UserDataModel) = dispatchAction(GoToChatScreenAction(model))

    fun userProfileRequested(userId: Int) = dispatchAction(GoToUserScreenAction(userId))

    /**
     * A poke response leads to one of three outcomes, and ShowLoaderAction is always emitted
     * before the outcome.
     */
    fun sendPoke(
        userIdParam: UserIdParam
    ) = registerDisposables(sendPokeUseCase.start(userIdParam)
        .flatMap { model ->
            when {
                model.success -> {
                    // The coin balance from the response is stored first, then free coins are set
                    // to 0. DrawPokeSuccessAction is emitted only after both updates emit.
                    updateCoinsUseCase.start(model.data.coins)
                        .flatMap {
                            updateFreeCoinsUseCase.start(0)
                                .map {
                                    DrawPokeSuccessAction() as ViewStateAction<FriendsViewState>
                                }
                        }
                }
                // A response with id -2 is shown as a lack of coins, and the coin counts are left
                // as they are.
                model.id == -2 -> {
                    (DrawNotEnoughCoinsErrorAction() as ViewStateAction<FriendsViewState>).just()
                }
                else -> Observable.error<ViewStateAction<FriendsViewState>>(Throwable(model.message))
            }
        }
        .onErrorReturn { ShowErrorAction(it) }
        .startWith(ShowLoaderAction())
        .async()
        .subscribe(this::dispatchAction))

    /**
     * On success, the position taken from the request goes into UpdateListAction. On failure, the
     * server message goes into DrawUnSuccessAction.
     */
    fun blockProfile(blockProfileDataModel: BlockProfileDataModel) =
        registerDisposables(blockProfileUseCase.start(blockProfileDataModel)
            .map {
                (if (it.success) UpdateListAction(blockProfileDataModel.position)
                else DrawUnSuccessAction(it.message))
            }
            .onErrorReturn { ShowErrorAction(it) }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(this::dispatchAction))

    /**
     * The response content is ignored, so any emission just dismisses the loader, whatever its
     * success flag says.
     */
    fun unBlockProfile(unBlockProfileDataModel: UnBlockProfileDataModel) =
        registerDisposables(unBlockProfileUseCase.start(unBlockProfileDataModel)
            .map<ViewStateAction<FriendsViewState>> { DismissLoaderAction() }
            .onErrorReturn { ShowErrorAction(it) }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(this::dispatchAction))

    /**
     * This follows the same shape as blockProfile: success gives UpdateListAction with the
     * request's position, otherwise DrawUnSuccessAction with the message.
     */
    fun deleteFriend(deleteFriendDataModel: DeleteFriendDataModel) =
        registerDisposables(deleteFriendUseCase.start(deleteFriendDataModel)
            .map {
                (if (it.success) UpdateListAction(deleteFriendDataModel.position)
                else DrawUnSuccessAction(it.message))
            }
            .onErrorReturn { ShowErrorAction(it) }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(this::dispatchAction))

    fun reportUserRequested(
        model: ReportUserModel
    ) = dispatchAction(GoToReportUserScreenAction(model))

    fun giftCategoriesRequested(
        model: GiftBundleDataModel
    ) = dispatchAction(GoToGiftCategoriesScreenAction(model))

    fun getFriends() {
        // A page with fewer than 10 friends means there is nothing more to load
        if (lastSize < 10) dispatchAction(DrawDataAction(listOf()))
        else {
            // The request uses the current counters. If it fails, they stay unchanged, so the next
            // call asks for the same page again.
            registerDisposables(getFriendsUseCase.start(FriendsDataModel(currentPage, lastSize))
                .doOnNext {
                    // The counters change only when a page arrives. A second call made before the
                    // first page returns therefore sends the same page number.
                    currentPage += 1
                    lastSize = it.size
                }
                .map<ViewStateAction<FriendsViewState>> { DrawDataAction(it) }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(this::dispatchAction))
        }
    }

}
