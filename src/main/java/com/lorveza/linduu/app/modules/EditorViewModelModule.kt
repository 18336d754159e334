/*
 * Declares the editor's three view models for Koin.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.editor.EditorViewModel
import com.lorveza.linduu.presentation.editor.imageConfirmation.ImageConfirmationViewModel
import com.lorveza.linduu.presentation.editor.imageEditor.ImageEditorViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val editorViewModelModule = module {
    viewModel { EditorViewModel() }
    viewModel { ImageEditorViewModel() }
    // get() resolves the constructor argument from the Koin graph when the view model is created.
    viewModel { ImageConfirmationViewModel(get()) }
}
