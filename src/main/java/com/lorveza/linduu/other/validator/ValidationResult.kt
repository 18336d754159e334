/*
 * Sealed root for validation outcomes, subclassed by ValidationSuccess and ValidationFailure.
 */
package com.lorveza.linduu.other.validator

sealed class ValidationResult<T>
