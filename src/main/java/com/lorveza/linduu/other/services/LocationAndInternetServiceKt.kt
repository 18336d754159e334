/*
 * Holds the notification channel ID the location service uses for both its channel and its
 * notification.
 */
@file:JvmName("LocationAndInternetServiceKt")

package com.lorveza.linduu.other.services

const val LOCATION_CHANNEL_ID = "LOCATION_CHANNEL_ID"
