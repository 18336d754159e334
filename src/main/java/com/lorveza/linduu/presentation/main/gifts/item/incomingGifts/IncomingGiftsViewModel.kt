/*
 * Loads incoming gifts one page at a time for the fragment and turns each result into a view-state
 * action. currentPage and lastSize persist between calls. Each emitted page moves currentPage
 * forward and stores its size, and that size becomes the page size of the next request. Errors are
 * mapped to ShowErrorAction, so the failure reaches the view as state.
 */
package com.lorveza.linduu.presentation.main.gifts.item.incomingGifts

import com.lorveza.linduu.domain.models.dataModels.IncomingGiftsDataModel
import com.lorveza.linduu.domain.useCases.GetIncomingGiftsUseCase
import com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.actions.GoToUserScreenAction
import com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.actions.ShowErrorAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class IncomingGiftsViewModel(
    private val getIncomingGiftsUseCase: GetIncomingGiftsUseCase
) : BaseViewModel<IncomingGiftsViewState>() {

    /**
     * With these starting values, the first request asks for page 0 with size 10.
     */
    private var currentPage: Int = 0
    private var lastSize: Int = 10

    override fun getInitialState() = IncomingGiftsViewState()

    fun userProfileRequested(userId: Int) {
        dispatchAction(GoToUserScreenAction(userId = userId))
    }

    fun getIncomingGifts() {
        // A page smaller than 10 items means there is nothing more to load
        if (lastSize >= 10) {
            registerDisposables(
                getIncomingGiftsUseCase.start(IncomingGiftsDataModel(currentPage, lastSize))
                    .doOnNext {
                        currentPage += 1
                        lastSize = it.size
                    }
                    .map { DrawDataAction(it) as ViewStateAction<IncomingGiftsViewState> }
                    .onErrorReturn { ShowErrorAction(it) }
                    .async()
                    .subscribe(this::dispatchAction)
            )
        } else {
            // The empty list still reaches the fragment, which clears the footer progress row and
            // keeps the items it already shows.
            dispatchAction(
                DrawDataAction(listOf())
            )
        }
    }
}
