/*
 * Holds the report-user screen state; every field starts null, and each action replaces exactly
 * one field through copy.
 */
package com.lorveza.linduu.presentation.main.reportUser

import com.bravodex.mvvm.models.DisposableValue

data class ReportUserViewState(
        val showLoader: DisposableValue<Boolean>? = null,
        val showError: DisposableValue<Throwable>? = null,
        val success: DisposableValue<Boolean>? = null,
        val unSuccess: DisposableValue<String>? = null)
