/*
 * Contract a host implements so that a menu fragment can set full-screen mode and choose a menu
 * item, which may be null, on each resume.
 */
package com.lorveza.linduu.other.custom.fragments

import com.lorveza.linduu.other.MenuItem

interface ContainerWithMenu {
    fun setFullScreen(isFullScreen: Boolean)
    fun selectMenuItem(menuItem: MenuItem?)
}
