/*
 * Loads outgoing gifts page by page through GetOutgoingGiftsUseCase and turns each result or
 * failure into an action for the fragment's view state. currentPage and lastSize persist between
 * calls: a page with fewer than 10 items ends paging, and every later call just dispatches an
 * empty list.
 */
package com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts

import com.lorveza.linduu.domain.models.dataModels.OutgoingGiftsDataModel
import com.lorveza.linduu.domain.useCases.GetOutgoingGiftsUseCase
import com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.actions.ShowErrorAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class OutgoingGiftsViewModel(
    private val getOutgoingGiftsUseCase: GetOutgoingGiftsUseCase
) : BaseViewModel<OutgoingGiftsViewState>() {

    private var currentPage = 0
    /**
     * Starts at 10 so that the first call passes the guard and requests page 0 with size 10.
     */
    private var lastSize = 10

    override fun getInitialState(): OutgoingGiftsViewState {
        return OutgoingGiftsViewState()
    }

    fun userProfileRequested(userId: Int) {
        dispatchAction(GoToUserScreenAction(userId))
    }

    fun getOutgoingGifts() {
        // For example, if page 2 returns 7 items, lastSize becomes 7 and the next call dispatches
        // an empty list without calling the use case.
        if (lastSize >= 10) {
            registerDisposables(
                getOutgoingGiftsUseCase.start(OutgoingGiftsDataModel(currentPage, lastSize))
                    .doOnNext {
                        currentPage++
                        lastSize = it.size
                    }
                    .map<ViewStateAction<OutgoingGiftsViewState>> { DrawDataAction(it) }
                    .onErrorReturn { ShowErrorAction(it) }
                    .async()
                    .subscribe(::dispatchAction)
            )
        } else {
            // The empty list lets the fragment clear its progress row and refresh the placeholder
            // without adding any items.
            dispatchAction(DrawDataAction(listOf()))
        }
    }
}
