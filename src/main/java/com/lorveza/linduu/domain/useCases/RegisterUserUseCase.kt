/*
 * Registers a user through the repository; on a successful response it saves the returned user
 * locally, then stores that user's access token, so the emitted Boolean comes from the token save.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class RegisterUserUseCase (
    repository: com.lorveza.linduu.domain.repository.Repository,
    private val saveUserUseCase: com.lorveza.linduu.domain.useCases.SaveUserUseCase
) : com.lorveza.linduu.other.base.BaseRxUseCase<com.lorveza.linduu.domain.models.dataModels.RegisterUserModel, Boolean>(
    repository
) {

    override fun start(arg: com.lorveza.linduu.domain.models.dataModels.RegisterUserModel?): Observable<Boolean> {
        return repository.registerUser(arg!!).flatMap { user ->
            if (user.success) {
                // The token is saved only after the user save emits. A null hash makes the !!
                // throw.
                saveUserUseCase.start(user.data).flatMap {
                    // save new access token
                    repository.saveAccessToken(user.data.username, user.data.hash!!)
                }
            } else {
                // An unsuccessful response ends the stream with an error that carries the server's
                // message, and nothing is saved.
                Observable.error(Throwable(user.message))
            }
        }
    }
}
