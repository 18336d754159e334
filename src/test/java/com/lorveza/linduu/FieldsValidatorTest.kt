/*
 * Pins FieldsValidatorImpl's rules. An email must not be empty and needs a part after @. A
 * password may not contain a space. Three characters is long enough but two is not. Whitespace
 * alone counts as blank, while text between spaces does not.
 */
package com.lorveza.linduu

import android.app.Application
import com.lorveza.linduu.other.validator.FieldsValidatorImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldsValidatorTest {
    private val validator = FieldsValidatorImpl()

    @Test
    fun emailPasswordAndBlankRules() {
        assertTrue(validator.isEmailValid("anna@example.com"))
        assertFalse(validator.isEmailValid(""))
        assertFalse(validator.isEmailValid("anna@"))
        assertTrue(validator.isPasswordValid("secret"))
        assertFalse(validator.isPasswordValid("sec ret"))
        assertTrue(validator.isPasswordLongEnough("abc"))
        assertFalse(validator.isPasswordLongEnough("ab"))
        assertTrue(validator.isFieldBlank("  "))
        assertFalse(validator.isFieldBlank(" a "))
    }
}
