/*
 * Builds the NearMeViewModel for Koin from an Android Context and two use cases, all taken from
 * the given scope by type.
 */
package com.lorveza.linduu.app.modules

import android.content.Context

import com.lorveza.linduu.domain.useCases.FetchNearbyProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.presentation.main.nearMe.NearMeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NearMeViewModelFactory : Function2<Scope, DefinitionParameters, NearMeViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NearMeViewModel {
        // The Context is whatever the Koin graph registers for that type, and resolution fails if
        // none is registered.
        val context = scope.get<Context>()
        val fnpuc = scope.get<FetchNearbyProfilesUseCase>()
        val gspuc = scope.get<GetShakeProfileUseCase>()
        return NearMeViewModel(
            context, fnpuc, gspuc
        )
    }
}
