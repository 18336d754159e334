/*
 * Holds a drawable icon, a string title and a coin count with a default value.
 */
package com.lorveza.linduu.other.custom.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ActionItemDataModel(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int, val coins: Int = 69)
