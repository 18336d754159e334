/*
 * Immutable state that actions update through copy: a category list plus loader, error and
 * navigation values wrapped in DisposableValue, all defaulting to null.
 */
package com.lorveza.linduu.presentation.main.profile.interesetsCategories

import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel
import com.bravodex.mvvm.models.DisposableValue

data class InterestsCategoryViewState(
    val drawAllInterestsCategoriesData: List<InterestsCategoriesModel>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val goToInterestsScreen: DisposableValue<InterestsCategoriesModel>? = null
)
