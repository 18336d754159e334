/*
 * Successful validation outcome holding the validated value of type T.
 */
package com.lorveza.linduu.other.validator

data class ValidationSuccess<T>(val value: T): ValidationResult<T>()
