/*
 * Constructs RepositoryImpl from five collaborators, each resolved by type from the Koin scope:
 * the global, logging and local data providers, the cookies provider and preferences.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.dataProviders.global.GlobalDataProvider
import com.lorveza.linduu.domain.dataProviders.global.LoggingProvider
import com.lorveza.linduu.domain.dataProviders.local.LocalDataProvider
import com.lorveza.linduu.domain.repository.RepositoryImpl
import com.lorveza.linduu.other.cookiesProvider.CookiesProvider
import com.bravodex.mvvm.preferences.Preferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RepositoryImplFactory : Function2<Scope, DefinitionParameters, RepositoryImpl> {
    override fun invoke(scope: Scope, paramMap: DefinitionParameters): RepositoryImpl {
        // RepositoryModuleDeclaration registers this as a single definition, so these five lookups
        // run once, on the first request for the repository.
        return RepositoryImpl(
            scope.get<GlobalDataProvider>(),
            scope.get<LoggingProvider>(),
            scope.get<LocalDataProvider>(),
            scope.get<CookiesProvider>(),
            scope.get<Preferences>()
        )
    }
}
