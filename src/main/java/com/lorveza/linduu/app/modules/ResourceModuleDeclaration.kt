/*
 * Registers ResourceProviderFactory as a single Koin definition keyed by the ResourceProvider
 * interface.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.other.resourceProviders.ResourceProvider
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourceModuleDeclaration : Function1<Module, Unit> {
    override operator fun invoke(it: Module) {
        val def: Function2<Scope, DefinitionParameters, ResourceProvider> = ResourceProviderFactory

        // The definition's type is ResourceProvider, not ResourceProviderImpl, so lookups must ask
        // for the interface; the two nulls leave it with no qualifier and no scope name.
        val definition = BeanDefinition<ResourceProvider>(null, null, ResourceProvider::class)
        definition.definition = def
        definition.kind = Kind.Single
        it.declareDefinition(definition, Options(false, false))
    }
}
