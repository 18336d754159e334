/*
 * Holds what the gift categories screen draws: the category list plus values for navigation, error
 * and loader. The initial state leaves every field null, meaning nothing is set.
 */
package com.lorveza.linduu.presentation.main.gifts.giftCategories

import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesBundleModel
import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesModel
import com.bravodex.mvvm.models.DisposableValue

data class GiftCategoriesViewState(
  val giftCategories: List<GiftCategoriesModel>? = null,
  val goToGiftsOverviewScreen: DisposableValue<GiftCategoriesBundleModel>? = null,
  val showError: DisposableValue<Throwable?>? = null,
  val showLoader: DisposableValue<Boolean>? = null
)
