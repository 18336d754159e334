/*
 * Supplies Koin with a PokeViewModel built without any injected dependencies.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.main.poke.PokeViewModel
import org.koin.core.definition.Definition

val pokeViewModelDefinition: Definition<PokeViewModel> = {
    PokeViewModel()
}
