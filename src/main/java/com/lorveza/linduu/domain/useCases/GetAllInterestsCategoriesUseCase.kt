/*
 * Fetches every interests category from the repository; the Unit argument is ignored, so passing
 * null is fine.
 */
package com.lorveza.linduu.domain.useCases

import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel
import com.lorveza.linduu.domain.repository.Repository
import com.lorveza.linduu.other.base.BaseRxUseCase

class GetAllInterestsCategoriesUseCase(repository: Repository) : BaseRxUseCase<Unit, List<InterestsCategoriesModel>>(repository) {
    override fun start(arg: Unit?)= repository.getAllInterestsCategories()
}
