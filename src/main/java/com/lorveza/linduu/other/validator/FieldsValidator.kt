/*
 * Declares the password, email and blank-field checks used to validate form input.
 */
package com.lorveza.linduu.other.validator

interface FieldsValidator {
    fun isPasswordValid(password: String): Boolean
    fun isEmailValid(email: String): Boolean
    fun isFieldBlank(text: String): Boolean
    fun isPasswordLongEnough(password: String): Boolean
}
