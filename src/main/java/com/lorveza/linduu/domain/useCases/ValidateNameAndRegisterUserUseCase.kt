package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.RegisterUserModel
import com.lorveza.linduu.domain.models.dataModels.ValidateUserNameModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import com.lorveza.linduu.other.validator.ValidationFailure
import com.lorveza.linduu.other.validator.ValidationResult
import com.lorveza.linduu.other.validator.ValidationSuccess
import io.reactivex.Observable

class ValidateNameAndRegisterUserUseCase(
    repository: Repository,
    private val validateUserNameUseCase: ValidateUserNameUseCase,
    private val registerUserUseCase: RegisterUserUseCase
) : BaseRxUseCase<RegisterUserModel, ValidationResult<String>>(repository) {
    override fun start(arg: RegisterUserModel?): Observable<ValidationResult<String>> =
        validateUserNameUseCase
            .start(ValidateUserNameModel(arg!!.username))
            .map { response ->
                when (response.success) {
                    true -> ValidationSuccess("")
                    false -> ValidationFailure(response.message)
                }
            }.flatMap {
                // Only register once the user name has been accepted
                if (it is ValidationFailure<*>) Observable.just(it)
                else registerUserUseCase.start(arg).map<ValidationResult<String>> {
                    ValidationSuccess("")
                }
            }

}
