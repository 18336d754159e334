/*
 * Koin definition function for SocialLoginOrRegisterUserUseCase, the only definition here that
 * also needs an Android Context; it resolves the Repository, the Context and a SaveUserUseCase
 * from the scope.
 */
package com.lorveza.linduu.app.modules

import android.content.Context
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.domain.useCases.SaveUserUseCase
import com.lorveza.linduu.domain.useCases.SocialLoginOrRegisterUserUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BindingSocialLoginOrRegisterUserUseCase :
    Function2<Scope, DefinitionParameters, SocialLoginOrRegisterUserUseCase>  {
  override fun invoke(scope: Scope, parameters: DefinitionParameters):
      SocialLoginOrRegisterUserUseCase {
    val repository = scope.get<Repository>()
    // Requires a Context definition reachable from this scope; otherwise Koin throws here, before
    // the use case is built.
    val context = scope.get<Context>()
    val suuc = scope.get<SaveUserUseCase>()
    return SocialLoginOrRegisterUserUseCase(repository, context, suuc)
  }
}
