/*
 * Holds the delay in milliseconds that MainActivity waits before starting its location service.
 */
package com.lorveza.linduu.presentation.main

const val LOCATION_SERVICE_DELAY = 4000L
