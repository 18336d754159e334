/*
 * Contract for a container that can open, close, or block its drawer.
 */
package com.lorveza.linduu.other.interfaces

interface ContainerWithDrawer {

    fun openDrawer()

    fun closeDrawer()

    fun blockedDrawer(blocked: Boolean)
}
