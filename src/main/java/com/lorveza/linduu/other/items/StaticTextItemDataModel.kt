/*
 * Holds the drawable and string resource ids that one static text row displays.
 */
package com.lorveza.linduu.other.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class StaticTextItemDataModel(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int
)
