/*
 * Single stateless instance, since the auth screen carries no view data.
 */
package com.lorveza.linduu.presentation.auth

object AuthViewState
