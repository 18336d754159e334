/*
 * Supplies Koin with an InterestsCategoryViewModel built around the one use case it resolves from
 * the scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetAllInterestsCategoriesUseCase
import com.lorveza.linduu.presentation.main.profile.interesetsCategories.InterestsCategoryViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InterestsCategoryViewModelDefinition : (Scope, DefinitionParameters) -> InterestsCategoryViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): InterestsCategoryViewModel {
        // Resolution fails with a Koin exception if nothing in the scope provides this type.
        val gaicuc: GetAllInterestsCategoriesUseCase = scope.get()
        return InterestsCategoryViewModel(gaicuc)
    }
}
