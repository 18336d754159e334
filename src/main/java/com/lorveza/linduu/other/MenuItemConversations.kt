/*
 * Stateless singleton MenuItem case, told apart from the others by identity alone.
 */
package com.lorveza.linduu.other

object MenuItemConversations : MenuItem()
