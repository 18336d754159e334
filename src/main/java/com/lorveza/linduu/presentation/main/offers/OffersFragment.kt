/*
 * Shows a provider's offers in a list and lets the user buy one, either through Google Play
 * Billing or through a separate payment screen. renderView reads the provider from the arguments,
 * sets up the list and asks the view model for offers. reflectState then fills the adapter, and
 * drawData starts a billing client using each offer's extra as a product id. Once billing
 * connects, product details are cached in mSkuDetailsMap, and launchBilling reads that cache.
 * Purchases come back through onPurchasesUpdated, are consumed, and their tokens go to the view
 * model for receipt verification, whose result reflectState saves to shared preferences.
 */
package com.lorveza.linduu.presentation.main.offers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.GetOffersDataModel
import com.lorveza.linduu.domain.models.dataModels.VerificationReceiptDataModel
import com.lorveza.linduu.domain.models.entities.user.OffersModel
import com.lorveza.linduu.domain.models.logging.LoggingDataModel
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.OffersItem
import com.lorveza.linduu.presentation.main.payment.PaymentActivity
import com.facebook.appevents.AppEventsLogger
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.fragment_offers)
class OffersFragment : BaseMenuFragment<OffersViewState, OffersViewModel>(), PurchasesUpdatedListener {

    /**
     * Resolved lazily through Koin on first access, and provideViewModel returns this same
     * instance, so the base class and this fragment share one view model.
     */
    private val viewModel: OffersViewModel by lazy {
        getViewModel<OffersViewModel>()
    }

    /**
     * Assigned only in setupBillingClient, which runs only after a non-empty offer list arrives,
     * and every method that uses it depends on that having happened first.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Keyed by product id and filled asynchronously by querySkuDetails, so an offer's entry can be
     * missing until that query returns.
     */
    private val mSkuDetailsMap: MutableMap<String, SkuDetails> = mutableMapOf()

    private val adapter = FastItemAdapter<OffersItem>()

    /**
     * Registered as a field initializer so it happens before the fragment is created, as the
     * Activity Result API requires.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                else -> {}
            }
        }

    override fun provideViewModel(): OffersViewModel {
        return viewModel
    }

    /**
     * Each field is checked on its own, in this order, so a single state can trigger several
     * branches. For example, a state carrying both drawData and showLoader draws the data,
     * dismisses the loader, and then shows it again.
     */
    override fun reflectState(viewState: OffersViewState) {
        viewState.drawData?.value?.let {
            dismissLoader()
            drawData(it)
        }
        viewState.showError?.value?.let {
            dismissLoader()
            drawError(it)
        }
        viewState.dismissLoader?.value?.let {
            dismissLoader()
        }
        viewState.showLoader?.value?.let {
            drawLoader()
        }
        viewState.verificationData?.value?.let {
            dismissLoader()
            // The verification result is stored in private preferences under three keys; apply
            // writes to disk asynchronously.
            val sharedPrefs = requireContext()
                .getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
            sharedPrefs
                .edit()
                .putString("USER_ID", it.userId.toString())
                .putString("TOKEN", it.receipt)
                .putString("OFFER_ID", it.offerId)
                .apply()
        }

    }

    private fun drawData(content: List<OffersModel>) {
        // Builds one product id per offer, keeping any duplicates. For example, offers with extras
        // a and b give the list [a, b]; map is used only for its side effect.
        val mSkuList = mutableListOf<String>().apply {
            content.map { add(it.extra) }
        }
        // With no offers, billing is never set up and billingClient stays uninitialized.
        if (mSkuList.isNotEmpty()) setupBillingClient(mSkuList)
        // Each new batch of data replaces the whole adapter content.
        adapter.set(content.map {
            OffersItem(it)
        })
    }

    override fun renderView(savedInstanceState: Bundle?) {
        // Throws if the fragment has no arguments. The list is attached before getOffers is
        // called, so the adapter is in place when data arrives.
        requireArguments().let {
            val args = OffersFragmentArgs.fromBundle(it)
            setupRecycler(args.providerModel.name)
            setTitle(args.providerModel.title)
            viewModel.getOffers(GetOffersDataModel(args.providerModel.name))
        }

    }

