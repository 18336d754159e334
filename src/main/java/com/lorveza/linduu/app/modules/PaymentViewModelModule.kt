package com.lorveza.linduu.app.modules

import org.koin.dsl.module

/**
 * PaymentViewModel module
 */
val paymentViewModelModule = module(moduleDeclaration = PaymentViewModelModuleDeclaration)
