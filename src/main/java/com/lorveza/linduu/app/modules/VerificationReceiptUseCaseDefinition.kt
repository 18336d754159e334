/*
 * Factory function for Koin that creates a VerificationReceiptUseCase on each invoke, using the
 * Repository from the scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.VerificationReceiptUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VerificationReceiptUseCaseDefinition : (Scope, DefinitionParameters) -> VerificationReceiptUseCase {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): VerificationReceiptUseCase {
        // Koin throws here if no Repository definition is available in the scope.
        val repository = scope.get<Repository>()
        return VerificationReceiptUseCase(repository)
    }
}
