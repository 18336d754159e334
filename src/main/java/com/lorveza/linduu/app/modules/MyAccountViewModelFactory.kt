/*
 * Gives Koin a MyAccountViewModel built from the logout and delete-account use cases found in the
 * current scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.DeleteAccountUseCase
import com.lorveza.linduu.domain.useCases.LogoutUseCase
import com.lorveza.linduu.presentation.main.account.MyAccountViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MyAccountViewModelFactory : Function2<Scope, DefinitionParameters, MyAccountViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): MyAccountViewModel {
        val luc = scope.get<LogoutUseCase>()
        val dauc = scope.get<DeleteAccountUseCase>()
        // Logout goes first and delete-account second, matching the constructor's parameter order,
        // and each call yields a new instance.
        return MyAccountViewModel(
            luc, dauc
        )
    }
}
