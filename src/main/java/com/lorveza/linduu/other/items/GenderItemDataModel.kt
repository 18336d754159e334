/*
 * Label and mutable checked flag that GenderItem shows per row.
 */
package com.lorveza.linduu.other.items

data class GenderItemDataModel(val title: String, var isChecked: Boolean)
