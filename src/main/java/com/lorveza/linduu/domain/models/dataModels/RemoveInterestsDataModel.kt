/*
 * Holds the interests to remove as one string in the JSON field interests.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class RemoveInterestsDataModel(
    @SerializedName("interests") val interests: String
)
