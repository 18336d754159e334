/*
 * Sends a category-interests request to the repository and returns its Observable of InterestItem
 * lists without mapping or filtering.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.GetInterestsForCategoryDataModel
import com.lorveza.linduu.domain.models.entities.user.InterestItem
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetInterestsForCategoriesUseCase(repository: Repository) :
    BaseRxUseCase<GetInterestsForCategoryDataModel, List<InterestItem>>(repository) {
    /**
     * The request must be non-null, because !! throws NullPointerException otherwise.
     */
    override fun start(arg: GetInterestsForCategoryDataModel?): Observable<List<InterestItem>> {
        return repository.getInterestsForCategories(arg!!)
    }
}
