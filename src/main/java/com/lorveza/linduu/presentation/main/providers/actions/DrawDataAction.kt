/*
 * Produces a providers state in which drawData is replaced by the given models, while copy keeps
 * every other field of the old state.
 */
package com.lorveza.linduu.presentation.main.providers.actions

import com.lorveza.linduu.domain.models.entities.user.ProvidersModel
import com.lorveza.linduu.presentation.main.providers.ProvidersViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawDataAction(
    private val models: List<ProvidersModel>
) : ViewStateAction<ProvidersViewState> {

    override fun newState(oldState: ProvidersViewState): ProvidersViewState =
        oldState.copy(drawData = models)

}
