/*
 * Holds an optional latitude and longitude, and either one may be null on its own.
 */
package com.lorveza.linduu.domain.models.dataModels

data class UserLocationModel(
    val latitude: Double? = null,
    val longitude: Double? = null
)
