/*
 * Immutable state for the settings screen. Every field defaults to null, and each GoTo action
 * produces a copy with exactly one field wrapped in a DisposableValue.
 */
package com.lorveza.linduu.presentation.main.settings

import com.bravodex.mvvm.models.DisposableValue

data class SettingsViewState(
    val goToNotificationsScreen: DisposableValue<Boolean>? = null,
    val goToProvidersScreen: DisposableValue<Boolean>? = null,
    val goToStaticTextScreen: DisposableValue<Boolean>? = null,
    val goToTermsAndConditionsScreen: DisposableValue<Int>? = null,
    val goToMyAccountScreen: DisposableValue<Boolean>? = null,
    val goToShakeScreen: DisposableValue<Boolean>? = null,
    val goToBlockedProfilesScreen: DisposableValue<Boolean>? = null
)
