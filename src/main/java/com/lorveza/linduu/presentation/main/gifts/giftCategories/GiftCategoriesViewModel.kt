/*
 * Loads gift categories once, when the view model is built, and turns the result into view-state
 * actions. Picking a category dispatches a navigation action. Both paths go through
 * dispatchAction.
 */
package com.lorveza.linduu.presentation.main.gifts.giftCategories

import com.lorveza.linduu.domain.models.dataModels.GiftCategoriesDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesBundleModel
import com.lorveza.linduu.domain.useCases.GetGiftCategoriesUseCase
import com.lorveza.linduu.presentation.main.gifts.giftCategories.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.gifts.giftCategories.actions.GoToGiftsOverviewScreenAction
import com.lorveza.linduu.presentation.main.gifts.giftCategories.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.gifts.giftCategories.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class GiftCategoriesViewModel(getGiftCategoriesUseCase: GetGiftCategoriesUseCase) :
  BaseViewModel<GiftCategoriesViewState>() {
  override fun getInitialState(): GiftCategoriesViewState = GiftCategoriesViewState()

  /**
   * The stream order is fixed: startWith puts ShowLoaderAction first, then either DrawDataAction
   * or ShowErrorAction follows. onErrorReturn turns a failure into an action, so subscribe only
   * ever receives actions and no error.
   */
  init {
    getGiftCategoriesUseCase
      .start(GiftCategoriesDataModel(true))
      .map { DrawDataAction(it) as ViewStateAction<GiftCategoriesViewState> }
      .onErrorReturn { ShowErrorAction(it) }
      .startWith(ShowLoaderAction())
      .async()
      .subscribe(this::dispatchAction)
      .apply { registerDisposables(this) }
  }

  fun giftsOverviewRequested(giftCategoriesBundleModel: GiftCategoriesBundleModel) {
    // Navigation uses the same dispatch path as loading.
    val action: ViewStateAction<GiftCategoriesViewState> =
      GoToGiftsOverviewScreenAction(giftCategoriesBundleModel)
    dispatchAction(action)
  }
}
