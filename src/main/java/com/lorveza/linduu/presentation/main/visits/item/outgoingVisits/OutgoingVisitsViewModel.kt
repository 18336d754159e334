/*
 * Drives a screen listing visits the current user made to other profiles: it loads the current
 * user's config once, pages through outgoing visits, and handles block, poke and navigation
 * requests. Each request turns a use case stream into view-state actions, maps stream errors to
 * ShowErrorAction, applies the async extension and passes every action to dispatchAction. Every
 * subscription is kept through registerDisposables. The paging counters currentPage and lastSize
 * are read and changed only inside getOutgoingVisits.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits

import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.OutgoingVisitsDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetOutgoingVisitsUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.DrawConfigDataAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.DrawNotEnoughCoinsErrorAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.DrawPokeSuccessAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.DrawUnSuccessAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.GoToChatScreenAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.GoToGiftCategoriesScreenAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.GoToReportUserScreenAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.actions.UpdateListAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.viewModels.BaseViewModel

import io.reactivex.Observable

class OutgoingVisitsViewModel(
    private val getOutgoingVisitsUseCase: GetOutgoingVisitsUseCase,
    private val blockProfileUseCase: BlockProfileUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    private val sendPokeUseCase: SendPokeUseCase,
    val updateCoinsUseCase: UpdateCoinsUseCase,
    val updateFreeCoinsUseCase: UpdateFreeCoinsUseCase
) : BaseViewModel<OutgoingVisitsViewState>() {

    /**
     * Zero-based page index sent with each request; it advances only after a page actually
     * arrives.
     */
    private var currentPage = 0
    // A page with fewer than 10 items means there is nothing more to load
    private var lastSize = 10

    /**
     * Subscribes to the current user once at construction; a failure becomes ShowErrorAction
     * instead of ending the stream with an error.
     */
    init {
        registerDisposables(
            getCurrentUserUseCase.start()
                .map<ViewStateAction<OutgoingVisitsViewState>> { DrawConfigDataAction(it) }
                .onErrorReturn { ShowErrorAction(it) }
                .async()
                .subscribe(::dispatchAction)
        )
    }

    override fun getInitialState(): OutgoingVisitsViewState = OutgoingVisitsViewState()

    /**
     * Navigation requests only dispatch a matching action and call no use case.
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
        // startWith makes the loader action reach the view before any block result.
        registerDisposables(
            blockProfileUseCase.start(blockProfileDataModel)
                .map<ViewStateAction<OutgoingVisitsViewState>> {
                    // On success, the position the caller put in the model is passed on so the
                    // view can drop that row; otherwise the server message is shown.
                    if (it.success) {
                        UpdateListAction(blockProfileDataModel.position)
                    } else {
                        DrawUnSuccessAction(it.message)
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    /**
     * The loader is dispatched first. The success action is emitted only after both coin updates
     * have emitted, so a failure in either update shows an error instead.
     */
    fun sendPoke(userIdParam: UserIdParam) {
        registerDisposables(
            sendPokeUseCase.start(userIdParam)
                .flatMap<ViewStateAction<OutgoingVisitsViewState>> { model ->
                    if (model.success) {
                        // Stores the coin balance returned by the poke response, then resets free
                        // coins to 0.
                        updateCoinsUseCase
                            .start(model.data.coins)
                            .flatMap {
                                updateFreeCoinsUseCase
                                    .start(0)
                                    .map { DrawPokeSuccessAction() }
                            }
                    } else {
                        // A dedicated action is dispatched here, so this case skips the generic
                        // error path.
                        if (model.id == -2) {// not enough coins
                            DrawNotEnoughCoinsErrorAction().just()
                        } else {
                            // Other failures become an error stream, so the onErrorReturn below
                            // turns them into ShowErrorAction carrying the server message.
                            Observable.error(Throwable(model.message))
                        }
                    }
                }
                .onErrorReturn { ShowErrorAction(it) }
                .startWith(ShowLoaderAction())
                .async()
                .subscribe(::dispatchAction)
        )
    }

    /**
     * Example: the first call requests page 0 with size 10. If 10 items come back, the next call
     * asks for page 1. If only 4 come back, lastSize becomes 4 and every later call skips the
     * request.
     */
    fun getOutgoingVisits() {
        if (lastSize >= 10) {
            registerDisposables(
                getOutgoingVisitsUseCase
                    .start(OutgoingVisitsDataModel(currentPage, lastSize))
                    .doOnNext {
                        // The counters change only when a page emits, so after an error the next
                        // call asks for the same page again.
                        currentPage++
                        lastSize = it.size
                    }
                    .map<ViewStateAction<OutgoingVisitsViewState>> { DrawDataAction(it) }
                    .onErrorReturn { ShowErrorAction(it) }
                    .async()
                    .subscribe(::dispatchAction)
            )
        } else {
            // Once paging has ended, an empty DrawDataAction is still dispatched, so every call
            // gets a response.
            dispatchAction(DrawDataAction(emptyList()))
        }
    }


}
