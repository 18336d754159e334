/*
 * Stateless singleton MenuItem case with no fields, matched by identity only.
 */
package com.lorveza.linduu.other

object MenuItemNotifications : MenuItem()
