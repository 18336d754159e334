/*
 * Both values default to null, so the initial state triggers nothing.
 */
package com.lorveza.linduu.presentation.auth.language

import com.bravodex.mvvm.models.DisposableValue

data class LanguageViewState(
    val drawData: DisposableValue<Boolean>? = null,
    val language: DisposableValue<String>? = null
)
