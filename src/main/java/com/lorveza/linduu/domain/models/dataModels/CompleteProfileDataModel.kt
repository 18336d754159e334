/*
 * Bundles an optional password with the fields held in CompleteProfileModel.
 */
package com.lorveza.linduu.domain.models.dataModels

data class CompleteProfileDataModel(
    val password: String?,
    val profileData: CompleteProfileModel
)
