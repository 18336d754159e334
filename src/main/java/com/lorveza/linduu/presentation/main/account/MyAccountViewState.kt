/*
 * Account view state: five nullable DisposableValue fields, all null by default; the account
 * actions derive each new state through copy.
 */
package com.lorveza.linduu.presentation.main.account

import com.bravodex.mvvm.models.DisposableValue

data class MyAccountViewState(
    val goToChangePasswordScreen: DisposableValue<Boolean>? = null,
    val logout: DisposableValue<Boolean>? = null,
    val deleteAccount: DisposableValue<Boolean>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null
)
