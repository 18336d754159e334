/*
 * Holds one user image record parsed by Gson, each property bound to its JSON key, and passable
 * between Android components as a Parcelable.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcel code is generated from the constructor properties.
 */
@Parcelize
data class ImagesItem(

    @field:SerializedName("path")
    val path: String,

    @field:SerializedName("private")
    val jsonMemberPrivate: String,

    @field:SerializedName("thumb")
    val thumb: String,

    @field:SerializedName("main")
    val main: String,

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("verified")
    val verified: Boolean,

    @field:SerializedName("visible")
    val visible: String

) : Parcelable
