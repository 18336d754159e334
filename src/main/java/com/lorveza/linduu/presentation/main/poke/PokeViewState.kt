package com.lorveza.linduu.presentation.main.poke

/**
 * Single empty object used as the only poke screen state.
 */
object PokeViewState
