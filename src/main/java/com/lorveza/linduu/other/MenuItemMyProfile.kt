/*
 * Stateless singleton MenuItem case that carries no data and is matched by identity.
 */
package com.lorveza.linduu.other

object MenuItemMyProfile : MenuItem()
