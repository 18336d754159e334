/*
 * Registers the auth and registration screens' view models with Koin, which builds one when a
 * screen first requests it by type. Constructor arguments come from get(), resolved against the
 * rest of the Koin graph, so this module must be loaded at startup before those screens open.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.presentation.auth.AuthViewModel
import com.lorveza.linduu.presentation.auth.language.LanguageViewModel
import com.lorveza.linduu.presentation.auth.login.LoginViewModel
import com.lorveza.linduu.presentation.auth.registration.choose.RegistrationChooseViewModel
import com.lorveza.linduu.presentation.auth.registration.complete.RegistrationCompleteViewModel
import com.lorveza.linduu.presentation.auth.registration.email.RegistrationEmailViewModel
import com.lorveza.linduu.presentation.auth.registration.location.RegistrationLocationViewModel
import com.lorveza.linduu.presentation.auth.registration.username.UserNameViewModel
import com.lorveza.linduu.presentation.auth.restorePassword.RestorePasswordViewModel
import com.lorveza.linduu.presentation.auth.splash.SplashViewModel
import com.lorveza.linduu.presentation.auth.staticText.StaticTextViewModel
import com.lorveza.linduu.presentation.auth.termsAndConditions.TermsAndConditionsViewModel
import com.lorveza.linduu.presentation.auth.welcome.WelcomeViewModel

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

val authViewModelModule = module {
    viewModel { AuthViewModel() }
    // Each get() is matched to its constructor parameter's type, so a new parameter needs another
    // get() and a loaded definition of that type, or resolution fails when the screen opens.
    viewModel { SplashViewModel(get(), get()) }
    viewModel { WelcomeViewModel() }
    viewModel { UserNameViewModel(get(), get(), get(), get()) }
    viewModel { RegistrationChooseViewModel(get(), get()) }
    viewModel { RegistrationEmailViewModel(get(), get(), get()) }
    viewModel { LoginViewModel(get(), get(), get(), get(), get()) }
    viewModel { RestorePasswordViewModel(get(), get(), get(), get()) }
    viewModel { RegistrationCompleteViewModel(get(), get(), get(), get(), get()) }
    // No-argument view models take nothing from the graph but are still requested through Koin
    // like the rest.
    viewModel { RegistrationLocationViewModel() }

    viewModel { LanguageViewModel() }

    viewModel { StaticTextViewModel() }
    viewModel { TermsAndConditionsViewModel() }

}
