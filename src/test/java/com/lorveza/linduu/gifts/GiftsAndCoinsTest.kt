/*
 * Robolectric tests that launch MainActivity for the signed-in tester and go through gifts, buying
 * coins and redeeming coupons. Each test sets main and then moves by the drawer menu and list
 * rows, using row, goTo and alert to wait for laid-out rows, navigation destinations and message
 * dialogs. Results are read back from the server returned by backend(): balances, gift records,
 * receipts, logs, sessions and coupons. The purchase path is completed by calling the offers
 * screen's PurchasesUpdatedListener directly, and the payment page by building PaymentActivity
 * from the intent it was started with.
 */
package com.lorveza.linduu.gifts

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.lorveza.linduu.R
import com.lorveza.linduu.backend
import com.lorveza.linduu.launchMain
import com.lorveza.linduu.other.custom.views.CustomEditText
import com.lorveza.linduu.presentation.main.MainActivity
import com.lorveza.linduu.presentation.main.payment.PaymentActivity
import com.lorveza.linduu.signIn
import com.lorveza.linduu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Gifts, buying coins and coupons, from the launcher intent with tester signed in. */
@RunWith(RobolectricTestRunner::class)
class GiftsAndCoinsTest {
    /**
     * Must be set by each test before any helper below is used.
     */
    private lateinit var main: MainActivity
    /**
     * A getter, so the nav controller is looked up again on every use.
     */
    private val nav get() = main.findNavController(R.id.container)

    private fun goTo(destination: Int) = waitFor { nav.currentDestination?.id == destination }

    /**
     * Scrolls on every poll so the row gets laid out, then waits for it and, when text is given,
     * for its tvName or tvTitle to match; the list comes as a lambda so a recreated RecyclerView
     * is fetched again each time.
     */
    private fun row(list: () -> RecyclerView, position: Int, text: String? = null): View {
        waitFor { list().scrollToPosition(position); list().findViewHolderForAdapterPosition(position)?.itemView?.let { v ->
            text == null || v.findViewById<TextView>(R.id.tvName)?.text == text || v.findViewById<TextView>(R.id.tvTitle)?.text == text } == true }
        return list().findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * findViewById returns the first titledRecycler in the activity's view tree, then its inner
     * list.
     */
    private fun recycler() = main.findViewById<View>(R.id.titledRecycler).findViewById<RecyclerView>(R.id.recycler)

    private fun menu(position: Int) {
        main.openDrawer()
        // Items are picked by their position in the drawer's action list.
        row({ main.findViewById(R.id.recyclerActions) }, position).performClick()
    }

    /** The app's message dialog with [message]; OK closes it. */
    private fun alert(message: String) {
        // Only a showing AlertDialog with exactly this message counts; OK is then clicked on the
        // latest dialog.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun giftsSentReceivedAndPaidWithCoins() {
        val server = backend()
        val (me, anna) = server.user("tester") to server.user("anna")
        // Makes anna one of the tester's favourites, so she is row 0 of the favourites list.
        server.locked { favorites += me.id to anna.id }
        server.sendGift("bella", "tester", 3, "for you")
        signIn()
        main = launchMain()

        // Goes from anna's row menu through a category and a gift to the send screen, and sends
        // with the text "for anna"; category 0 is expected to be "Love", any other category "Fun".
        fun sendFromFavorites(category: Int, gift: Int, giftName: String) {
            row(::recycler, 0, "anna").findViewById<View>(R.id.btnMore).performClick()
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerActions) != null }
            row({ ShadowDialog.getLatestDialog().findViewById(R.id.recyclerActions) }, 2).performClick()
            goTo(R.id.giftCategoriesScreen)
            row(::recycler, category, if (category == 0) "Love" else "Fun").performClick()
            goTo(R.id.giftsOverviewScreen)
            waitFor { recycler().findViewHolderForAdapterPosition(gift)?.itemView?.findViewById<TextView>(R.id.tvGiftTitle)?.text == giftName }
            recycler().findViewHolderForAdapterPosition(gift)!!.itemView.performClick()
            goTo(R.id.sendGiftScreen)
            main.findViewById<TextView>(R.id.etMessage).text = "for anna"
            main.findViewById<View>(R.id.btnSendGift).performClick()
        }

        menu(2)
        goTo(R.id.favoritesScreen)
        sendFromFavorites(0, 1, "Heart")
        alert(main.getString(R.string.gift_sent_text))
        goTo(R.id.favoritesScreen)
        // After the first gift the balance must be 80, and the server must hold the matching gift
        // record with the typed text.
        assertEquals(80, server.user("tester").coins)
        assertTrue(server.locked { gifts.any { it.from == me.id && it.to == anna.id && it.giftId == 2 && it.text == "for anna" } })

