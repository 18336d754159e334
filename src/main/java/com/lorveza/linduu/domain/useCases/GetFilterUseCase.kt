package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

/**
 * The stored filter wins. The profile is read first but is only used when no filter is stored.
 */
class GetFilterUseCase(repository: Repository, private val getCurrentUserUseCase: GetCurrentUserUseCase) : BaseRxUseCase<Unit, FilterModel>(repository) {
    override fun start(arg: Unit?): Observable<FilterModel> {
        return getCurrentUserUseCase.start()
            .flatMap { userModel ->
                repository.selectFilter().map { filter ->
                    // No stored filter: build one from the defaults and the user's profile
                    if (filter.isEmpty()) {
                        // A null searches throws NullPointerException. A postcode that isn't an
                        // integer gives a null postCode: "12345" becomes 12345, "AB1" becomes
                        // null.
                        FilterModel.defaultValues.copy(
                            gender = userModel.searches!!,
                            postCode = userModel.postcode?.toIntOrNull(),
                            country = userModel.country)
                    } else filter.first()
                }
            }
    }
}
