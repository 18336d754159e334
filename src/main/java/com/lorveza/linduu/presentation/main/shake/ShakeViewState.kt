/*
 * Screen state for the switch screen, empty by default.
 */
package com.lorveza.linduu.presentation.main.shake

import com.bravodex.mvvm.models.DisposableValue

data class ShakeViewState(val drawData: DisposableValue<Boolean>? = null)
