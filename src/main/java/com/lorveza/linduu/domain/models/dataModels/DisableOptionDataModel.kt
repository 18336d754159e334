/*
 * Wraps one nullable option number, serialized by Gson under the key option.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class DisableOptionDataModel(
    @SerializedName("option")
    val option: Int?
)
