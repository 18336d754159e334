/*
 * Stateless singleton MenuItem case, compared by identity and holding no state.
 */
package com.lorveza.linduu.other

object MenuItemNearMe : MenuItem()
