@file:JvmName("MyProfileFragmentKt")

package com.lorveza.linduu.presentation.main.profile.myProfile

private const val PAGER_AUTO_SCROLL_DELAY = 100L

/**
 * Picker choices; the two values must stay distinct to tell camera from gallery.
 */
private const val OPEN_CAMERA = 0

private const val OPEN_GALLERY = 1
