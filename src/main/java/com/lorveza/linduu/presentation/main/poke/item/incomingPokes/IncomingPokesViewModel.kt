/*
 * Drives the incoming pokes screen by turning use-case results into view-state actions that are
 * passed to dispatchAction. The init block loads the current user once, and the navigation
 * requests are forwarded as actions right away. Blocking, poking and paging each register a
 * subscription whose errors become ShowErrorAction, so a failure is shown instead of ending the
 * stream with an error. Paging keeps currentPage and lastSize between calls to getIncomingPokes.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes

import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.PokesNewDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetIncomingPokesUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.DrawConfigDataAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.DrawNotEnoughCoinsErrorAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.DrawPokeSuccessAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.GoToGiftCategoriesScreenAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.GoToReportUserScreenAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.actions.UpdateListAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel

import io.reactivex.Observable

class IncomingPokesViewModel(
    private val getIncomingPokesUseCase: GetIncomingPokesUseCase,
    private val blockProfileUseCase: BlockProfileUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    private val sendPokeUseCase: SendPokeUseCase,
    private val updateCoinsUseCase: UpdateCoinsUseCase,
    private val updateFreeCoinsUseCase: UpdateFreeCoinsUseCase
) : BaseViewModel<IncomingPokesViewState>() {

    /**
     * Page index sent with the next request; it starts at 0 and goes up by one for each page
     * received.
     */
    private var currentPage = 0
    /**
     * Size of the last page received, starting at 10 so the first call passes the check in
     * getIncomingPokes; it is also sent as the second value of the next request.
     */
    private var lastSize = 10

    init {
        // The cast widens the stream's type so onErrorReturn can emit ShowErrorAction in the same
        // stream.
        registerDisposables(
            getCurrentUserUseCase
                .start()
                .map { user -> DrawConfigDataAction(user) as ViewStateAction<IncomingPokesViewState> }
                .onErrorReturn { error -> ShowErrorAction(error) }
                .async()
                .subscribe(this::dispatchAction))
    }

    override fun getInitialState(): IncomingPokesViewState {
        return IncomingPokesViewState()
    }

    fun userProfileRequested(userId: Int) {
        dispatchAction(GoToUserScreenAction(userId))
    }

    fun reportUserRequested(model: ReportUserModel) {
        dispatchAction(GoToReportUserScreenAction(model))
    }

    fun giftCategoriesRequested(model: GiftBundleDataModel) {
        dispatchAction(GoToGiftCategoriesScreenAction(model))
    }

    fun chatScreenRequested(model: UserDataModel) {
        dispatchAction(GoToChatScreenAction(model))
    }

    fun blockProfile(blockProfileDataModel: BlockProfileDataModel) {
        // startWith makes ShowLoaderAction arrive before the response action, so the loader shows
        // while the block request runs.
        registerDisposables(
            blockProfileUseCase
                .start(blockProfileDataModel)
                .map { response ->
                    if (response.success) {
                        // Passes the position carried by the request, so the view state knows
                        // which entry the block was for.
                        UpdateListAction(blockProfileDataModel.position) as ViewStateAction<IncomingPokesViewState>
                    } else {
                        // A response that comes back without success shows its message rather than
                        // going through the error path.
                        DrawUnSuccessAction(response.message) as ViewStateAction<IncomingPokesViewState>
                    }
                }
                .onErrorReturn { error -> ShowErrorAction(error) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction))
    }

    fun sendPoke(userIdParam: UserIdParam) {
        registerDisposables(
            sendPokeUseCase
                .start(userIdParam)
                .flatMap<ViewStateAction<IncomingPokesViewState>> { model ->
                    if (model.success){
                        // Stores the coin value from the response, then sets free coins to 0.
                        // DrawPokeSuccessAction is emitted only after both updates emit, so a
                        // failure in either one shows an error instead.
                        updateCoinsUseCase
                            .start(model.data.coins)
                            .flatMap {
                                updateFreeCoinsUseCase
                                    .start(0)
                                    .map {
                                        DrawPokeSuccessAction()
                                    }
                            }
                    }else{
                        // id -2 means the user lacks coins for the poke
                        if (model.id == -2) {
                            // This case is not an error: it emits its own action, so the view can
                            // show a coin-specific message.
                            just(DrawNotEnoughCoinsErrorAction())
                        } else Observable.error<ViewStateAction<IncomingPokesViewState>>(Throwable(model.message))
                    }
                }
                .onErrorReturn { error -> ShowErrorAction(error) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe { action -> dispatchAction(action) })
    }

    /**
     * Example: the first call requests page 0 and gets 10 items, so currentPage becomes 1. The
     * next call gets 4 items, so lastSize becomes 4. Every later call takes the else branch and
     * sends no request.
     */
    fun getIncomingPokes() {
        // a page shorter than 10 means there is nothing more to load
        if (lastSize >= 10) {
            // doOnNext runs before map, so the paging state is updated before the page is drawn. A
            // failed request leaves the state unchanged, so the next call asks for the same page
            // again.
            registerDisposables(
                getIncomingPokesUseCase
                    .start(PokesNewDataModel(currentPage, lastSize))
                    .doOnNext { e ->
                        currentPage++
                        lastSize = e.size
                    }
                    .map { pokes -> DrawDataAction(pokes) as ViewStateAction<IncomingPokesViewState> }
                    .onErrorReturn { error -> ShowErrorAction(error) }
                    .async()
                    .subscribe(this::dispatchAction))
        } else {
            // Emits an empty list so the view still gets a draw action once paging has ended.
            dispatchAction(DrawDataAction(emptyList()))
        }
    }
}
