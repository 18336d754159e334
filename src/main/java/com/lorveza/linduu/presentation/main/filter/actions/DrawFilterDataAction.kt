package com.lorveza.linduu.presentation.main.filter.actions

import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.presentation.main.filter.FilterViewState
import com.bravodex.mvvm.actions.ViewStateAction

class DrawFilterDataAction(private val model : FilterModel) : ViewStateAction<FilterViewState> {
    override fun newState(oldState: FilterViewState): FilterViewState {
        // Stored unwrapped, so every later copy keeps carrying this model until another action
        // replaces it.
        return oldState.copy(
            drawFilterData = model
        )
    }
}
