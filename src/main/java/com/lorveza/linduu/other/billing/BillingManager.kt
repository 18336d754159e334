/*
 * Wraps a Play Billing client for one-time in-app products, tied to an activity. start() connects,
 * caches product details and reports owned purchases to a PurchaseStateListener. Store purchase
 * updates reach the same listener. launchBilling() works only once that product's details have
 * reached the cache. endConnection() clears the cache and releases the client.
 */
package com.lorveza.linduu.other.billing

import android.app.Activity
import android.text.TextUtils

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class BillingManager(private val activity: Activity) {

    /**
     * start() reassigns this listener, and the update callback reads it when an event arrives, so
     * a null listener drops updates.
     */
    var listener: PurchaseStateListener? = null

    private var billingClient: BillingClient

    /**
     * Filled asynchronously by querySkuDetails and keyed by product id. launchBilling looks
     * products up here.
     */
    private val mSkuDetailsMap: MutableMap<String, SkuDetails> = mutableMapOf()

    init {
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(object : PurchasesUpdatedListener {

            override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (purchases != null) {
                        // Only the first purchase is reported. isActive is true only for the
                        // PURCHASED state, so a pending purchase gives (true, false, purchase).
                        listener?.onPurchaseResponse(true, purchases[0].purchaseState == Purchase.PurchaseState.PURCHASED, purchases[0])
                    } else {
                        listener?.onPurchaseResponse(false, false)
                    }
                } else {
                    // A failed or cancelled flow reports (false, false) with no purchase, the same
                    // as an OK result with a null list.
                    listener?.onPurchaseResponse(false, false)
                }
            }
        }).build()
    }

    fun start(listener: PurchaseStateListener, skuList: List<String>) {
        this.listener = listener
        // If the client is already ready, this only replaces the listener and nothing is queried
        // again.
        if (!billingClient.isReady) {
            billingClient.startConnection(object : BillingClientStateListener {

                // Runs whatever setup response code arrives. Details load asynchronously, while
                // queryPurchases returns the locally cached purchases synchronously.
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    querySkuDetails(skuList)
                    val list = queryPurchases()
                    // With nothing owned, this reports (true, false). Otherwise each returned
                    // purchase is reported as active in turn.
                    if (list == null || list.isNullOrEmpty()) {
                        listener.onPurchaseResponse(true, false)
                    } else {
                        for (i in list.indices) {
                            if (TextUtils.equals(list[i].sku, list[i].sku)) {
                                listener.onPurchaseResponse(true, true, list[i])
                            }
                        }
                    }
                }

                // This only forwards the event. A later start() reconnects, because isReady is
                // false then.
                override fun onBillingServiceDisconnected() {
                    listener.onDisconnected()
                }
            })
        }
    }

    /**
     * Limited to INAPP products. Results overwrite entries with the same id, and a failed query
     * leaves the map unchanged.
     */
    private fun querySkuDetails(skuList: List<String>) {
        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()
        skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), object : SkuDetailsResponseListener {

            override fun onSkuDetailsResponse(result: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
                val responseCode = result.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK &&
                        skuDetailsList != null) {
                    for (skuDetails in skuDetailsList) {
                        mSkuDetailsMap[skuDetails.sku] = skuDetails
                    }
                }
            }
        })
    }

    private fun queryPurchases(): MutableList<Purchase>? {
        val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        return purchasesResult.purchasesList
    }

    /**
     * Does nothing if the client isn't ready or the details aren't cached yet, for example right
     * after start, before the async response. userId is sent as both the profile and the account
     * identifier. The outcome arrives through onPurchasesUpdated.
     */
    fun launchBilling(skuId: String, userId: String) {
        if (billingClient.isReady) {
            val details = mSkuDetailsMap[skuId]
            details?.let {
                val flowParams =
                        BillingFlowParams.newBuilder().setSkuDetails(details).setObfuscatedProfileId(userId)
                                .setObfuscatedAccountId(userId).build()
                billingClient.launchBillingFlow(activity, flowParams)
            }
        }
    }

    /**
     * When the client isn't ready, the cache is not cleared and the connection is not ended.
     */
    fun endConnection() {
        if (billingClient.isReady) {
            mSkuDetailsMap.clear()
            billingClient.endConnection()
        }
    }

    interface PurchaseStateListener {

        /**
         * purchase is null on failure and when nothing is owned.
         */
        fun onPurchaseResponse(isSuccess: Boolean, isActive: Boolean, purchase: Purchase? = null)

        fun onDisconnected()
    }
}
