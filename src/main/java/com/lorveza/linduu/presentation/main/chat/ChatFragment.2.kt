package com.lorveza.linduu.presentation.main.chat

/**
 * Two separate admin accounts, each with its own numeric user id.
 */
private const val LINDUU_ADMIN_USER_ID = 588
private const val LINDUU_USA_ADMIN_USER_ID = 3

private const val ADMIN_MESSAGE_PRICE = 0
