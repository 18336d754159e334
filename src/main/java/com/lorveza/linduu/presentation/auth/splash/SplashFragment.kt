/*
 * Splash screen that applies a saved language before creation, then follows the view model's
 * state. reflectState fills the progress bar and either starts MainActivity in a cleared task,
 * closing this activity, or navigates to the welcome fragment on the welcome signal or on an
 * error.
 */
package com.lorveza.linduu.presentation.auth.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar

import androidx.navigation.fragment.findNavController

import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.extensions.setLocale
import com.lorveza.linduu.presentation.main.MainActivity
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.fragments.BaseFragment

import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_splash)
class SplashFragment : BaseFragment<SplashViewState, SplashViewModel>() {


    private val splashViewModel: SplashViewModel by viewModel()

    //region < Init >
    override fun provideViewModel() = splashViewModel
    //endregion

    override fun renderView(savedInstanceState: Bundle?) {
        registerDisposables()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved language is applied only when hide_country_selection is true, falling back to
        // "de" when none was saved; let skips a null read.
        if (requireContext().resources.getBoolean(R.bool.hide_country_selection)) {
            val language = requireContext().getSharedPreferences(
                "LINDUU_SHAREDPREFS",
                Context.MODE_PRIVATE
            ).getString("APP_LANGUAGE", "de")
            language?.let { setLocale(it) }
        }
        // Runs after setLocale so the locale is already set when the base fragment's creation work
        // runs.
        super.onCreate(savedInstanceState)
    }

    //region < Reflect state >
    override fun reflectState(viewState: SplashViewState) {
        // An error does not halt the flow: the bar is filled and the user goes to the welcome
        // screen, as with goToWelcomeScreen.
        viewState.showError?.value?.let {
            setProgressValue(100)
            goToHomeScreen()
        }

        viewState.goToMainScreen?.value?.let {
            setProgressValue(100)
            goToMainScreen()
        }

        viewState.goToWelcomeScreen?.value?.let {
            setProgressValue(100)
            goToHomeScreen()
        }

        viewState.progress?.value?.let {
            setProgressValue(it)
        }
    }
    //endregion

    //region < Navigation >
    private fun goToHomeScreen() {
        findNavController().navigate(SplashFragmentDirections.actionSplashFragmentToWelcomeFragment())
    }

    private fun goToMainScreen() {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // Finishing the host activity means back from MainActivity cannot return to the splash.
        requireActivity().finish()
    }
    //endregion

    //region < Utils >
    private fun setProgressValue(progress: Int) {
        // requireView throws if this runs before the view exists or after it is destroyed.
        requireView().findViewById<ProgressBar>(R.id.splash_progress_bar).progress =
            progress
    }
    //endregion

}
