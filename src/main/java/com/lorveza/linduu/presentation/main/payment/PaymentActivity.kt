/*
 * Shows a payment page in a WebView and reports back when the page reaches the success address.
 * renderView seeds the session cookie for the base URL, then setupWebView installs a client and
 * loads the URL from the intent, so the cookie is in place before the first request. When a
 * finished page matches the success prefix, a purchase event is logged, and the activity returns
 * RESULT_OK and closes.
 */
package com.lorveza.linduu.presentation.main.payment

import android.app.Activity
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lorveza.linduu.R
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.bravodex.mvvm.activities.BaseActivity
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.preferences.Preferences
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.util.Currency

@LayoutResId(R.layout.activity_payment)
class PaymentActivity : BaseActivity<PaymentViewState, PaymentViewModel>() {

    private val viewModel by viewModel<PaymentViewModel>()
    private val prefs by inject<Preferences>()

    override fun provideViewModel(): PaymentViewModel = viewModel

    override fun renderView(savedInstanceState: Bundle?) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // This must run before setupWebView loads the page, or the first request goes out without
        // the stored session value.
        cookieManager.setCookie(getString(R.string.base_url), prefs.get("KEY_SESSION_HEADER", ""))
        setupWebView()
    }

    fun purchaseEvent(contentId: String?, contentType: String, currency: String, price: Double) {
        val numPurchaseParams = Bundle()
        numPurchaseParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        numPurchaseParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
        numPurchaseParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        // BigDecimal.valueOf goes through the double's string form, so 4.99 stays exactly 4.99.
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217.
        AppEventsLogger.newLogger(this@PaymentActivity)
            .logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currency), numPurchaseParams)
    }

    private fun setupWebView() {
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Loading the URL in the same view and returning true keeps every navigation inside
            // this WebView instead of handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This is a prefix match, so a success address with a query string or a longer
                // path also counts.
                if (url?.startsWith(getString(R.string.base_url) + getString(R.string.payment_success_url)) == true) {
                    // A missing offer_price extra logs a purchase of 0.0, and the currency is
                    // always EUR.
                    purchaseEvent(intent.getStringExtra("offer_id"), "coins", "EUR", intent.getDoubleExtra("offer_price", 0.0))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }

        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra("PAYMENT_URL_KEY"))
    }

    override fun reflectState(viewState: PaymentViewState) {

    }
}
