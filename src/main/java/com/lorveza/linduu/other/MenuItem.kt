/*
 * Sealed base type for menu entries, so a `when` over them can be exhaustive.
 */
package com.lorveza.linduu.other

sealed class MenuItem
