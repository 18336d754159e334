/*
 * Request body whose categoryId property is serialized under the JSON key categorieId.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class GiftDataModel(
    @SerializedName("categorieId")
    val categoryId: Int
)
