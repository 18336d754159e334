/*
 * Backs the registration-complete screen by turning user events into view-state actions sent
 * through dispatchAction. It also validates the profile form and submits it. Available countries
 * are loaded once at construction, and getCountries later fetches the selected list for display.
 * Each submit or country request emits a loader action first, then either a result action or
 * ShowErrorAction. Every subscription is passed to registerDisposables.
 */
package com.lorveza.linduu.presentation.auth.registration.complete

import com.bravodex.mvvm.actions.ViewStateAction
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.CompleteProfileDataModel
import com.lorveza.linduu.domain.useCases.CompleteProfileUseCase
import com.lorveza.linduu.domain.useCases.GetAvailableCountriesUseCase
import com.lorveza.linduu.domain.useCases.SelectAvailableCountriesUseCase
import com.lorveza.linduu.other.resourceProviders.ResourceProvider
import com.lorveza.linduu.other.validator.FieldsValidator
import com.lorveza.linduu.other.validator.ValidationFailure
import com.lorveza.linduu.presentation.auth.registration.complete.actions.GoBackAction
import com.lorveza.linduu.presentation.auth.registration.complete.actions.GoToWelcomeScreenAction
import com.lorveza.linduu.presentation.auth.registration.complete.actions.ShowBirthDateValidationAction
import com.lorveza.linduu.presentation.auth.registration.complete.actions.ShowCountryValidationAction
import com.lorveza.linduu.presentation.auth.registration.complete.actions.ShowDatePickerDialogAction
import com.lorveza.linduu.presentation.auth.registration.complete.actions.ShowErrorAction
import com.lorveza.linduu.presentation.auth.registration.complete.actions.ShowGenderValidationAction
import com.lorveza.linduu.presentation.auth.registration.complete.actions.ShowPostalCodeValidationAction
import com.lorveza.linduu.presentation.auth.registration.complete.actions.ShowLoaderAction
import com.lorveza.linduu.presentation.auth.registration.complete.actions.RegistrationCompleteAction
import com.lorveza.linduu.presentation.auth.registration.complete.actions.DrawCountriesDataAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class RegistrationCompleteViewModel(
  private val validator: FieldsValidator,
  private val resourceProvider: ResourceProvider,
  private var completeProfileUseCase: CompleteProfileUseCase,
  private val selectAvailableCountriesUseCase: SelectAvailableCountriesUseCase,
  getAvailableCountriesUseCase: GetAvailableCountriesUseCase
) : BaseViewModel<RegistrationCompleteViewState>() {

  init {
    // The loaded result is discarded; this call only triggers loading, and only a failure reaches
    // the view, as ShowErrorAction.
    getAvailableCountriesUseCase
      .start()
      .map { /*Just to load info */ }
      .onErrorReturn { dispatchAction(ShowErrorAction(it)) }
      .async()
      .subscribe()
      .run(::registerDisposables)
  }

  override fun getInitialState(): RegistrationCompleteViewState {
    return RegistrationCompleteViewState()
  }

  fun backButtonRequested() {
    dispatchAction(GoBackAction())
  }

  fun welcomeScreenRequested() {
    dispatchAction(GoToWelcomeScreenAction())
  }

  fun showDatePickerDialog() {
    dispatchAction(ShowDatePickerDialogAction())
  }

  fun validateField(completeProfileModel: CompleteProfileDataModel) {
    // The checks run in the order gender, birth date, postal code, country and stop at the first
    // blank one, so only that field's validation action is dispatched. For example, with gender
    // filled but birth date blank, the birth date error shows, and postal code and country are not
    // checked. Null fields are passed to the validator as empty strings. The profile is submitted
    // only when all four checks pass.
    if (isNotEmptyGenderField(completeProfileModel.profileData.gender ?: "") &&
          isNotEmptyBirthDateField(completeProfileModel.profileData.birthdate ?: "") &&
          isNotEmptyPostalCodeField(completeProfileModel.profileData.postcode ?: "") &&
          isNotEmptyCountryField(completeProfileModel.profileData.country ?: "")
    ) {
      completeProfile(completeProfileModel)
    }
  }

  /**
   * Returns true for a non-blank country; otherwise dispatches the empty-country message, loaded
   * from resources, and returns false.
   */
  private fun isNotEmptyCountryField(country: String) : Boolean {
    return if (!validator.isFieldBlank(country)) {
      true
    } else {
      dispatchAction(
        ShowCountryValidationAction(ValidationFailure(
          resourceProvider.getString(R.string.error_empty_country_field_text)))
      )
      false
    }
  }

  /**
   * Same pattern as the country check, using the postal-code message.
   */
  private fun isNotEmptyPostalCodeField(postCode: String) : Boolean {
    return if (!validator.isFieldBlank(postCode)) {
      true
    } else {
      dispatchAction(
        ShowPostalCodeValidationAction(ValidationFailure(
          resourceProvider.getString(R.string.error_empty_postal_code_field_text)))
      )
      false
    }
  }

  private fun isNotEmptyGenderField(gender: String) : Boolean {
    return if (!validator.isFieldBlank(gender)) {
      true
    } else {
      dispatchAction(
        ShowGenderValidationAction(ValidationFailure(
          resourceProvider.getString(R.string.error_empty_gender_field_text)))
      )
      false
    }
  }

  private fun isNotEmptyBirthDateField(birthdate: String): Boolean {
    return if (!validator.isFieldBlank(birthdate)) {
      true
    } else {
      dispatchAction(
        ShowBirthDateValidationAction(ValidationFailure(resourceProvider.getString(R.string.error_empty_birthdate_field_text)))
      )
      false
    }
  }

  private fun completeProfile(completeProfileDataModel: CompleteProfileDataModel) {
    // The map type argument widens the success value to the base action type, so onErrorReturn and
    // startWith can emit other actions in the same stream. The view receives ShowLoaderAction,
    // then RegistrationCompleteAction or ShowErrorAction.
    completeProfileUseCase.start(completeProfileDataModel)
      .map<ViewStateAction<RegistrationCompleteViewState>> { RegistrationCompleteAction() }
      .onErrorReturn { ShowErrorAction(it) }
      .startWith(ShowLoaderAction())
      .async()
      .subscribe(::dispatchAction)
      .run(::registerDisposables)
  }

  fun getCountries() {
    // Emits ShowLoaderAction, then DrawCountriesDataAction carrying the countries, or
    // ShowErrorAction if the use case fails.
    selectAvailableCountriesUseCase.start()
      .map<ViewStateAction<RegistrationCompleteViewState>> { countries -> DrawCountriesDataAction(countries) }
      .onErrorReturn { ShowErrorAction(it) }
      .startWith(ShowLoaderAction())
      .async()
      .subscribe(::dispatchAction)
      .run(::registerDisposables)
  }

}
