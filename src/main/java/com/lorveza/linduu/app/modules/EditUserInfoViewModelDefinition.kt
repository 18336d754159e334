/*
 * Creates an EditUserInfoViewModel by fetching its three use cases from the supplied Koin scope
 * and handing them to the constructor; every invoke call yields a new view model.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetAllMaritalStatusUseCase
import com.lorveza.linduu.domain.useCases.GetAllSearchingUseCase
import com.lorveza.linduu.domain.useCases.UpdateProfileInfoUseCase
import com.lorveza.linduu.presentation.main.profile.editUserInfo.EditUserInfoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditUserInfoViewModelDefinition : (Scope, DefinitionParameters) -> EditUserInfoViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): EditUserInfoViewModel {
        val upiuc: UpdateProfileInfoUseCase = scope.get()
        val gasuc: GetAllSearchingUseCase = scope.get()
        val gamsuc: GetAllMaritalStatusUseCase = scope.get()
        // Arguments are positional, so this order must follow the constructor's parameter list.
        return EditUserInfoViewModel(upiuc, gasuc, gamsuc)
    }
}
