/*
 * Reads the stored login credentials as a LoginUserModel from the repository; the Unit argument
 * goes unused, so calling start with null still works.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class SelectUserCredentialsUseCase(repository: Repository) : BaseRxUseCase<Unit, LoginUserModel>(repository) {

    override fun start(arg: Unit?): Observable<LoginUserModel> {

        return repository.selectUserCredentials()
    }
}
