/*
 * Stores the given FilterModel through repository.updateFilter and emits the Boolean it reports; a
 * null filter throws immediately because of !!.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class UpdateFilterUseCase(repository: Repository) : BaseRxUseCase<FilterModel, Boolean>(repository) {

    override fun start(arg: FilterModel?): Observable<Boolean> {

        return repository.updateFilter(arg!!)
    }

}
