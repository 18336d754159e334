/*
 * Shows a notification feed as an endlessly scrolling list and reacts to view-model state and
 * phone shakes. renderView builds the list with two adapters: one for notification rows and a
 * footer that only holds a progress row. Scrolling near the end adds that progress row and asks
 * the view model for more feeds. Each arriving page is appended through a diff, and the footer is
 * cleared. While resumed, the fragment is registered on EventBus for connectivity events. A
 * ShakeDetector, started when the view is rendered or resumed and stopped in onStop, turns shakes
 * into shake requests on the view model.
 */
package com.lorveza.linduu.presentation.main.notifications

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.constants.LocationAndInternetEvent
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.FeedsModel
import com.lorveza.linduu.other.MenuItem
import com.lorveza.linduu.other.MenuItemNotifications
import com.lorveza.linduu.other.custom.extensions.getMainActivity
import com.lorveza.linduu.other.custom.extensions.getNavOptions
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.items.NotificationItem
import com.lorveza.linduu.presentation.main.notifications.callback.FeedsListDiffCallback
import com.facebook.appevents.AppEventsLogger
import com.jakewharton.rxbinding3.view.clicks
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.paged.ExperimentalPagedSupport
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.ui.items.ProgressItem
import com.squareup.seismic.ShakeDetector
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible
import com.bravodex.mvvm.dialogs.Loader
import kotlinx.android.synthetic.main.fragment_notifications.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_notifications)
@ExperimentalPagedSupport
class NotificationsFragment : BaseMenuFragment<NotificationsViewState, NotificationsViewModel>(),
    ShakeDetector.Listener {

    private val viewModel: NotificationsViewModel by viewModel()
    /**
     * Calls hearShake on this fragment, on the listener interface the fragment implements.
     */
    private val sd: ShakeDetector = ShakeDetector(this)
    /**
     * Nullable so setupRecyclerView builds the adapters only once. onDestroyView never clears it,
     * so a rebuilt view reuses the same adapters and their rows.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener
    private lateinit var itemAdapter: ItemAdapter<NotificationItem>
    /**
     * Holds only the trailing ProgressItem shown while a page loads. It is cleared when data or an
     * error arrives.
     */
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    override fun getMenuItem(): MenuItem = MenuItemNotifications
    override fun isLockedDrawer(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Resets the unread-push counter to zero each time the screen becomes visible.
        viewModel.updateUnreadPushes(0)
        startLaiService()
        val sensorManager: SensorManager? =
            requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sd.start(sensorManager)
    }

    override fun provideViewModel(): NotificationsViewModel = viewModel

    /**
     * Every non-null field is handled in turn, so one state can trigger several actions; most of
     * them close the loader first.
     */
    override fun reflectState(viewState: NotificationsViewState) {
        viewState.feeds?.value?.let {
            dismissLoader()
            drawData(it)
        }
        viewState.showLoader?.value?.let {
            drawLoader()
        }
        viewState.showError?.value?.let {
            dismissLoader()
            // Removes the progress footer so a failed page load doesn't leave a spinner at the
            // list's end.
            footerAdapter.clear()
            drawError(it)
        }
        viewState.goToUserScreen?.value?.let {
            dismissLoader()
            goToUserScreen(it)
        }
        viewState.unSuccess?.value?.let {
            dismissLoader()
            showAlertDialog(requireContext(), it)
        }
        viewState.dismissLoader?.value?.let {
            dismissLoader()
        }
        viewState.locationAccessDenied?.value?.let {
            dismissLoader()
        }
        viewState.shakingRequestSuccess?.value?.let {
            dismissLoader()
            val logger = AppEventsLogger.newLogger(requireContext())
            // Reports a successful shake request as an app event to Facebook analytics.
            logger.logEvent("dc_user_shake_to_land")
        }
    }

    private fun goToUserScreen(model: UserDataModel) {
        // Navigations triggered by a shake pass extra nav options from getNavOptions; other
        // profile opens use the action's defaults.
        if (model.shake) {
            findNavController().navigate(
                NotificationsFragmentDirections.actionNotificationsScreenToUserProfileFragment(
                    model
                ),
                getNavOptions(this)
            )
        } else {
            findNavController().navigate(
                NotificationsFragmentDirections.actionNotificationsScreenToUserProfileFragment(
                    model
                )
            )
        }

    }

    private fun drawData(feeds: List<FeedsModel>) {
        footerAdapter.clear()
        if (feeds.isNotEmpty()) {
            // Appends rather than replaces: the diff target is the current rows followed by the
            // new page. For example, 20 rows shown plus 10 fetched gives 30 rows.
            val thisItems = itemAdapter.adapterItems
            val newItems = feeds.map { NotificationItem(it) }
            val diffResult = FastAdapterDiffUtil.calculateDiff(
                itemAdapter,
                (thisItems + newItems),
                FeedsListDiffCallback()
            )
            FastAdapterDiffUtil.set(itemAdapter, diffResult)
        }
        // The empty placeholder appears only when there are no rows at all. An empty later page
        // keeps the existing list visible.
        if (itemAdapter.adapterItems.isEmpty()) showPlaceholder(placeholderType = 1)
        else showPlaceholder()
    }

    private fun drawLoader() {
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        showErrorMessage(requireContext(), throwable)
    }

    private fun startLaiService() {
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first. onResume can run many times.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun stopLaiService() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here, paired with registering in onResume, means connectivity events only
        // reach the fragment while it is resumed.
        stopLaiService()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also zeroes the unread counter when leaving the screen, so pushes seen here aren't
        // counted as unread.
        viewModel.updateUnreadPushes(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationAndInternetEvent(event: LocationAndInternetEvent) {
        // Only status code 1 switches to the no-connection placeholder; other codes are ignored
        // here.
        if (event.statusCode == 1) {
            showPlaceholder(placeholderType = 2)
        }
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        setupToolbar()
        setupRecyclerView(savedInstanceState)
        setupListeners()
        val sensorManager: SensorManager? =
            requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sd.setSensitivity(11)
        sd.start(sensorManager)
    }

    override fun onStop() {
        super.onStop()
        sd.stop()
        val sensorManager: SensorManager? =
            requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.unregisterListener(sd)
    }

    override fun hearShake() {
        val sharedPrefs =
            requireContext().getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
        // Shakes send a request only while the stored switch flag is true. The flag counts as true
        // when it was never saved.
        if (sharedPrefs.getBoolean("SWITCHER_STATE", true)) {
            viewModel.shakingRequested()
        }
    }

    private fun setupToolbar() {
        titledRecycler.hasHamburgerMenu(true)
    }

    private fun setupListeners() {
        registerDisposables(
            titledRecycler.vSlideMenuClickArea.clicks().subscribe {
                getMainActivity(this).openDrawer()
            }
        )
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Skipped when the view is rebuilt, so rows already loaded survive and are shown again on
        // the new RecyclerView.
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }
        titledRecycler.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        titledRecycler.recyclerView.adapter = fastAdapter
        // loading more
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                // The progress row is added before the fetch. drawData or the error branch of
                // reflectState removes it.
                showProgressItemInList()
                viewModel.getFeeds()
            }
        }
        titledRecycler.recyclerView.addOnScrollListener(endlessOnScrollListener)

        if (fastAdapter != null) {
            if (itemAdapter.adapterItems.isEmpty()) {
                // With no rows yet, the listener's page count is reset, so paging starts over
                // instead of continuing from an earlier view.
                endlessOnScrollListener.resetPageCount()
            }
        }
        // Restores adapter state from the bundle; the bundle is null on first creation.
        fastAdapter!!.withSavedInstanceState(savedInstanceState)
        // A tap on a row asks the view model for that user's profile. The result returns through
        // reflectState's goToUserScreen branch.
        fastAdapter!!.addEventHook(NotificationItem.NotificationItemClickEvent { _, model ->
            viewModel.userProfileRequested(model.userId)
        })
    }

    private fun showProgressItemInList() {
        // Posted because RecyclerView refuses adapter changes made inside a scroll callback, which
        // is where onLoadMore runs.
        titledRecycler.recyclerView.post {
            footerAdapter.add(ProgressItem())
        }
    }

    // 1: empty data placeholder, 2: no internet placeholder, otherwise the list
    private fun showPlaceholder(placeholderType: Int = -1) {
        // Each branch leaves exactly one of the list, the connection placeholder or the empty
        // placeholder visible.
        when (placeholderType) {
            1 -> {
                titledRecycler.showRecyclerView(false)
                groupConnectionPlaceholder.gone()
                groupPlaceholder.visible()
            }
            2 -> {
                titledRecycler.showRecyclerView(false)
                groupConnectionPlaceholder.visible()
                groupPlaceholder.gone()
            }
            else -> {
                titledRecycler.showRecyclerView(true)
                groupConnectionPlaceholder.gone()
                groupPlaceholder.gone()
            }
        }
    }
}
