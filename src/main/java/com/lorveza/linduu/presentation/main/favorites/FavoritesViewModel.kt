/*
 * Turns the favorites screen's requests into view-state actions that are passed to dispatchAction.
 * Each network call is an Rx chain: the use case's result becomes an action, any error becomes
 * ShowErrorAction, and the action-producing chains other than getFavorites and the init load first
 * emit ShowLoaderAction. Every chain runs through async() before subscribing, and its subscription
 * is handed to registerDisposables. Navigation requests dispatch a GoTo action directly. Paging
 * state lives in currentPage and lastSize, which successive getFavorites calls read and advance.
 */
package com.lorveza.linduu.presentation.main.favorites

import com.lorveza.linduu.domain.models.dataModels.AddFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.FavoriteProfilesDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.useCases.AddFriendshipUseCase
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetFavoriteProfilesUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.favorites.actions.DrawConfigDataAction
import com.lorveza.linduu.presentation.main.favorites.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.favorites.actions.DrawFriendRequestSuccessAction
import com.lorveza.linduu.presentation.main.favorites.actions.DrawFriendshipIsPendingErrorAction
import com.lorveza.linduu.presentation.main.favorites.actions.DrawNotEnoughCoinsErrorAction
import com.lorveza.linduu.presentation.main.favorites.actions.DrawPokeSuccessAction
import com.lorveza.linduu.presentation.main.favorites.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.favorites.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.favorites.actions.GoToGiftCategoriesScreenAction
import com.lorveza.linduu.presentation.main.favorites.actions.GoToReportUserScreenAction
import com.lorveza.linduu.presentation.main.favorites.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.favorites.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.favorites.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.favorites.actions.UpdateListAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel

import io.reactivex.Observable

class FavoritesViewModel(
    private val getFavoriteProfilesUseCase: GetFavoriteProfilesUseCase,
    private val sendPokeUseCase: SendPokeUseCase,
    private val updateCoinsUseCase: UpdateCoinsUseCase,
    private val updateFreeCoinsUseCase: UpdateFreeCoinsUseCase,
    private val blockProfileUseCase: BlockProfileUseCase,
    private val addFriendshipUseCase: AddFriendshipUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase
) : BaseViewModel<FavoritesViewState>() {
    /**
     * Page index sent with each favorites request; it advances by one only when a page actually
     * arrives, so an error leaves it unchanged.
     */
    private var currentPage = 0
    /**
     * Size of the last page received, also passed as the second FavoriteProfilesDataModel
     * argument. It starts at 10 so the first getFavorites call passes the guard.
     */
    private var lastSize = 10

    override fun getInitialState(): FavoritesViewState {
        return FavoritesViewState()
    }

    init {
        // Loads the current user once at construction. The explicit type on map lets onErrorReturn
        // supply a different action subtype.
        registerDisposables(getCurrentUserUseCase.start()
            .map<ViewStateAction<FavoritesViewState>> { DrawConfigDataAction(it) }
            .onErrorReturn { ShowErrorAction(it) }
            .async()
            .subscribe({ dispatchAction(it) }))
    }

    fun userProfileRequested(userId: Int) {
        dispatchAction(GoToUserScreenAction(userId))
    }

    fun chatScreenRequested(model: UserDataModel) {
        dispatchAction(GoToChatScreenAction(model))
    }

    /**
     * A failed response with id -14 or -2 maps to its own action. Any other failure is turned into
     * an error carrying the server message, which onErrorReturn then converts into
     * ShowErrorAction. The screen therefore sees the loader followed by one outcome action.
     */
    fun addFriendship(addFriendshipDataModel: AddFriendshipDataModel) {
        registerDisposables(
            addFriendshipUseCase.start(addFriendshipDataModel)
                .flatMap { model ->
                    if (model.success)
                        // The success action is emitted only once the coin update emits, and it
                        // uses the coin value returned with the friendship response.
                        updateCoinsUseCase.start(model.data.coins)
                            .map { DrawFriendRequestSuccessAction() }
                    else {
                        // -14: request already pending, -2: not enough coins
                        when (model.id) {
                            -14 -> return@flatMap just(DrawFriendshipIsPendingErrorAction())
                            -2 -> return@flatMap just(DrawNotEnoughCoinsErrorAction())
                            else -> return@flatMap Observable.error<ViewStateAction<FavoritesViewState>>(
                                Throwable(model.message)
                            )
                        }
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe { dispatchAction(it) }
        )
    }

    /**
     * Blocking does not touch coins. Success produces UpdateListAction with the caller-supplied
     * position, so the caller must pass the blocked item's index in its list. Failure shows the
     * server message through DrawUnSuccessAction.
     */
    fun blockProfile(blockProfileDataModel: BlockProfileDataModel) {
        registerDisposables(
            blockProfileUseCase.start(blockProfileDataModel)
                .map {
                    if (it.success)
                        // The position comes from the request model, not from the response.
                        UpdateListAction(blockProfileDataModel.position)
                    else
                        DrawUnSuccessAction(it.message)
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe { dispatchAction(it) }
        )
    }

    /**
     * Poke failures follow the same pattern as addFriendship, but only id -2 gets a dedicated
     * action. Every other failure reaches ShowErrorAction.
     */
    fun sendPoke(userIdParam: UserIdParam) {
        registerDisposables(
            sendPokeUseCase.start(userIdParam)
                .flatMap { model ->
                    if (model.success)
                        // The nested flatMap makes the free-coin reset start only after the coin
                        // update emits. DrawPokeSuccessAction follows both steps.
                        updateCoinsUseCase.start(model.data.coins)
                            .flatMap {
                                // A successful poke always sets the free-coin count to zero.
                                updateFreeCoinsUseCase.start(0)
                                    .map { DrawPokeSuccessAction() }
                            }
                    else {
                        // -2: not enough coins
                        if (model.id == -2)
                            // Reported as not enough coins rather than as an error.
                            return@flatMap just(DrawNotEnoughCoinsErrorAction())
                        else
                            return@flatMap Observable.error<ViewStateAction<FavoritesViewState>>(
                                Throwable(model.message)
                            )
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe { dispatchAction(it) }
        )
    }

    fun reportUserRequested(model: ReportUserModel) {
        dispatchAction(GoToReportUserScreenAction(model))
    }

    fun giftCategoriesRequested(model: GiftBundleDataModel) {
        dispatchAction(GoToGiftCategoriesScreenAction(model))
    }

    /**
     * No loader is shown for paging. Example: pages of 10, 10 and 4 items leave currentPage at 3
     * and lastSize at 4. The fourth call then skips the request and dispatches an empty
     * DrawDataAction.
     */
    fun getFavorites() {
        // A page shorter than 10 items means there is nothing more to load
        if (lastSize >= 10) {
            registerDisposables(
                getFavoriteProfilesUseCase.start(
                    FavoriteProfilesDataModel(
                        currentPage,
                        lastSize
                    )
                )
                    .doOnNext {
                        // doOnNext runs before map, so both counters are updated before
                        // DrawDataAction is dispatched.
                        currentPage += 1
                        lastSize = it.size
                    }
                    .map<ViewStateAction<FavoritesViewState>> { DrawDataAction(it) }
                    .onErrorReturn { ShowErrorAction(it) }
                    .async()
                    .subscribe { dispatchAction(it) })
        } else
            dispatchAction(DrawDataAction(emptyList()))

    }
}
