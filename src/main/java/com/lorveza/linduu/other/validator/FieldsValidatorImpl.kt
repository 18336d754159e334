/*
 * Implements the field checks with regular-expression matching and Android's built-in email
 * pattern; each method keeps no state.
 */
package com.lorveza.linduu.other.validator

import android.text.TextUtils
import android.util.Patterns

import java.util.regex.Pattern

class FieldsValidatorImpl : FieldsValidator {
    /**
     * Passes only when the password contains no whitespace; an empty string also matches.
     */
    override fun isPasswordValid(password: String): Boolean {
        return (Pattern.compile(
            "^[\\S]*$"
        )).matcher(password).matches()
    }

    override fun isPasswordLongEnough(password: String): Boolean {
        // For example "ab" fails and "abc" passes.
        return password.length >= 3
    }

    override fun isEmailValid(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun isFieldBlank(text: String): Boolean {
        return text.isBlank()
    }

}
