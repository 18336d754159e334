/*
 * Hosts the editor screen on the activity_editor layout and gets its EditorViewModel from Koin
 * lazily, on first use. Both the render hook and the state-reflection hook have empty bodies, so
 * no state reaches any view here.
 */
package com.lorveza.linduu.presentation.editor

import android.os.Bundle
import com.lorveza.linduu.R
import com.bravodex.mvvm.activities.BaseActivity
import com.bravodex.mvvm.common.LayoutResId
import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.activity_editor)
class EditorActivity : BaseActivity<EditorViewState, EditorViewModel>() {

    private val viewModel by lazy { getViewModel<EditorViewModel>() }
    override fun provideViewModel(): EditorViewModel = viewModel
    override fun renderView(savedInstanceState: Bundle?) {
    }

    override fun reflectState(viewState: EditorViewState) {
    }
}
