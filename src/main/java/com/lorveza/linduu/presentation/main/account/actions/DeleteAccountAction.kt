/*
 * Sets deleteAccount to a fresh DisposableValue(true) through copy, so oldState is left unchanged
 * and every other field carries over.
 */
package com.lorveza.linduu.presentation.main.account.actions

import com.lorveza.linduu.presentation.main.account.MyAccountViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DeleteAccountAction : ViewStateAction<MyAccountViewState> {
    override fun newState(oldState: MyAccountViewState): MyAccountViewState {
        return oldState.copy(
            deleteAccount = DisposableValue(true)
        )
    }
}
