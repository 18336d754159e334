/*
 * Screen state for the menu, holding a pending navigation type.
 */
package com.lorveza.linduu.presentation.main.staticTextWithMenu

import com.bravodex.mvvm.models.DisposableValue

data class StaticTextWithMenuViewState(val goToTermsAndConditionsScreen: DisposableValue<Int>? = null)
