/*
 * Drives the filter screen by turning use-case results into view-state actions for BaseViewModel.
 * Three streams start in init and load the current user, the saved filter and the country search.
 * Two public methods later save the filter or fetch the search countries on request. Each stream
 * maps its result to an action and turns an error into ShowErrorAction, so the subscriber gets an
 * action instead of an error. Each is then passed through async(), subscribed with dispatchAction,
 * and handed to registerDisposables.
 */
package com.lorveza.linduu.presentation.main.filter

import com.lorveza.linduu.domain.models.dataModels.FilterDataModel
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetFilterUseCase
import com.lorveza.linduu.domain.useCases.GetSearchCountriesUseCase
import com.lorveza.linduu.domain.useCases.SearchCountriesUseCase
import com.lorveza.linduu.domain.useCases.UpdateFilterUseCase
import com.lorveza.linduu.presentation.main.filter.actions.DrawFilterDataAction
import com.lorveza.linduu.presentation.main.filter.actions.DrawSearchCountriesDataAction
import com.lorveza.linduu.presentation.main.filter.actions.DrawSuccessAction
import com.lorveza.linduu.presentation.main.filter.actions.DrawUserDataAction
import com.lorveza.linduu.presentation.main.filter.actions.GoToSearchScreenAction
import com.lorveza.linduu.presentation.main.filter.actions.ShowErrorAction
import com.lorveza.linduu.presentation.main.filter.actions.ShowLoaderAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class FilterViewModel(
  getCurrentUserUseCase: GetCurrentUserUseCase,
  private val updateFilterUseCase: UpdateFilterUseCase,
  getFilterUseCase: GetFilterUseCase,
  searchCountriesUseCase: SearchCountriesUseCase,
  private val getSearchCountriesUseCase: GetSearchCountriesUseCase,
) : BaseViewModel<FilterViewState>() {

  override fun getInitialState(): FilterViewState = FilterViewState()

  init {
    // Loading starts in the constructor, so these subscriptions exist as soon as the view model is
    // created, before any screen method is called.
    getCurrentUserUseCase.start()
        .map<ViewStateAction<FilterViewState>> { us -> DrawUserDataAction(us) }
        .onErrorReturn(::ShowErrorAction)
        .async()
        .subscribe(::dispatchAction)
        .also(::registerDisposables)

    getFilterUseCase.start()
        .map<ViewStateAction<FilterViewState>> { filter -> DrawFilterDataAction(filter) }
        .onErrorReturn(::ShowErrorAction)
        .async()
        .subscribe(::dispatchAction)
        .also(::registerDisposables)

    // The country search's result value is ignored here; each emission just becomes
    // DrawSuccessAction.
    searchCountriesUseCase.start()
        .map<ViewStateAction<FilterViewState>> { DrawSuccessAction() }
        .onErrorReturn(::ShowErrorAction)
        .async()
        .subscribe(::dispatchAction)
        .also(::registerDisposables)
  }

  fun searchScreenRequested(filterDataModel: FilterDataModel) {
    // Only the inner model is passed to the update, but navigation carries the caller's whole
    // filterDataModel rather than the update's result. startWith puts ShowLoaderAction before the
    // update's result or its ShowErrorAction.
    updateFilterUseCase.start(filterDataModel.model)
        .map<ViewStateAction<FilterViewState>> { GoToSearchScreenAction(filterDataModel) }
        .onErrorReturn(::ShowErrorAction)
        .startWith(ShowLoaderAction())
        .async()
        .subscribe(::dispatchAction)
        .also(::registerDisposables)
  }

  fun getSearchCountries() {
    getSearchCountriesUseCase.start()
        .map<ViewStateAction<FilterViewState>> { DrawSearchCountriesDataAction(it) }
        .onErrorReturn(::ShowErrorAction)
        .startWith(ShowLoaderAction())
        .async()
        .subscribe(::dispatchAction)
        .also(::registerDisposables)
  }
}
