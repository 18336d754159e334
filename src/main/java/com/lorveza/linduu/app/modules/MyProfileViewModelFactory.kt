/*
 * Creates a MyProfileViewModel for Koin each time it is invoked, resolving its seven image,
 * profile and user use cases from the requesting scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.DeleteImageUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.domain.useCases.SaveUserUseCase
import com.lorveza.linduu.domain.useCases.SetMainImageUseCase
import com.lorveza.linduu.domain.useCases.SetPrivateImageUseCase
import com.lorveza.linduu.domain.useCases.UpdateProfileInfoUseCase
import com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * MyProfileViewModel factory
 */
internal object MyProfileViewModelFactory : Function2<Scope, DefinitionParameters, MyProfileViewModel> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): MyProfileViewModel {
        // Each scope.get call looks a definition up by type alone, with no qualifier, so every use
        // case must be resolvable that way; argument order follows the constructor's positional
        // parameters.
        return MyProfileViewModel(
            scope.get<DeleteImageUseCase>(),
            scope.get<GetCurrentUserUseCase>(),
            scope.get<SetMainImageUseCase>(),
            scope.get<SetPrivateImageUseCase>(),
            scope.get<UpdateProfileInfoUseCase>(),
            scope.get<SaveUserUseCase>(),
            scope.get<GetShakeProfileUseCase>()
        )
    }
}
