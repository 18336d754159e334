/*
 * Editor view model whose starting state is the EditorViewState singleton.
 */
package com.lorveza.linduu.presentation.editor

import com.bravodex.mvvm.viewModels.BaseViewModel

class EditorViewModel : BaseViewModel<EditorViewState>() {

    override fun getInitialState(): EditorViewState {
        return EditorViewState
    }

}
