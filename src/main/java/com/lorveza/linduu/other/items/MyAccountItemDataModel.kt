/*
 * Holds the drawable icon and string title resource ids for one account row.
 */
package com.lorveza.linduu.other.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MyAccountItemDataModel(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int
)
