/*
 * Stores user data through the repository and, once that save emits, runs UpdatePushTokenUseCase,
 * so the emitted Boolean comes from the push token update, not from the user save.
 * RegisterUserUseCase relies on this order.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class SaveUserUseCase constructor(
    repository: com.lorveza.linduu.domain.repository.Repository,
    private val updatePushTokenUseCase: com.lorveza.linduu.domain.useCases.UpdatePushTokenUseCase
) : com.lorveza.linduu.other.base.BaseRxUseCase<com.lorveza.linduu.domain.models.entities.user.UserModel, Boolean>(
    repository
) {


    override fun start(arg: com.lorveza.linduu.domain.models.entities.user.UserModel?): Observable<Boolean> {
        return repository.saveUserData(arg!!).flatMap {
            updatePushTokenUseCase.start()
        }
    }
}
