/*
 * Negative integer error codes kept as top-level constants. The values are neither contiguous nor
 * ordered by group, so callers should match each code by its constant, never by numeric range.
 */
package com.lorveza.linduu.constants

const val ERROR_NOT_ENOUGH_COINS = -2

const val ERROR_USER_NAME_OR_PASSWORD = -6
const val ERROR_USER_NAME_EXISTS = -7
const val ERROR_USER_EMAIL_EXISTS = -8
const val ERROR_COUPON_EMPTY = -44
const val ERROR_COUPON_NOT_EXISTS = -45
const val ERROR_COUPON_ALREADY_USED = -46
const val ERROR_REGISTER_EMAIL_NOT_ALLOWED = -22
const val ERROR_REGISTER_PASSWORD_IS_EMPTY = -21
const val ERROR_REGISTER_PASSWORD_FAILURE = -36
const val ERROR_FRIENDSHIP_IS_PENDING = -14
const val ERROR_IMAGE_NOT_VERIFIED = -54
const val ERROR_USER_IS_NOT_ACTIVATED = -5
