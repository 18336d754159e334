/*
 * Failed validation outcome carrying only an error message, no value.
 */
package com.lorveza.linduu.other.validator

data class ValidationFailure<T>(val errorMessage: String) : ValidationResult<T>()
