/*
 * Same shape as DisableOptionDataModel: one nullable option, serialized under option.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class EnableOptionDataModel(
    @SerializedName("option")
    val option: Int?
)
