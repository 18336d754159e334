/*
 * Implements the welcome screen, with entry points for registration, login, language choice and
 * the static-text pages. Each click listener only calls a WelcomeViewModel method, which
 * dispatches an action that sets a request field in WelcomeViewState. reflectState then sees that
 * field and navigates to the matching destination. The privacy-policy line is built as spanned
 * text with two clickable, non-underlined ranges, and the whole TextView also forwards taps to the
 * view model.
 */
package com.lorveza.linduu.presentation.auth.welcome

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.extensions.setupLanguage
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.fragments.BaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_welcome)
class WelcomeFragment : BaseFragment<WelcomeViewState, WelcomeViewModel>() {

    private val viewModel by viewModel<WelcomeViewModel>()

    override fun provideViewModel(): WelcomeViewModel = viewModel

    override fun reflectState(viewState: WelcomeViewState) {

        // Each request is checked on its own, so if several are set in one state, several
        // navigations run in the order written here; a null field and a DisposableValue holding
        // null both mean "no request".
        if (viewState.goToLoginScreen?.value != null) {
            goToLoginScreen()
        }

        if (viewState.goToRegistrationScreen?.value != null) {
            goToRegistrationChooseScreen()
        }

        if (viewState.goToLanguageScreen?.value != null) {
            goToLanguageScreen()
        }

        if (viewState.goToStaticTextScreen?.value != null) {
            goToStaticTextScreen()
        }
    }

    private fun goToStaticTextScreen(){
        // Navigates without arguments.
        findNavController().navigate(R.id.staticTextFragment2)
    }

    private fun goToLanguageScreen(){
        findNavController().navigate(R.id.languageFragment)
    }

    private fun goToLoginScreen() {
        findNavController().navigate(R.id.loginFragment)
    }

    private fun goToRegistrationChooseScreen() {
        findNavController().navigate(R.id.registrationChooseFragment)
    }


    override fun renderView(savedInstanceState: Bundle?) {
        initPrivacyPolicyTextView()
        setupLanguage(requireView().findViewById<AppCompatTextView>(R.id.tvLanguage))
        setupOnClickListeners()
    }

    private fun setupOnClickListeners() {
        requireView().findViewById<AppCompatButton>(R.id.btnRegistration).setOnClickListener {
            viewModel.onRegistrationButtonClicked()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener {
            viewModel.onLoginButtonClicked()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvLanguage).setOnClickListener {
            viewModel.languageScreenRequested()
        }

        // A tap anywhere on this TextView requests the static-text screen, independent of the
        // spans set on its text.
        requireView().findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            viewModel.staticTextScreenRequested()
        }
    }

    private fun initPrivacyPolicyTextView() {
        val ss =
            SpannableStringBuilder(getString(R.string.privacy_policy_text))

        //span without underline
        val conditionsClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        //span without underline
        val privacy: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // Both ranges are fixed offsets into the resource string, so it must be at least 67
        // characters long and the marked words must sit at these positions in every translation.
        // The end index is exclusive, so 35 to 39 marks four characters and 44 to 67 marks
        // twenty-three.
        ss.setSpan(
            conditionsClickableSpan,
            35,
            39,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // covers characters 35 to 39 of the text
        ss.setSpan(
            privacy,
            44,
            67,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // covers characters 44 to 67 of the text

        requireView().findViewById<TextView>(R.id.tvPrivacyPolicy).apply {
            text = ss
            highlightColor = 0 //transparent color
            movementMethod = LinkMovementMethod.getInstance() //make the spans clickable
        }
    }

}
