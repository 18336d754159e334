/*
 * Places the given user model into goToUserScreen as a new DisposableValue, built afresh on each
 * call; copy keeps every other field of the old state.
 */
package com.lorveza.linduu.presentation.main.search.actions

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.presentation.main.search.SearchViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class GoToUserScreenAction(private val model: UserDataModel) : ViewStateAction<SearchViewState> {
    override fun newState(oldState: SearchViewState) = oldState.copy(
        goToUserScreen = DisposableValue(model)
    )
}
