/*
 * Supplies Koin with a FilterViewModel by resolving five use cases by type from the given scope
 * and passing them straight to the constructor.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetFilterUseCase
import com.lorveza.linduu.domain.useCases.GetSearchCountriesUseCase
import com.lorveza.linduu.domain.useCases.SearchCountriesUseCase
import com.lorveza.linduu.domain.useCases.UpdateFilterUseCase
import com.lorveza.linduu.presentation.main.filter.FilterViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FilterViewModelFactory : Function2<Scope, DefinitionParameters, FilterViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): FilterViewModel {
        val gcuuc = scope.get<GetCurrentUserUseCase>()
        val ufuc = scope.get<UpdateFilterUseCase>()
        val gfuc = scope.get<GetFilterUseCase>()
        val scuc = scope.get<SearchCountriesUseCase>()
        val gscuc = scope.get<GetSearchCountriesUseCase>()
        // The positional order must follow FilterViewModel's constructor. Nothing is cached here,
        // so each invoke builds a new view model.
        return FilterViewModel(
            gcuuc, ufuc, gfuc, scuc, gscuc
        )
    }
}
