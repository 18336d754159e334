/*
 * Holds the pending navigation type, which is null by default until a request arrives.
 */
package com.lorveza.linduu.presentation.auth.staticText

import com.bravodex.mvvm.models.DisposableValue

data class StaticTextViewState(
    val goToTermsAndConditionsScreen: DisposableValue<Int>? = null
)
