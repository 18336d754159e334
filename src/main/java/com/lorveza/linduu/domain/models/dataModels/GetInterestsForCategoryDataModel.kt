/*
 * Request body holding the single category whose interests are requested.
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class GetInterestsForCategoryDataModel(
    @SerializedName("category")
    val category: String
)
