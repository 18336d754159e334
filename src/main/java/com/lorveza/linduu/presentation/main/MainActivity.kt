/*
 * Hosts the main screen: a navigation container, a bottom menu, a slide-out drawer menu, and the
 * start and stop of the XMPP and location services. Data moves one way. Notification payloads
 * arrive from the launch intent, from a new intent, or from an EventBus event.
 * drawProperInitialScreen turns each payload into a view-model request. The view model publishes a
 * new MainViewState, and reflectState turns each non-null event in it into navigation, a service
 * start, logout or receipt verification. Shared state lives in two places: the process-wide
 * visibility flag, and the "LINDUU_SHAREDPREFS" file, which holds the receipt keys and the
 * switcher state.
 */
package com.lorveza.linduu.presentation.main

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.doOnPreDraw
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import com.lorveza.linduu.R
import com.lorveza.linduu.constants.NotificationEvent
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.VerificationReceiptDataModel
import com.lorveza.linduu.domain.models.entities.user.NotificationModel
import com.lorveza.linduu.other.MenuItem
import com.lorveza.linduu.other.custom.fragments.ContainerWithMenu
import com.lorveza.linduu.other.custom.views.InAppNotificationView
import com.lorveza.linduu.other.interfaces.ContainerWithDrawer
import com.lorveza.linduu.other.services.LocationAndInternetService
import com.lorveza.linduu.other.services.xmpp.XmppService
import com.lorveza.linduu.presentation.auth.AuthActivity
import com.lorveza.linduu.presentation.main.chat.ChatFragmentArgs
import com.lorveza.linduu.presentation.main.menu.bottom.BottomMenuFragment
import com.lorveza.linduu.presentation.main.menu.slide.SlideMenuFragment
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileFragmentArgs
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.mikepenz.fastadapter.paged.ExperimentalPagedSupport
import com.bravodex.mvvm.activities.BaseActivity
import com.bravodex.mvvm.common.LayoutResId
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

