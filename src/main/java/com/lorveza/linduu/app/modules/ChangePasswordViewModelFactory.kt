/*
 * Builds a ChangePasswordViewModel for Koin by resolving its one use case from the given scope and
 * passing it to the constructor.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.ChangePasswordUseCase
import com.lorveza.linduu.presentation.main.changePassword.ChangePasswordViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChangePasswordViewModelFactory : Function2<Scope, DefinitionParameters, ChangePasswordViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ChangePasswordViewModel {
        // Koin throws here if no ChangePasswordUseCase is registered in a module this scope can
        // reach.
        val cpuc = scope.get<ChangePasswordUseCase>()
        return ChangePasswordViewModel(cpuc)
    }
}
