/*
 * Request body carrying the single withStats flag under the same JSON key.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class GiftCategoriesDataModel(
    @SerializedName("withStats")
    val withStats: Boolean
)