        // The second gift is refused for lack of coins, and neither the balance nor the tester's
        // gift count changes.
        sendFromFavorites(1, 1, "Diamond")
        alert(main.getString(R.string.ErrorNotEnoughCoins))
        assertEquals(80, server.user("tester").coins)
        assertEquals(1, server.locked { gifts.count { it.from == me.id } })

        menu(5)
        goTo(R.id.giftsScreen)
        val pager = main.findViewById<ViewPager>(R.id.vpGifts)
        // The page's list is looked up again on every call, so after the pager moves the lambda
        // reaches the new page.
        fun gifts() = (pager.adapter as com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter).getPage(pager.currentItem)!!
            .requireView().findViewById<RecyclerView>(R.id.recyclerGifts)
        // Page 0 lists bella's gift to the tester and page 1 the tester's gift to anna.
        row(::gifts, 0, "bella")
        pager.currentItem = 1
        row(::gifts, 0, "anna")
    }

    @Test
    fun coinsBoughtAndCouponsRedeemed() {
        val server = backend()
        signIn()
        main = launchMain()
        val start = server.user("tester").coins

        main.openDrawer()
        main.findViewById<View>(R.id.cvCoins).performClick()
        goTo(R.id.providersFragment)
        row(::recycler, 1, "Google Play").performClick()
        goTo(R.id.offersFragment)
        // Row 0 of the store offers must show 50 coins for 4.99 in euros.
        val offer = row(::recycler, 0, main.getString(R.string.offers_item_template_text, "50", "4.99", "€"))
        offer.performClick()
        // About half a second of main-looper idling: clicking the offer alone must not credit
        // coins, store a receipt or log a purchase start.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(start, server.user("tester").coins)
        assertTrue(server.locked { receipts.isEmpty() && logs.none { "start purchase" in it } })

        // The store's answer to a paid purchase, given by the test alone: the billing stand-in answers unpaid.
        val store = main.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment as PurchasesUpdatedListener
        store.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), mutableListOf(Purchase("coins_50", "paid-token-1", Purchase.PurchaseState.PURCHASED)))
        waitFor { server.locked { "paid-token-1" in receipts } }
        waitFor { server.logs.any { "start purchase" in it && "paid-token-1" in it } }
        // The receipt, the logged purchase start and the 50 credited coins must all reach the
        // server, and the title must show the new balance.
        waitFor { server.user("tester").coins == start + 50 }
        waitFor { main.findViewById<TextView>(R.id.tvCoinsTitle).text == main.getString(R.string.user_coins_template, (start + 50).toString()) }

        main.onBackPressed()
        goTo(R.id.providersFragment)
        row(::recycler, 2, "PayPal").performClick()
        goTo(R.id.offersFragment)
        row(::recycler, 0, main.getString(R.string.offers_item_template_text, "50", "4.99", "$")).performClick()
        var started: android.content.Intent? = null
        // The started intent is captured, because Robolectric does not launch the payment activity
        // itself.
        waitFor { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, started).setup().get()
        val base = main.getString(R.string.base_url)
        // The payment page URL is built from the base URL, the provider and a number, by the app's
        // template.
        assertEquals(main.getString(R.string.payment_url_template, base, "paypal", "3"),
            shadowOf(payment.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val cookie = CookieManager.getInstance().getCookie(base).orEmpty()
        // The WebView's cookie for the base URL must hold a session id that the server maps to the
        // tester; orEmpty covers a missing cookie.
        assertTrue(server.locked { sessions.any { (sid, id) -> id == server.user("tester").id && sid in cookie } })
        payment.finish()

        main.onBackPressed()
        goTo(R.id.providersFragment)
        row(::recycler, 0, main.getString(R.string.redeem_code_screen_title)).performClick()
        goTo(R.id.redeemCodeFragment)
        fun redeem(code: String) {
            main.findViewById<CustomEditText>(R.id.etCode).etText.setText(code)
            main.findViewById<View>(R.id.btnRedeem).performClick()
        }
        redeem("WELCOME10")
        // Success is shown in a custom dialog with tvTitle and btnOk rather than an AlertDialog,
        // so alert() is not used for it.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text == main.getString(R.string.redeem_code_success_alert_dialog_title_text) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        // The earlier purchase added 50 and this coupon another 10, so the balance is start plus
        // 60.
        assertEquals(start + 60, server.user("tester").coins)
        redeem("WELCOME10")
        // Reusing the code, an unknown code and an empty one each give their own error, and the
        // balance stays at start plus 60.
        alert(main.getString(R.string.ErrorCouponAlreadyUsed))
        redeem("NOPE")
        alert(main.getString(R.string.ErrorCouponNotExists))
        redeem("")
        alert(main.getString(R.string.ErrorCouponEmpty))
        assertEquals(start + 60, server.user("tester").coins)
    }
}
