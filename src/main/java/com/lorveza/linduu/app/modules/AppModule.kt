package com.lorveza.linduu.app.modules

import android.app.Activity
import com.lorveza.linduu.other.billing.BillingManager
import com.lorveza.linduu.other.validator.FieldsValidator
import com.lorveza.linduu.other.validator.FieldsValidatorImpl
import org.koin.dsl.module

val appModule = module {
    single<FieldsValidator> { FieldsValidatorImpl() }
    // Gives a new BillingManager per injection; the caller must supply the Activity as a
    // parameter.
    factory { (activity: Activity) -> BillingManager(activity) }
}
