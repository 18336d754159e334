/*
 * Backs the screen listing pokes the user has sent, turning use-case Observables into view-state
 * actions passed to dispatchAction from BaseViewModel. Navigation requests dispatch a Go action at
 * once. Loading the user, blocking, poking and paging each register a disposable, and any error
 * becomes ShowErrorAction. Blocking and poking emit a loader action first. Paging keeps
 * currentPage and lastSize between calls, so getOutgoingPokes must be called again to reach later
 * pages.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes

import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.PokesByMeDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetOutgoingPokesUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.DrawConfigDataAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.DrawNotEnoughCoinsErrorAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.DrawPokeSuccessAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.GoToGiftCategoriesScreenAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.GoToReportUserScreenAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.actions.UpdateListAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel
import io.reactivex.Observable

class OutgoingPokesViewModel(
    private val getOutgoingPokesUseCase: GetOutgoingPokesUseCase,
    private val blockProfileUseCase: BlockProfileUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    private val sendPokeUseCase: SendPokeUseCase,
    val updateCoinsUseCase: UpdateCoinsUseCase,
    val updateFreeCoinsUseCase: UpdateFreeCoinsUseCase
) : BaseViewModel<OutgoingPokesViewState>() {

    /**
     * Counts the pages that have come back so far, which is also the index of the next page to ask
     * for.
     */
    private var currentPage = 0
    /**
     * Item count of the last page, sent with the page index; it starts at 10 so the first call
     * always fetches.
     */
    private var lastSize = 10

    override fun getInitialState(): OutgoingPokesViewState {
        return OutgoingPokesViewState()
    }

    /**
     * The current-user stream is subscribed once, at construction; the use case is not kept as a
     * property.
     */
    init {
        registerDisposables(getCurrentUserUseCase.start()
            .map<ViewStateAction<OutgoingPokesViewState>> { DrawConfigDataAction(it) }
            .onErrorReturn { ShowErrorAction(it) }
            .async()
            .subscribe(::dispatchAction))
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
        registerDisposables(blockProfileUseCase.start(blockProfileDataModel)
            .map<ViewStateAction<OutgoingPokesViewState>> {
                // On success the action carries the row position from the request, so the view
                // knows which entry the block applies to.
                if (it.success) UpdateListAction(blockProfileDataModel.position) else DrawUnSuccessAction(it.message)
            }
            .onErrorReturn { ShowErrorAction(it) }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(::dispatchAction))
    }

    fun sendPoke(userIdParam: UserIdParam) {
        registerDisposables(sendPokeUseCase.start(userIdParam)
            .flatMap<ViewStateAction<OutgoingPokesViewState>> {
                if (it.success) {
                    // The coin balance is set from the returned coins, then free coins are set to
                    // 0; the success action is emitted only after both updates emit.
                    updateCoinsUseCase.start(it.data.coins).flatMap { updateFreeCoinsUseCase.start(0).map { DrawPokeSuccessAction() } }
                } else if (it.id == -2) {
                    // An id of -2 marks a refused poke for lack of coins, which gets its own
                    // action instead of the generic error.
                    just(DrawNotEnoughCoinsErrorAction())
                } else {
                    // Other failures are raised as errors so that onErrorReturn shows them with
                    // the server message.
                    Observable.error(Throwable(it.message))
                }
            }
            .onErrorReturn { ShowErrorAction(it) }
            .startWith(ShowLoaderAction())
            .async()
            .subscribe(this::dispatchAction))
    }

    /**
     * Example: the first call asks for page 0; if 10 items return, the next call asks for page 1;
     * if that page has 4 items, later calls send no request.
     */
    fun getOutgoingPokes() {
        // Keep paging only while the previous page came back full
        if (lastSize >= 10) {
            registerDisposables(
                getOutgoingPokesUseCase.start(PokesByMeDataModel(currentPage, lastSize))
                    .doOnNext {
                        // Runs only on an emitted page, so after an error the counters stay put
                        // and the next call retries the same page.
                        currentPage += 1
                        lastSize = it.size
                    }
                    .map<ViewStateAction<OutgoingPokesViewState>> { DrawDataAction(it) }
                    .onErrorReturn { ShowErrorAction(it) }
                    .async()
                    .subscribe(::dispatchAction)
            )
        } else {
            // Once paging has stopped, an empty list is still drawn, so the view gets a response
            // without a request.
            dispatchAction(DrawDataAction(listOf()))
        }
    }
}
