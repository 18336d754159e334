package com.lorveza.linduu.other.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Holds one row's icon and title resource IDs and its mutable switch state.
 */
data class PushNotificationItemDataModel(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    var isChecked: Boolean
)
