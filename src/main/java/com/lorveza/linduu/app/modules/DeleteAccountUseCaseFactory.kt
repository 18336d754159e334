/*
 * Builds a DeleteAccountUseCase for Koin by pulling a Repository and a DeleteUserDataUseCase from
 * the resolving scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.DeleteAccountUseCase
import com.lorveza.linduu.domain.useCases.DeleteUserDataUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Both lookups pass no qualifier and no parameters, so each type needs an unqualified definition
 * reachable from the scope. The parameters argument is ignored.
 */
val DeleteAccountUseCaseFactory: Function2<Scope, DefinitionParameters, DeleteAccountUseCase> =
    { scope, parameters ->
        DeleteAccountUseCase(
            repository = scope.get(Repository::class, null, null),
            deleteUserDataUseCase = scope.get(DeleteUserDataUseCase::class, null, null)
        )
    }
