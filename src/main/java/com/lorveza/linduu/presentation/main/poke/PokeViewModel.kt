package com.lorveza.linduu.presentation.main.poke

import com.bravodex.mvvm.viewModels.BaseViewModel

/**
 * Holds the single, stateless poke screen state.
 */
class PokeViewModel: BaseViewModel<PokeViewState>() {

    override fun getInitialState(): PokeViewState = PokeViewState

}
