/*
 * Stateless singleton MenuItem case, identified by identity alone, carrying no payload.
 */
package com.lorveza.linduu.other

object MenuItemSearch : MenuItem()
