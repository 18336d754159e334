/*
 * Wraps the Android context held by Koin in a ResourceProviderImpl, which is handed out as a
 * ResourceProvider.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.other.resourceProviders.ResourceProvider
import com.lorveza.linduu.other.resourceProviders.ResourceProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResourceProviderFactory : Function2<Scope, DefinitionParameters, ResourceProvider> {
    override fun invoke(scope: Scope, paramMap: DefinitionParameters): ResourceProvider {
        // androidContext() only succeeds if Koin was started with an Android context declared.
        return ResourceProviderImpl(scope.androidContext())
    }
}
