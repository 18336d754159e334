/*
 * Builds a LoginUseCase for Koin from three scope lookups: the Repository, an Android Context and
 * a SaveUserUseCase.
 */
package com.lorveza.linduu.app.modules

import android.content.Context
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.LoginUseCase
import com.lorveza.linduu.domain.useCases.SaveUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Context is resolved by class with no qualifier, like the others, so the scope must offer an
 * unqualified Context definition. SaveUserUseCase must itself be resolvable too.
 */
val LoginUseCaseFactory: Function2<Scope, DefinitionParameters, LoginUseCase> =
    { scope, parameters ->
        LoginUseCase(
            repository = scope.get(Repository::class, null, null),
            context = scope.get(Context::class, null, null),
            saveUserUseCase = scope.get(SaveUserUseCase::class, null, null)
        )
    }
