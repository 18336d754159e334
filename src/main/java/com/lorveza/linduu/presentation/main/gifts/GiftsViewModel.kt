/*
 * View model for the gifts screen; its only state is GiftsViewState.
 */
package com.lorveza.linduu.presentation.main.gifts

import com.bravodex.mvvm.viewModels.BaseViewModel

class GiftsViewModel : BaseViewModel<GiftsViewState>() {

    override fun getInitialState(): GiftsViewState = GiftsViewState

}
