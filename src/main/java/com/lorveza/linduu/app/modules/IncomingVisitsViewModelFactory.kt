/*
 * Constructs IncomingVisitsViewModel for Koin by resolving six use cases from the scope and
 * passing them positionally. OutgoingVisitsViewModelFactory has the same shape and differs only in
 * which visits use case it fetches first.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetIncomingVisitsUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.IncomingVisitsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IncomingVisitsViewModelFactory : Function2<Scope, DefinitionParameters, IncomingVisitsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): IncomingVisitsViewModel {
        // If any of these six types has no Koin definition reachable from this scope, get throws
        // and no view model is created.
        val givuc = scope.get<GetIncomingVisitsUseCase>()
        val bpuc = scope.get<BlockProfileUseCase>()
        val gcuuc = scope.get<GetCurrentUserUseCase>()
        val spuc = scope.get<SendPokeUseCase>()
        val ucuc = scope.get<UpdateCoinsUseCase>()
        val ufcuc = scope.get<UpdateFreeCoinsUseCase>()
        return IncomingVisitsViewModel(
            givuc, bpuc, gcuuc, spuc, ucuc, ufcuc
        )
    }
}
