/*
 * Holds what a registration-completion screen renders: an error, loader visibility, per-field
 * validation results, navigation signals and a list of available countries, each wrapped in a
 * nullable DisposableValue.
 */
package com.lorveza.linduu.presentation.auth.registration.complete

import com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel
import com.lorveza.linduu.other.validator.ValidationResult
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every property defaults to null, so a state built with named arguments carries only the values
 * set there; as a data class it also gets copy, equals and hashCode.
 */
data class RegistrationCompleteViewState(
    val throwable: DisposableValue<Throwable>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val emptyFieldError: DisposableValue<ValidationResult<String>>? = null,
    val genderValidationResult: DisposableValue<ValidationResult<Boolean>>? = null,
    val birthDateValidationResult: DisposableValue<ValidationResult<Boolean>>? = null,
    val countryValidationResult: DisposableValue<ValidationResult<Boolean>>? = null,
    val postalCodeValidationResult: DisposableValue<ValidationResult<Boolean>>? = null,
    val registrationComplete: DisposableValue<Boolean>? = null,
    val goBack: DisposableValue<Boolean>? = null,
    val goToWelcomeScreen: DisposableValue<Boolean>? = null,
    val showDatePickerDialog: DisposableValue<Boolean>? = null,
    val drawData: DisposableValue<List<AvailableCountriesModel>>? = null
)
