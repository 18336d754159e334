/*
 * Wraps the Checkout billing library for fragments that sell in-app products: a UiCheckout is
 * built in onAttach, started in onCreate and stopped in onDestroy, so billing calls belong between
 * onCreate and onDestroy. Purchase, consume and history requests each wait on checkout.whenReady,
 * then report through an optional caller lambda or, when none is given, through an overridable
 * hook such as onSuccessPurchase or onErrorBilling. After a successful purchase or consume the
 * inventory is reloaded into inAppProducts, which purchaseOrConsumeProduct and checkProduct read
 * to decide whether a product is still bought but unconsumed.
 */
package com.lorveza.linduu.other.custom.fragments.billing.inApp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lorveza.linduu.other.Log
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.fragments.billing.FragmentIntentStarter
import com.lorveza.linduu.other.custom.fragments.billing.SkuParams
import com.bravodex.mvvm.viewModels.BaseViewModel
import org.koin.android.ext.android.inject
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.Purchases
import org.solovyev.android.checkout.RequestListener
import org.solovyev.android.checkout.UiCheckout

abstract class BaseInAppBillingFragment<VIEW_STATE, VIEW_MODEL : BaseViewModel<VIEW_STATE>> :
    BaseMenuFragment<VIEW_STATE, VIEW_MODEL>() {

    /**
     * Resolved lazily through Koin, so the first access in onAttach is where it gets looked up.
     */
    private val billing: Billing by inject()

    /**
     * Assigned in onAttach; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkout: UiCheckout

    /**
     * Holds the "inapp" product from the last loaded inventory; it stays null until a load
     * finishes, and only reloadInventory writes it.
     */
    var inAppProducts: Inventory.Product? = null
        private set


    /**
     * reloadInventory reads only the "inapp" entry of these params as the SKU list to query.
     */
    abstract fun getSkuParams(): SkuParams


    /**
     * Returns a purchase of this SKU still in PURCHASED state, meaning bought but not yet
     * consumed; null when there is none or when no inventory has loaded yet.
     */
    private fun getNonConsumedInAppPurchase(productId: String): Purchase? {
        return inAppProducts?.getPurchaseInState(productId, Purchase.State.PURCHASED)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)


        // FragmentIntentStarter launches the purchase screen from this fragment, so its result
        // returns through onActivityResult below.
        checkout = Checkout.forUi(
            FragmentIntentStarter(this),
            this,
            billing
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after onAttach has set checkout; whenReady listeners registered later wait until
        // the billing connection is ready.
        checkout.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Requests all purchases plus the subclass's inapp SKUs, then replaces inAppProducts when the
     * asynchronous load returns.
     */
    private fun reloadInventory(isInitialLoad: Boolean = false) {
        val request = Inventory.Request.create()
        request.loadAllPurchases()
        val list = getSkuParams().get("inapp")
        // With a null or empty list, only purchases are loaded and no SKU details are requested.
        if (!list.isNullOrEmpty()) {
            request.loadSkus("inapp", list)
        }
        checkout.loadInventory(request, object : Inventory.Callback {
            override fun onLoaded(products: Inventory.Products) {

                inAppProducts = products["inapp"]

                if (isInitialLoad) {
                    Log.debug("billing onLoadProductsInformation: supported? - ${inAppProducts?.supported}, size - ${inAppProducts?.skus?.size}")
                    // The non-null assertion requires the loaded products to contain an "inapp"
                    // entry.
                    onLoadProductsInformation(inAppProducts!!)
                }
            }
        })
    }

    /**
     * Empty hook, called only after a load made with isInitialLoad set to true.
     */
    open fun onLoadProductsInformation(inAppProducts: Inventory.Product) {

    }

    /**
     * Example: if the inventory shows SKU "x" in PURCHASED state, this consumes that purchase
     * rather than buying again; while inAppProducts is still null it always starts a purchase.
     */
    fun purchaseOrConsumeProduct(productId: String, type: String = "inapp", userId: String) {
        val nonConsumePurchase = getNonConsumedInAppPurchase(productId)
        if (nonConsumePurchase == null) {
            purchaseProduct(productId, type, userId = userId)
        } else {
            consumeProduct(nonConsumePurchase)
        }
    }

    /**
     * Same decision as purchaseOrConsumeProduct, but the action is left to the caller:
     * isNonPurchase receives the id, isNonConsume the pending purchase.
     */
    fun checkProduct(productId: String, isNonPurchase: ((String) -> Unit), isNonConsume: (Purchase) -> Unit) {
        val nonConsumePurchase = getNonConsumedInAppPurchase(productId)
        if (nonConsumePurchase == null) {
            isNonPurchase(productId)
        } else {
            isNonConsume(nonConsumePurchase)
        }
    }

    /**
     * userId is sent both as the purchase payload and in the extras bundle under "USER_ID".
     */
    fun purchaseProduct(
        product: String,
        type: String = "inapp",
        onSuccessPurchase: ((Purchase) -> Unit)? = null,
        onErrorPurchase: ((Int, Exception) -> Unit)? = null,
        userId: String
    ) {
        checkout.whenReady(object : Checkout.EmptyListener() {
            override fun onReady(requests: BillingRequests) {
                try {
                    val bundle = Bundle()
                    bundle.putString("USER_ID", userId)
                    requests.purchase(
                        type,
                        product,
                        userId,
                        bundle,
                        checkout.createOneShotPurchaseFlow(object : RequestListener<Purchase> {
                            override fun onSuccess(result: Purchase) {
                                Log.debug("billing onSuccessPurchase: ${result.sku}")
                                Log.debug("billing onSuccessPurchase: ${result}")
                                // Refreshes inAppProducts so later checks see the new purchase;
                                // the load is asynchronous and may finish after the callbacks
                                // below run.
                                reloadInventory()
                                // A caller lambda takes precedence over the onSuccessPurchase
                                // hook; only one of the two runs.
                                if (onSuccessPurchase != null)
                                    onSuccessPurchase(result)
                                else
                                    this@BaseInAppBillingFragment.onSuccessPurchase(result)
                            }

                            override fun onError(response: Int, e: Exception) {
                                Log.debug("billing onError response: ${response}, error: ${e.message}")
                                if (onErrorPurchase != null)
                                    onErrorPurchase(response, e)
                                else
                                    this@BaseInAppBillingFragment.onErrorBilling(response, e)
                            }
                        })
                    )
                } catch (e: Exception) {
                }
            }
        })

    }

    open fun onSuccessPurchase(result: Purchase) {

    }

    /**
     * Consumes by purchase token so the same SKU can be bought again; the callbacks receive the
     * original purchase, not the library's result.
     */
    fun consumeProduct(
        purchase: Purchase,
        onSuccessConsume: ((Purchase) -> Unit)? = null,
        onErrorConsume: ((Int, Exception) -> Unit)? = null
    ) {
        checkout.whenReady(object : Checkout.EmptyListener() {
            override fun onReady(requests: BillingRequests) {
                requests.consume(purchase.token, object : RequestListener<Any> {
                    override fun onSuccess(result: Any) {
                        Log.debug("billing onSuccessConsume: ${purchase.sku}")
                        // Reloading drops the consumed purchase from the PURCHASED state that
                        // getNonConsumedInAppPurchase checks.
                        reloadInventory()
                        if (onSuccessConsume != null)
                            onSuccessConsume(purchase)
                        else
                            this@BaseInAppBillingFragment.onSuccessConsume(purchase)
                    }

                    override fun onError(response: Int, e: Exception) {
                        Log.debug("billing onError response: ${response}, error: ${e.message}")
                        if (onErrorConsume != null)
                            onErrorConsume(response, e)
                        else
                            this@BaseInAppBillingFragment.onErrorBilling(response, e)
                    }
                })
            }
        })
    }

    open fun onSuccessConsume(result: Purchase) {

    }

    /**
     * Works in two steps: it first asks whether purchase history is supported for "inapp" and
     * fetches the whole history only when that succeeds; an error in either step goes to the same
     * error handler.
     */
    fun restorePurchases(
        onSuccessRestorePurchases: ((Purchases) -> Unit)? = null,
        onErrorRestorePurchases: ((Int, Exception) -> Unit)? = null
    ) {
        checkout.whenReady(object : Checkout.EmptyListener() {
            override fun onReady(requests: BillingRequests) {
                requests.isGetPurchaseHistorySupported(
                    "inapp",
                    object : RequestListener<Any> {
                        override fun onSuccess(result: Any) {
                            requests.getWholePurchaseHistory(
                                "inapp",
                                null,
                                object : RequestListener<Purchases> {
                                    override fun onSuccess(result: Purchases) {
                                        Log.debug("billing onSuccessRestorePurchases: ${result.list.size}")
                                        if (onSuccessRestorePurchases != null)
                                            onSuccessRestorePurchases(result)
                                        else
                                            this@BaseInAppBillingFragment.onSuccessRestorePurchases(result)
                                    }

                                    override fun onError(response: Int, e: Exception) {
                                        Log.debug("billing onError response: ${response}, error: ${e.message}")
                                        if (onErrorRestorePurchases != null)
                                            onErrorRestorePurchases(response, e)
                                        else
                                            this@BaseInAppBillingFragment.onErrorBilling(response, e)
                                    }
                                })
                        }

                        override fun onError(response: Int, e: Exception) {
                            Log.debug("billing onError response: ${response}, error: ${e.message}")
                            if (onErrorRestorePurchases != null)
                                onErrorRestorePurchases(response, e)
                            else
                                this@BaseInAppBillingFragment.onErrorBilling(response, e)
                        }
                    }
                )
            }
        })
    }

    /**
     * Shared fallback for purchase, consume and restore errors when the caller passes no error
     * lambda; the default does nothing.
     */
    open fun onErrorBilling(response: Int, e: Exception) {

    }

    open fun onSuccessRestorePurchases(result: Purchases) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes activity results to Checkout so a purchase flow started through
        // FragmentIntentStarter can deliver its outcome.
        checkout.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Stops the checkout started in onCreate before the fragment is torn down, so pending
        // requests no longer call back into it.
        checkout.stop()
        super.onDestroy()
    }

}
