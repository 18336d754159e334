/*
 * Stores the userId passed at construction as checkReceipt, wrapped in a new DisposableValue, in a
 * copy of oldState; every other field carries over.
 */
package com.lorveza.linduu.presentation.main.actions

import com.lorveza.linduu.presentation.main.MainViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class CheckReceiptAction(private val userId: Int) : ViewStateAction<MainViewState> {
    override fun newState(oldState: MainViewState): MainViewState {
        return oldState.copy(
            checkReceipt = DisposableValue(userId)
        )
    }
}
