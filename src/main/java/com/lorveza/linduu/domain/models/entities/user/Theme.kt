package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * A profile's theme. No field of it is read, so its JSON keys are dropped.
 */
@Parcelize
class Theme : Parcelable
