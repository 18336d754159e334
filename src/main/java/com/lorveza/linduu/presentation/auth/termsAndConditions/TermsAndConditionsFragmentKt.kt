/*
 * Holds the site prefix that decides which links stay in-app.
 */
@file:JvmName("TermsAndConditionsFragmentKt")

package com.lorveza.linduu.presentation.auth.termsAndConditions

const val BASE_URL = "https://www.portal.example/"
