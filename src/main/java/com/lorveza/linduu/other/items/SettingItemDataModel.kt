package com.lorveza.linduu.other.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Holds a settings row's icon drawable ID and title string resource ID.
 */
data class SettingItemDataModel(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int
)
