/*
 * Builds an EditInterestsViewModel on demand: invoke resolves four use cases from the Koin scope
 * it is handed and passes them, in constructor order, to a new instance.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.AddInterestsUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetInterestsForCategoriesUseCase
import com.lorveza.linduu.domain.useCases.RemoveInterestsUseCase
import com.lorveza.linduu.presentation.main.profile.editInterests.EditInterestsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditInterestsViewModelDefinition : (Scope, DefinitionParameters) -> EditInterestsViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): EditInterestsViewModel {
        // scope.get() picks its target from the declared type of the local, so the type annotation
        // here is what selects the use case.
        val gifcuc: GetInterestsForCategoriesUseCase = scope.get()
        val gcuuc: GetCurrentUserUseCase = scope.get()
        val aiuc: AddInterestsUseCase = scope.get()
        val riuc: RemoveInterestsUseCase = scope.get()
        return EditInterestsViewModel(gifcuc, gcuuc, aiuc, riuc)
    }
}
