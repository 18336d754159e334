/*
 * Wraps the list Gson reads from the "interests" key in a Parcelable holder.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InterestsModel(@SerializedName("interests") val interests: List<InterestItem>): Parcelable
