/*
 * Assembles a SearchViewModel for Koin from four use cases resolved by type in the given scope:
 * two profile fetchers, the filter getter and the shake-profile getter.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.FetchSearchProfilesByUsernameUseCase
import com.lorveza.linduu.domain.useCases.FetchSearchProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetFilterUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.presentation.main.search.SearchViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchViewModelFactory : Function2<Scope, DefinitionParameters, SearchViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SearchViewModel {
        val fspbuuc = scope.get<FetchSearchProfilesByUsernameUseCase>()
        val fspuc = scope.get<FetchSearchProfilesUseCase>()
        val gfuc = scope.get<GetFilterUseCase>()
        val gspuc = scope.get<GetShakeProfileUseCase>()
        // The positional arguments follow the constructor's order. A missing definition for any of
        // the four types makes Koin throw before this line is reached.
        return SearchViewModel(
            fspbuuc, fspuc, gfuc, gspuc
        )
    }
}
