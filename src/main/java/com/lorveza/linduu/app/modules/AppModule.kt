package com.lorveza.linduu.app.modules

import android.app.Activity
import com.lorveza.linduu.other.billing.BillingManager
import com.lorveza.linduu.other.validator.FieldsValidator
import com.lorveza.linduu.other.validator.FieldsValidatorImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.solovyev.android.checkout.Billing

val appModule = module {
    single<FieldsValidator> { FieldsValidatorImpl() }
    // Gives a new BillingManager per injection; the caller must supply the Activity as a
    // parameter.
    factory { (activity: Activity) -> BillingManager(activity) }
    // Checkout's Billing, injected by BaseInAppBillingFragment. The code holds no licence key, so no purchase passes
    // its signature check.
    single { Billing(androidContext(), object : Billing.DefaultConfiguration() { override fun getPublicKey() = "" }) }
}
