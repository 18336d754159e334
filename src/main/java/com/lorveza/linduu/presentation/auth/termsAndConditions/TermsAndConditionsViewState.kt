/*
 * An empty singleton state, since the terms screen renders nothing from state.
 */
package com.lorveza.linduu.presentation.auth.termsAndConditions

object TermsAndConditionsViewState