@ExperimentalPagedSupport
@LayoutResId(R.layout.activity_main)
class MainActivity : BaseActivity<MainViewState, MainViewModel>(), ContainerWithMenu,
    ContainerWithDrawer {

    /**
     * Koin supplies this view model, and provideViewModel hands the same instance to the base
     * activity.
     */
    private val viewModel by viewModel<MainViewModel>()

    override
    fun provideViewModel() = viewModel

    companion object {
        /**
         * Process-wide flag. It is set in onResume and cleared in onPause and onStop, and the
         * delayed service start in onResume reads it.
         */
        private var isActivityVisible = false

        /**
         * Lets other classes read the visibility flag without being able to change it.
         */
        fun isActivityVisible(): Boolean {
            return isActivityVisible
        }
    }

    /**
     * GONE, unlike INVISIBLE, also removes the bottom menu's layout space, so the content can fill
     * the screen.
     */
    override fun setFullScreen(fullScreen: Boolean) {
        val layout = findViewById<FrameLayout>(R.id.bottomMenu)
        layout.visibility = if (fullScreen) View.GONE else View.VISIBLE
    }

    override fun openDrawer() {
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(GravityCompat.START)
    }

    override fun closeDrawer() {
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
    }

    override fun blockedDrawer(blocked: Boolean) {
        if (blocked) {
            findViewById<DrawerLayout>(R.id.drawerLayout)
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            findViewById<DrawerLayout>(R.id.drawerLayout)
                .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    /**
     * Checks events in a fixed order, and every non-null one acts in the same pass. A state with
     * both logout and checkReceipt set therefore starts the auth screen and then still tries the
     * receipt check.
     */
    override fun reflectState(viewState: MainViewState) = with(viewState) {
        if (goToFeedsScreen?.value != null) {
            goToFeedsScreen()
        }

        if (goToFriendRequestScreen?.value != null) {
            goToFriendRequestScreen()
        }

        if (goToPokesScreen?.value != null) {
            goToPokesScreen()
        }

        if (goToGiftsScreen?.value != null) {
            goToGiftsScreen()
        }

        goToChatScreen?.value?.let {
            goToChatScreen(it)
        }

        goToUserScreen?.value?.let {
            goToUserScreen(it)
        }

        if (startXmppService?.value != null) {
            startXmppService()
        }

        if (logout?.value != null) {
            logout()
        }

        // The event carries the current user's id, which checkReceipt compares with the id stored
        // alongside the receipt.
        checkReceipt?.value?.let {
            checkReceipt(it)
        }

        // After a successful purchase, the stored receipt, offer and user id are cleared, so a
        // later checkReceipt event finds nothing to resubmit.
        if (successPurchase?.value != null) {
            this@MainActivity.getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE).edit()
                .remove("USER_ID").remove("OFFER_ID").remove("TOKEN")
                .apply()
        }
    }

    /**
     * Removing only SWITCHER_STATE leaves any stored receipt keys in place for the next login.
     */
    private fun logout() {
        val appEventsLogger = AppEventsLogger.newLogger(this)
        appEventsLogger.logEvent("dc_user_logged_out")

        getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
            .edit()
            .remove("SWITCHER_STATE")
            .apply()

        startAuthActivity()
    }

    private fun startAuthActivity() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification posted by the app, so none from the old session stay visible
        // after logout.
        manager?.cancelAll()

        val intent = Intent(this, AuthActivity::class.java)
        // Finishing first takes this activity off the back stack, so Back from the auth screen
        // cannot return to it.
        finish()
        startActivity(intent)
    }

    private fun startXmppService() {
        startService(Intent(this, XmppService::class.java))
    }

    /**
     * The profile argument is a UserDataModel built from the id alone.
     */
    private fun goToUserScreen(userId: Int) {
        findNavController(R.id.container)
            .navigate(R.id.userProfileFragment, UserProfileFragmentArgs(
                UserDataModel(userId)
            ).toBundle())
    }

    private fun goToFeedsScreen() {
        findNavController(R.id.container).navigate(R.id.notificationsScreen)
    }

    private fun goToFriendRequestScreen() {
        findNavController(R.id.container).navigate(R.id.friendRequestsScreen)
    }

    private fun goToPokesScreen() {
        findNavController(R.id.container).navigate(R.id.pokeScreen)
    }

    private fun goToGiftsScreen() {
        findNavController(R.id.container).navigate(R.id.giftsScreen)
    }

    private fun goToChatScreen(model: UserDataModel) {
        findNavController(R.id.container)
            .navigate(R.id.chatFragment, ChatFragmentArgs(
                model
            ).toBundle())
    }

    override fun renderView(savedInstanceState: Bundle?) {
        setupMenu()
        setupDrawer()
    }

    /**
     * Resends a stored purchase receipt for verification only when all three keys exist and the
     * stored user id matches. For example, userId 42 matches a stored "42", while a stored "7"
     * skips the call.
     */
    private fun checkReceipt(userId: Int) {

        val prefs = getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
        val receipt = prefs.getString("TOKEN", null)
        val offerId = prefs.getString("OFFER_ID", null)
        val prefsUserId = prefs.getString("USER_ID", null)

        if (areNotNull(receipt, offerId, prefsUserId)) {
            if (prefsUserId == userId.toString()) {
                viewModel.verificationReceipt(
                    VerificationReceiptDataModel(
                        receipt = receipt!!,
                        offerId = offerId!!
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isActivityVisible = true
        // EventBus rejects a second registration of the same subscriber, so the guard keeps
        // repeated resumes safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Handler() binds to the calling thread's looper, the main thread here. Each resume posts
        // its own delayed start.
        Handler().postDelayed({
            // Visibility is checked again when the delay ends. If onPause ran during the delay,
            // the flag is false and the foreground service is not started.
            if (isActivityVisible) {
                ContextCompat.startForegroundService(
                    this,
                    Intent(this, LocationAndInternetService::class.java)
                )
            }
        }, LOCATION_SERVICE_DELAY)
    }

    private fun areNotNull(receipt: String?, offerId: String?, user: String?) = receipt != null && offerId != null && user != null

    private fun setupDrawer() {
        findViewById<DrawerLayout>(R.id.drawerLayout)
            .doOnPreDraw {
                findViewById<ConstraintLayout>(R.id.clMenu).layoutParams = findViewById<ConstraintLayout>(R.id.clMenu)
                    .layoutParams.apply {
                        // The menu panel is sized to 80% of the drawer width. For example, 1080 px
                        // gives (1080 × 0.8).toInt() = 864 px.
                        this.width = (it.width * 0.8F).toInt()
                    }
                findViewById<ConstraintLayout>(R.id.clMenu).requestLayout()
            }

        findViewById<DrawerLayout>(R.id.drawerLayout).addDrawerListener(object:
            DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerOpened(drawerView: View) {}

            override fun onDrawerSlide(drawerView: View, offset: Float) {
                // offset runs from 0 (closed) to 1 (open), so the content slides by the same
                // distance as the menu. With an 864 px menu, half open gives 432 px.
                val moveFactor: Float = findViewById<ConstraintLayout>(R.id.clMenu).width * offset
                findViewById<ConstraintLayout>(R.id.contentView).translationX = moveFactor
            }
        })
    }

    /**
     * EventBus calls this on the main thread, and only between onResume and onPause, while the
     * activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteMessageEvent(event: NotificationEvent) {
        InAppNotificationView(this).show(event.model, findViewById<ConstraintLayout>(R.id.contentView), object: InAppNotificationView.OnInAppNotificationClickListener {

            override fun onInAppNotificationClicked(remoteNotificationDataModel: NotificationModel) {
                // A tap on the in-app banner goes through the same routing as a tapped system
                // notification.
                drawProperInitialScreen(remoteNotificationDataModel)
            }
        })
    }

    override fun onStop() {
        super.onStop()

        // The XMPP service runs only from the moment a startXmppService event arrives until the
        // activity stops.
        stopService(Intent(this, XmppService::class.java))

        isActivityVisible = false
    }

    override fun onPause() {
        super.onPause()

        isActivityVisible = false

        // The location service is stopped on every pause, and onResume starts it again after the
        // delay.
        stopService(Intent(this, LocationAndInternetService::class.java))

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun setupMenu() {
        // After the activity is recreated, the fragment manager restores the menu fragments
        // itself, so they are added only when missing. commitNow makes each one available right
        // away to getMenuFragment.
        if (supportFragmentManager.findFragmentById(R.id.bottomMenu) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.bottomMenu, BottomMenuFragment(), "BOTTOM_MENU_SCREEN_TAG")
                .commitNow()
        }
        if (supportFragmentManager.findFragmentById(R.id.slideMenu) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.slideMenu, SlideMenuFragment(), "SLIDE_MENU_SCREEN_TAG")
                .commitNow()
        }
    }

    override fun selectMenuItem(menuItem: MenuItem?) {
        // Does nothing if the bottom menu fragment is absent or has not been added yet.
        getMenuFragment()?.selectMenuItem(menuItem)
    }

    private fun getMenuFragment() : BottomMenuFragment? {
        return supportFragmentManager.findFragmentById(R.id.bottomMenu) as BottomMenuFragment?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Asks the view model to validate the session. A failed check can come back as a logout
        // event in reflectState.
        viewModel.checkUserCredentials()

        val gson = Gson()

        // Gson returns null for a null JSON string, so a launch without the notification extra
        // skips routing.
        val model: NotificationModel? = gson.fromJson(
            intent?.extras?.getString(
                "NODE_NOTIFICATION_MODEL"),
            NotificationModel::class.java)

        runOnUiThread {
            model?.let {
                drawProperInitialScreen(it)
            }


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopService(Intent(this, LocationAndInternetService::class.java))
        stopService(Intent(this, XmppService::class.java))

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Handles notification taps that reach the already running activity, with the same parsing as
     * onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val gson = Gson()

        val model: NotificationModel? = gson.fromJson(
            intent?.extras?.getString(
                "NODE_NOTIFICATION_MODEL"),
            NotificationModel::class.java)

        runOnUiThread {
            model?.let {
                drawProperInitialScreen(it)
            }
        }
    }

    /**
     * Routes by notification type. An unknown type does nothing. "message" requires both userid
     * and userName, and "visit" requires userid; a null in either case throws at the !! operator.
     */
    private fun drawProperInitialScreen(notificationModel: NotificationModel) {
        when (notificationModel.type) {
            "message" -> {
                viewModel.chatScreenRequested(
                    UserDataModel(notificationModel.userid!!, notificationModel.userName!!))
            }
            "visit" -> {
                viewModel.userProfileRequested(notificationModel.userid!!)
            }
            "poke" -> {
                viewModel.pokesScreenRequested()
            }
            "gift" -> {
                viewModel.giftScreenRequested()
            }
            "friendship" -> {
                viewModel.friendScreenRequested()
            }
            "none" -> {
                viewModel.feedsScreenRequested()
            }
        }
    }
}
