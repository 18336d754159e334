/*
 * Describes the registration choose screen as nine wrapped values, one per navigation, loader,
 * error or sign-in/sign-up signal; each defaults to null, so a freshly built state carries no
 * signal.
 */
package com.lorveza.linduu.presentation.auth.registration.choose

import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * All fields are val, so a change yields a new instance through copy rather than a mutation.
 */
data class RegistrationChooseViewState(
	val goToRegistrationEmailScreen: DisposableValue<Boolean>? = null,
	val goToMainScreen: DisposableValue<Boolean>? = null,
	val showLoader: DisposableValue<Boolean>? = null,
	val showError: DisposableValue<Throwable>? = null,
	val goToLanguageScreen: DisposableValue<Boolean>? = null,
	val successSignIn: DisposableValue<Boolean>? = null,
	val successSignUp: DisposableValue<Boolean>? = null,
	val goToRegistrationLocationScreen: DisposableValue<UserRegistrationDataModel>? = null,
	val goToUserNameScreen: DisposableValue<UserRegistrationDataModel>? = null,
)
