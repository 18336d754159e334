/*
 * Pairs a drawable icon and a string title resource with a language string.
 */
package com.lorveza.linduu.other.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LanguageItemDataModel(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val language: String
)
