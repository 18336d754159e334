/*
 * Mirrors the incoming-visits factory. Koin calls invoke, six use cases are fetched from the scope
 * with the outgoing-visits lookup first, and they are passed in that order to
 * OutgoingVisitsViewModel. Every call creates a new view model, and whether the use cases are
 * shared depends on their own definitions.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetOutgoingVisitsUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.OutgoingVisitsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OutgoingVisitsViewModelFactory : Function2<Scope, DefinitionParameters, OutgoingVisitsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): OutgoingVisitsViewModel {
        val govuc = scope.get<GetOutgoingVisitsUseCase>()
        val bpuc = scope.get<BlockProfileUseCase>()
        val gcuuc = scope.get<GetCurrentUserUseCase>()
        val spuc = scope.get<SendPokeUseCase>()
        val ucuc = scope.get<UpdateCoinsUseCase>()
        val ufcuc = scope.get<UpdateFreeCoinsUseCase>()
        // The argument order must match the constructor, so keep the two in step if a dependency
        // is added or removed.
        return OutgoingVisitsViewModel(
            govuc, bpuc, gcuuc, spuc, ucuc, ufcuc
        )
    }
}
