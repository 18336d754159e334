/*
 * Returns the repository's list of marital statuses and ignores the Unit argument, which may
 * therefore be null.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.MaritalStatusModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetAllMaritalStatusUseCase(repository: Repository) : BaseRxUseCase<Unit, List<MaritalStatusModel>>(repository) {
    override fun start(arg: Unit?)= repository.getAllMaritalStatus()
}
