/*
 * Copies the old providers state with showError set to a DisposableValue that wraps the given
 * throwable, and carries all other fields over unchanged.
 */
package com.lorveza.linduu.presentation.main.providers.actions

import com.lorveza.linduu.presentation.main.providers.ProvidersViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class ShowErrorAction(
    private val throwable: Throwable
) : ViewStateAction<ProvidersViewState> {

    override fun newState(oldState: ProvidersViewState): ProvidersViewState =
        oldState.copy(showError = DisposableValue(throwable))

}
