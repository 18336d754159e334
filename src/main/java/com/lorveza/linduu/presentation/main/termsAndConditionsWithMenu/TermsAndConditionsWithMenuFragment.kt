/*
 * Shows one of four web pages in a full-screen menu fragment, chosen by the integer "type"
 * navigation argument. renderView hides the recycler list and reads the argument. It then passes
 * the argument to setupWebView, which picks the page address, and to setupTitle, which picks the
 * matching header. The view model and its state carry no data, so reflectState has nothing to
 * apply.
 */
package com.lorveza.linduu.presentation.main.termsAndConditionsWithMenu

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.bravodex.mvvm.common.LayoutResId
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Prefix that decides which links stay inside the WebView; any other address is handed to an
 * external app.
 */
const val baseUrl = "https://www.app-site.example/"

@LayoutResId(R.layout.fragment_terms_and_conditions)
class TermsAndConditionsWithMenuFragment :

    BaseMenuFragment<TermsAndConditionsWithMenuViewState, TermsAndConditionsWithMenuViewModel>() {

    override fun isFullScreen(): Boolean {
        return true
    }

    private val viewModel: TermsAndConditionsWithMenuViewModel by viewModel()

    override fun provideViewModel(): TermsAndConditionsWithMenuViewModel = viewModel

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)

        // Only the TitledRecyclerView's title is used here, so its list is hidden and the WebView
        // shows the content.
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).showRecyclerView(false)

        // fromBundle throws IllegalArgumentException if the fragment was opened without a "type"
        // argument.
        val navArgs = TermsAndConditionsWithMenuFragmentArgs.fromBundle(requireArguments())

        setupWebView(navArgs.type)
        setupTitle(navArgs.type)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(type: Int) {
        val webView = requireView().findViewById<WebView>(R.id.webView)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Links outside baseUrl go to an external app via ACTION_VIEW, and returning true
                // keeps the WebView from loading them or a null url. Links under baseUrl load in
                // place.
                return if (url == null || !url.startsWith(baseUrl)) {
                    if (url != null) {
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            view!!.context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No installed app handles this link, so it is ignored.
                        }
                    }
                    true
                } else {
                    false
                }
            }
        }

        // Types 0, 1 and 2 pick the conditions, privacy policy and imprint pages. Any other value,
        // such as 5 or -1, falls through to the questions-and-answers page.
        val url = when (type) {
            0 -> getString(R.string.static_text_conditions_url)
            1 -> getString(R.string.static_text_privacy_policy_url)
            2 -> getString(R.string.static_text_imprint_url)
            else -> getString(R.string.questions_and_answers_url)
        }

        // The settings are changed before loadUrl, so the first page already loads with JavaScript
        // on.
        val webSettings = requireView().findViewById<WebView>(R.id.webView).settings
        webSettings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView).loadUrl(url)

    }

    /**
     * Uses the same type-to-case mapping as setupWebView, so each title matches its page, and an
     * unknown type gets the help title.
     */
    private fun setupTitle(type: Int) {
        val text = when(type) {
            0 -> getString(R.string.static_text_condition_title)
            1 -> getString(R.string.static_text_privacy_policy_title)
            2 -> getString(R.string.static_text_imprint_item_title)
            else -> getString(R.string.fragment_settings_help)
        }
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler)
            .setTitle(text)
    }

    /**
     * Left empty because the view state is a single data-free object.
     */
    override fun reflectState(viewState: TermsAndConditionsWithMenuViewState) {

    }
}
