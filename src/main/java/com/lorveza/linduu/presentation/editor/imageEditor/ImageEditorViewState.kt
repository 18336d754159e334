/*
 * Holds an optional confirmation-screen URI, which is null by default.
 */
package com.lorveza.linduu.presentation.editor.imageEditor

import com.bravodex.mvvm.models.DisposableValue

data class ImageEditorViewState(
    val goToConfirmationScreen: DisposableValue<String>? = null
)
