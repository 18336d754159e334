/*
 * Shows a legal or help page in a WebView. The integer type from the navigation arguments picks
 * both the URL and the title: 0, 1 and 2 mean conditions, privacy policy and imprint, and any
 * other value means the questions-and-answers page. The view state carries nothing, so
 * reflectState does no work and all setup happens once in renderView.
 */
package com.lorveza.linduu.presentation.auth.termsAndConditions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.fragments.BaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_terms_and_conditions)
class TermsAndConditionsFragment : BaseFragment<TermsAndConditionsViewState, TermsAndConditionsViewModel>() {
    private val viewModel by viewModel<TermsAndConditionsViewModel>()
    override fun provideViewModel(): TermsAndConditionsViewModel = viewModel

    override fun renderView(savedInstanceState: Bundle?) {
        // Hides the list part of the TitledRecyclerView, so only its title shows above the
        // WebView.
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).showRecyclerView(false)
        // fromBundle throws IllegalArgumentException when the "type" key is absent, so this screen
        // must always be opened with that argument.
        val args = TermsAndConditionsFragmentArgs.fromBundle(requireArguments())
        setupWebView(args.type)
        setupTitle(args.type)
    }

    override fun reflectState(viewState: TermsAndConditionsViewState) {

    }

    private fun setupWebView(type:Int){
        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // links outside the own site are opened in an external app
                return if (url?.startsWith(BASE_URL) == true) {
                    false
                } else {
                    if (url != null) {
                        // If no installed app can handle the link, the exception is swallowed and
                        // the tap has no visible effect.
                        try {
                            view!!.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                    true
                }
            }
        }
        // For example, type 1 loads the privacy policy URL, while 3 or -1 fall through to the
        // questions-and-answers URL; setupTitle uses the same numbering and must be kept in step
        // with this mapping.
        val uri = when(type){
            0->{
                getString(R.string.static_text_conditions_url)
            }
            1->{
                getString(R.string.static_text_privacy_policy_url)
            }
            2->{
                getString(R.string.static_text_imprint_url)
            }
            else->{
                getString(R.string.questions_and_answers_url)
            }
        }
        // JavaScript is switched on before loadUrl, so the first page already runs with it.
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView).loadUrl(uri)

    }

    private fun setupTitle(type:Int){
        val title = when(type){
            0->{
                getString(R.string.static_text_condition_title)
            }
            1->{
                getString(R.string.static_text_privacy_policy_title)
            }
            2->{
                getString(R.string.static_text_imprint_item_title)
            }
            else->{
                getString(R.string.fragment_settings_help)
            }
        }
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).setTitle(title)
    }

}
