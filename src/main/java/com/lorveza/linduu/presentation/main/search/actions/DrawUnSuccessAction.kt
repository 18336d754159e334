/*
 * Stores the given message as a new unSuccess value through copy; an empty message is stored as
 * given, and other fields carry over.
 */
package com.lorveza.linduu.presentation.main.search.actions

import com.lorveza.linduu.presentation.main.search.SearchViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawUnSuccessAction(private val message: String) : ViewStateAction<SearchViewState> {
    override fun newState(oldState: SearchViewState) = oldState.copy(
        unSuccess = DisposableValue(message)
    )
}
