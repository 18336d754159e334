/*
 * Passes a gift-categories request to the repository and returns its Observable of
 * GiftCategoriesModel lists without mapping.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.dataModels.GiftCategoriesDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase
import io.reactivex.Observable

class GetGiftCategoriesUseCase(repository: Repository) :
    BaseRxUseCase<GiftCategoriesDataModel, List<GiftCategoriesModel>>(repository) {
    /**
     * The request must be non-null, because !! throws NullPointerException before the repository
     * is reached.
     */
    override fun start(arg: GiftCategoriesDataModel?): Observable<List<GiftCategoriesModel>> {
        return repository.getGiftCategories(arg!!)
    }
}
