/*
 * A data-free singleton, so every view state is this same instance.
 */
package com.lorveza.linduu.presentation.main.termsAndConditionsWithMenu

object TermsAndConditionsWithMenuViewState