    private fun setupBillingClient(skuList: MutableList<String>){
        // Each call builds a new client and replaces the earlier reference. Passing this as the
        // listener sends purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(requireContext())
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Details and purchases are queried only after a successful connection; for any
                // other response code nothing is cached.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails(skuList)
                    queryPurchases()
                }
            }
            override fun onBillingServiceDisconnected() {
            }
        })

    }

    private fun querySkuDetails(skuList: MutableList<String>) {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
        // Runs asynchronously and fills the map only on OK with a non-null list; a repeated
        // product id overwrites the earlier entry.
        billingClient.querySkuDetailsAsync(params.build()) { p0: BillingResult,  skuDetailsList: MutableList<SkuDetails>? ->
            if (p0.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null)
                for (skuDetails in skuDetailsList) {
                    mSkuDetailsMap[ skuDetails.sku] = skuDetails
                }
        }
    }

    private fun queryPurchases(): List<Purchase> {
        // Synchronous lookup of the in-app purchases the connected client already knows about.
        val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        return result.purchasesList
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Every purchase in the batch goes through consumePurchase, and each call shows the loader
        // again.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                consumePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else {
        }
    }

    private fun consumePurchase(purchase: Purchase) {
        viewModel.drawLoader()
        viewModel.logging(LoggingDataModel(viewModel.userId.toString(), "start purchase-> purchase = $purchase"))
        // Only purchases in the PURCHASED state that are not yet acknowledged get consumed; any
        // other purchase is only logged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                // Consuming the purchase makes the in-app product buyable again. This callback
                // sends the token and product id for verification whatever its billing result is.
                billingClient.consumeAsync(consumeParams) { billingResult, _ ->
                    viewModel.logging(LoggingDataModel(viewModel.userId.toString(), "recipe sent-> receipt = $purchase"))
                    viewModel.verificationReceipt(VerificationReceiptDataModel(receipt = purchase.purchaseToken, offerId = purchase.sku))

                }
            }
        }
    }

    private fun setTitle(title: String) {
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).setTitle(title)
    }

    private fun setupRecycler(providerName: String) {
        val query = providerName
        // requireView throws until the view exists, so renderView must run after the view is
        // created.
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.adapter =
            adapter

        // The click hook logs an add-to-cart event and then routes by provider. Offers from
        // "google" go through billing, using their extra as the product id. All other offers open
        // PaymentActivity with a URL built from the template, the base URL, the provider name and
        // the offer id.
        adapter.addEventHook(
            OffersItem.OffersItemClickEvent(
                { v, item ->
                    addedToCartEvent(item.offerId.toString(), "coins", "EUR", item.cost.toDouble())
                    if(item.provider == "google") {
                        launchBilling(item.extra, viewModel.userId.toString())
                    } else {
                        val paymentUrl = getString(
                            R.string.payment_url_template,
                            getString(R.string.base_url),
                            query,
                            item.offerId
                        )
                        val intent = Intent(activity, PaymentActivity::class.java)
                        intent.putExtra(
                            "PAYMENT_URL_KEY",
                            paymentUrl
                        )
                        intent.putExtra("offer_id", item.offerId.toString())
                        intent.putExtra("offer_price", item.cost.toDouble())
                        startForResult.launch(intent)
                    }
                }
            )
        )
    }

    private fun launchBilling(skuId: String, userId: String) {
        // No flow is launched unless the client is ready and the product's details have been
        // cached. The user id is passed as both the profile id and the account id.
        if (billingClient.isReady) {
            mSkuDetailsMap[skuId]?.let { skuDetails ->
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedProfileId(userId)
                    .setObfuscatedAccountId(userId)
                    .build()
                billingClient.launchBillingFlow(requireActivity(), flowParams)
            }
        }
    }

    /**
     * Logs the price as the event's value; the click hook always passes "coins" as the type and
     * "EUR" as the currency.
     */
    private fun addedToCartEvent(contentId: String, contentType: String, currency: String, price: Double) {
        val params = Bundle()
        params.putString("fb_content_id", contentId)
        params.putString("fb_content_type", contentType)
        params.putString("fb_currency", currency)
        val logger = AppEventsLogger.newLogger(requireContext())
        logger.logEvent("fb_mobile_add_to_cart", price, params)
    }

    /**
     * Registering the dialog lets dismissAndClearDialogs close it later.
     */
    private fun drawLoader() {
        registerDialog(
            Loader.show(
                requireContext()
            )
        )
    }


    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(error: Throwable) {
        showErrorMessage(requireContext(), error)
    }
}
