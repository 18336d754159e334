/*
 * Declares the app's repository as one shared RepositoryImpl, built by RepositoryImplFactory and
 * also reachable through the Repository interface.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.repository.RepositoryImpl
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.bind

internal object RepositoryModuleDeclaration : Function1<Module, Unit> {
    override operator fun invoke(it: Module) {
        val def: Function2<Scope, DefinitionParameters, RepositoryImpl> = RepositoryImplFactory

        val definition = BeanDefinition<RepositoryImpl>(null, null, RepositoryImpl::class)
        definition.definition = def
        // Single kind keeps one instance for the container's lifetime, so every consumer shares
        // its state.
        definition.kind = Kind.Single
        it.declareDefinition(definition, Options(false, false))
        // Adds Repository as a secondary type, so get<Repository>() returns that same singleton.
        definition.bind(Repository::class)
    }
}
