/*
 * Holds the screen's state as three optional one-shot values, each null until an action sets it.
 */
package com.lorveza.linduu.presentation.editor.imageConfirmation

import com.bravodex.mvvm.models.DisposableValue

data class ImageConfirmationViewState(
    val drawDataState: DisposableValue<Boolean>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null
)
