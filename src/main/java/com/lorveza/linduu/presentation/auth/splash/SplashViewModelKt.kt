/*
 * Splash progress timing in milliseconds: tick period and initial delay.
 */
@file:JvmName("SplashViewModelKt")

package com.lorveza.linduu.presentation.auth.splash

const val PROGRESS_INTERVAL_PERIOD = 12L

const val PROGRESS_DELAY_DURATION = 500L
