/*
 * Backs a paged list of incoming visits by turning use-case streams into view-state actions that
 * are dispatched to the base view model. On creation it subscribes to the current user to draw
 * config data. Later calls fetch visit pages, block a profile, or send a poke that also updates
 * coin balances. Every stream is kept with registerDisposables, maps failures to ShowErrorAction
 * so the stream does not end in an error, and runs through async() before dispatch. currentPage
 * and lastSize are shared between getIncomingVisits calls, so pages are requested one after
 * another.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits

import com.bravodex.mvvm.actions.ViewStateAction
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.IncomingVisitsDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetIncomingVisitsUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.DrawConfigDataAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.DrawNotEnoughCoinsErrorAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.DrawPokeSuccessAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.GoToGiftCategoriesScreenAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.GoToReportUserScreenAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.actions.UpdateListAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel

import io.reactivex.Observable

class IncomingVisitsViewModel(private val getIncomingVisitsUseCase: GetIncomingVisitsUseCase,
                              private val blockProfileUseCase: BlockProfileUseCase,
                              getCurrentUserUseCase: GetCurrentUserUseCase,
                              private val sendPokeUseCase: SendPokeUseCase,
                              internal val updateCoinsUseCase: UpdateCoinsUseCase,
                              internal val updateFreeCoinsUseCase: UpdateFreeCoinsUseCase)
    : BaseViewModel<IncomingVisitsViewState>() {

    /**
     * Index of the next page to request; it goes up by one for each page the use case emits.
     */
    private var currentPage: Int = 0
    /**
     * Starts at 10 so the first getIncomingVisits call always fetches. After that it holds the
     * size of the last page received and is sent along with currentPage in the request.
     */
    private var lastSize: Int = 10

    init {
        // The type argument on map widens DrawConfigDataAction to the base action type, so
        // onErrorReturn can return a ShowErrorAction in the same stream.
        registerDisposables(getCurrentUserUseCase.start()
                .map<ViewStateAction<IncomingVisitsViewState>>(::DrawConfigDataAction)
                .onErrorReturn(::ShowErrorAction)
                .async()
                .subscribe(this::dispatchAction))
    }

    override fun getInitialState(): IncomingVisitsViewState {
        return IncomingVisitsViewState()
    }

    /**
     * The navigation methods from here down only dispatch a navigation action and start no use
     * case.
     */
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
        // startWith makes the loader action arrive before the block result.
        registerDisposables(blockProfileUseCase.start(blockProfileDataModel)
                .map {
                    when {
                        // position comes from the request model, so the list drops the row that
                        // was blocked. A failed response shows its message instead.
                        it.success -> UpdateListAction(blockProfileDataModel.position)
                        else -> DrawUnSuccessAction(it.message)
                    }
                }
                .onErrorReturn(::ShowErrorAction)
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction))
    }

    fun sendPoke(userIdParam: UserIdParam) {
        // flatMap chains the coin updates after a poke, so DrawPokeSuccessAction is emitted only
        // when both updates have finished.
        registerDisposables(sendPokeUseCase.start(userIdParam)
                .flatMap {
                    when {
                        // The coin total from the poke response is stored first. Free coins are
                        // then set to 0.
                        it.success -> updateCoinsUseCase.start(it.data.coins)
                                .flatMap { updateFreeCoinsUseCase.start(0).map { DrawPokeSuccessAction() } }
                        // -2 is the response id for not having enough coins
                        it.id == -2 -> just(DrawNotEnoughCoinsErrorAction())
                        else -> Observable.error(Throwable(it.message))
                    }
                }
                .onErrorReturn(::ShowErrorAction)
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(this::dispatchAction))
    }

    fun getIncomingVisits() {
        // For example, the first call sends page 0 with 10. If 10 items come back, the next call
        // asks for page 1. If only 4 come back, lastSize becomes 4 and later calls take the else
        // branch.
        if (lastSize >= 10) {
            registerDisposables(getIncomingVisitsUseCase
                    .start(IncomingVisitsDataModel(currentPage, lastSize))
                    .doOnNext {
                        // This runs only when a page arrives. After an error the counters stay the
                        // same, so the next call asks for the same page again.
                        currentPage++
                        lastSize = it.size
                    }
                    .map<ViewStateAction<IncomingVisitsViewState>>(::DrawDataAction)
                    .onErrorReturn(::ShowErrorAction)
                    .async()
                    .subscribe(this::dispatchAction))

        } else {
            // The end of the list is drawn as an empty page without calling the use case.
            dispatchAction(DrawDataAction(emptyList()))
        }
    }

}
