/*
 * Shows nearby profiles in a two-column grid with endless scrolling, and turns a device shake into
 * a request to the view model. The view model publishes NearMeViewState, and reflectState reads
 * each nullable event to close the loader, append profiles, switch placeholders, show errors or
 * navigate. Profile pages are appended to itemAdapter through a diff, while footerAdapter only
 * holds the progress item shown during a page load. While resumed, the fragment listens on
 * EventBus for location and internet status to switch placeholders. Between onStart and onStop,
 * shakes reach hearShake, which is gated by a flag that is re-armed on resume and on shake
 * success.
 */
package com.lorveza.linduu.presentation.main.nearMe

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import android.provider.Settings
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorveza.linduu.R
import com.lorveza.linduu.constants.LAI_SERVICE_NEED_INTERNET
import com.lorveza.linduu.constants.LAI_SERVICE_NEED_LOCATION
import com.lorveza.linduu.constants.LAI_SERVICE_SUCCESS
import com.lorveza.linduu.constants.PLACEHOLDER_NO_CONNECT
import com.lorveza.linduu.constants.PLACEHOLDER_NO_LOCATION
import com.lorveza.linduu.constants.LocationAndInternetEvent
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.NearbyProfileModel
import com.lorveza.linduu.other.MenuItem
import com.lorveza.linduu.other.MenuItemNearMe
import com.lorveza.linduu.other.custom.dialogs.CustomPlaceholderAlertDialog
import com.lorveza.linduu.other.custom.extensions.getMainActivity
import com.lorveza.linduu.other.custom.extensions.getNavOptions
import com.lorveza.linduu.other.custom.extensions.obtainAccessLocation
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.items.NearMeItem
import com.lorveza.linduu.presentation.main.nearMe.callback.NearbyListDiffCallback
import com.facebook.appevents.AppEventsLogger
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding3.view.clicks
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.paged.ExperimentalPagedSupport
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.ui.items.ProgressItem
import com.squareup.seismic.ShakeDetector
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible
import com.bravodex.mvvm.dialogs.Loader
import kotlinx.android.synthetic.main.fragment_near_me.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel

@ExperimentalPagedSupport
@LayoutResId(R.layout.fragment_near_me)
class NearMeFragment : BaseMenuFragment<NearMeViewState, NearMeViewModel>(), ShakeDetector.Listener {

    /**
     * Created in renderView before setupListeners, which hands it to the placeholder button's
     * location permission request.
     */
    private lateinit var rxPermissions: RxPermissions
    /**
     * Only grows: each new page is appended to its current items, never replacing them.
     */
    private lateinit var itemAdapter: ItemAdapter<NearMeItem>
    /**
     * Gets a ProgressItem when a page starts loading and is cleared when a page, a placeholder
     * list or an error arrives, so the spinner disappears in each case.
     */
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Nullable so setupRecyclerView can tell first setup from a recreated view and keep the
     * existing adapters and their loaded items.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener

    private val viewModel by viewModel<NearMeViewModel>()

    /**
     * Built at construction with this fragment as its listener, so detected shakes call hearShake.
     */
    private val sd: ShakeDetector = ShakeDetector(this)

    /**
     * Gate for shake requests: hearShake clears it after sending one, and only onResume or a
     * shakingRequestSuccess state sets it again, so at most one request goes out in between.
     */
    private var isCalledShakeDetector = true

    override fun getMenuItem(): MenuItem = MenuItemNearMe

    override fun provideViewModel(): NearMeViewModel = viewModel

    override fun isLockedDrawer() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag defaults to true, so the shake hint dialog appears on the first open after
        // install and is then stored as false.
        val isFirstOpen =
            requireContext().getSharedPreferences(
                "LINDUU_SHAREDPREFS",
                Context.MODE_PRIVATE
            ).getBoolean("APP_FIRST_OPEN", true)


        if (isFirstOpen) {

            CustomPlaceholderAlertDialog.Builder(requireContext())
                .iconRes(R.drawable.ic_shaking_alert)
                .title(getString(R.string.shake_screen_title_text))
                .description(getString(R.string.shake_screen_content_text))
                .buttonText(getString(R.string.alert_dialog_btn_success_text))
                .onClickListener {
                }
                .show()

            // Written right after show() rather than in the click listener, so the hint is not
            // shown again however the dialog is closed.
            requireContext().getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
                .edit().putBoolean("APP_FIRST_OPEN", false).apply()
        }
    }

    /**
     * Each field is checked on its own and in this order, so one state can fire several branches;
     * a state carrying both profiles and showLoader ends with the loader shown, because showLoader
     * is handled after the dismissals.
     */
    override fun reflectState(viewState: NearMeViewState) {
        viewState.profiles?.value?.let {
            dismissLoader()
            drawData(it)
        }

        viewState.placeholderWithList?.value?.let {
            dismissLoader()
            drawPlaceholderWithList(it)
        }

        viewState.showError?.value?.let {
            dismissLoader()
            // Clearing the footer removes the progress item left by a page load that failed.
            footerAdapter.clear()
            drawError(it)
        }

        viewState.showLoader?.value?.let { drawLoader() }

        viewState.goToUserScreen?.value?.let {
            dismissLoader()
            goToUserScreen(it)
        }

        viewState.unSuccess?.value?.let {
            dismissLoader()
            requireContext().showAlertDialog(it)
        }

        viewState.goToSettingLocationScreen?.value?.let {
            // This branch leaves the loader open, unlike the others.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        viewState.locationAccessDenied?.value?.let {
            dismissLoader()
            // Case 3 hides the list and shows the general placeholder.
            showPlaceholder(3)
        }

        viewState.shakingRequestSuccess?.value?.let {
            dismissLoader()
            // Re-arms the gate so the next shake can send a new request.
            isCalledShakeDetector = true
            AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_shake_to_land");
        }
    }

    private fun drawPlaceholderWithList(profiles: List<NearbyProfileModel>) {
        // The list is hidden even though the profiles are appended below; they become visible once
        // showPlaceholder is called with no argument, e.g. on LAI_SERVICE_SUCCESS.
        showPlaceholder(3)
        footerAdapter.clear()

        if (profiles.isNotEmpty()) {
            // With 20 items shown and a page of 10 profiles, this builds a 30-item list, and the
            // diff against the current items lets only the changes be dispatched instead of a full
            // reload.
            val newProfiles = itemAdapter.adapterItems + profiles.map { NearMeItem(it) }
            val diffResult = FastAdapterDiffUtil.calculateDiff(itemAdapter, newProfiles, NearbyListDiffCallback())
            FastAdapterDiffUtil.set(itemAdapter, diffResult)
        }
    }

    private fun goToUserScreen(model: UserDataModel) {
        // Profiles opened by a shake navigate with getNavOptions; the others use the default
        // navigation options.
        if (model.shake) {
            findNavController().navigate(
                NearMeFragmentDirections.actionNearMeScreenToUserProfileFragment(model),
                getNavOptions()
            )
        } else {
            findNavController().navigate(NearMeFragmentDirections.actionNearMeScreenToUserProfileFragment(model))
        }
    }

    private fun drawData(profiles: List<NearbyProfileModel>) {
        footerAdapter.clear()
        if (profiles.isNotEmpty()) {
            val newProfiles = itemAdapter.adapterItems + profiles.map { NearMeItem(it) }
            val diffResult = FastAdapterDiffUtil.calculateDiff(itemAdapter, newProfiles, NearbyListDiffCallback())
            FastAdapterDiffUtil.set(itemAdapter, diffResult)
        }

        // The choice uses the total item count after appending, so an empty page keeps the list
        // visible when earlier pages exist and shows placeholder 1 only when nothing has been
        // loaded.
        if (itemAdapter.adapterItems.isEmpty()) {
            showPlaceholder(1)
        } else {
            showPlaceholder()
        }
    }

    private fun drawLoader() {
        // Registering the dialog lets dismissAndClearDialogs in dismissLoader close it later.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        requireContext().showErrorMessage(throwable)
    }

    private fun startLaiService() {
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }



    private fun stopLaiService() {
        // Unregistering in onPause means status events are only handled while the fragment is
        // resumed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        isCalledShakeDetector = true
        startLaiService()
    }

    override fun onPause() {
        super.onPause()
        stopLaiService()
    }

    /**
     * Delivered on the main thread because the handler changes views; status codes other than
     * these three are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationAndInternetEvent(event: LocationAndInternetEvent) {
        when (event.statusCode) {
            LAI_SERVICE_SUCCESS -> showPlaceholder()
            LAI_SERVICE_NEED_INTERNET -> showPlaceholder(PLACEHOLDER_NO_CONNECT)
            LAI_SERVICE_NEED_LOCATION -> showPlaceholder(PLACEHOLDER_NO_LOCATION)
        }
    }

    override fun renderView(savedInstanceState: Bundle?) {
        // Order matters: rxPermissions and the adapter must exist before setupListeners, which
        // uses both.
        super.renderView(savedInstanceState)
        rxPermissions = RxPermissions(this)
        setupToolbar()
        setupRecyclerView(savedInstanceState)
        setupListeners()
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sd.setSensitivity(11)
        sd.start(sensorManager)
    }

    override fun onStart() {
        super.onStart()
        // Restarts detection after onStop stopped it, e.g. when returning from another screen.
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sd.start(sensorManager)
    }

    override fun onStop() {
        super.onStop()
        sd.stop()

        // The listener is also unregistered directly from the sensor manager after sd.stop().
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.unregisterListener(sd)
    }

    override fun hearShake() {
        // A missing SWITCHER_STATE counts as enabled, so shakes work until the switch is stored as
        // false.
        val switcherIsActive = requireContext().getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
            .getBoolean("SWITCHER_STATE", true)
        if (switcherIsActive && isCalledShakeDetector) {
            viewModel.shakingRequested()
            isCalledShakeDetector = false
        }
    }

    private fun setupToolbar() {
        titledRecycler.hasHamburgerMenu(true)
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Only the first setup creates the adapters; later view recreations reuse them, so loaded
        // profiles survive.
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }

        val manager = GridLayoutManager(requireContext(), 2)
        // Profile items take one column, the progress item spans the whole row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (fastAdapter!!.getItemViewType(position)) {
                    R.id.fastadapter_near_me_item_id -> 1
                    R.id.progress_item_id -> 2
                    else -> -1
                }
            }
        }

        titledRecycler.recyclerView.layoutManager = manager

        (titledRecycler.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = true
        titledRecycler.recyclerView.adapter = fastAdapter

        // Fires when the scroll nears the end of the list; footerAdapter is passed so the listener
        // can take the footer items into account when it counts loaded items.
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                // The progress item is added before the request so it shows while the next page
                // loads.
                showProgressItemInList()
                viewModel.getProfiles()
            }
        }
        titledRecycler.recyclerView.addOnScrollListener(endlessOnScrollListener)

        fastAdapter?.let { adapter ->
            if (itemAdapter.adapterItems.isEmpty()) {
                // With no items loaded, the page counter starts over so paging begins from the
                // first page.
                endlessOnScrollListener.resetPageCount()
            }
        }

        // Restores the adapter's saved state from the bundle when one exists.
        fastAdapter!!.withSavedInstanceState(savedInstanceState)
    }

    private fun showProgressItemInList() {
        titledRecycler.recyclerView.post {
            // Posted to the next frame because adding items inside a scroll callback would change
            // the adapter while RecyclerView is scrolling or laying out.
            footerAdapter.add(ProgressItem())
        }
    }

    private fun setupListeners() {
        registerDisposables(
            titledRecycler.vSlideMenuClickArea.clicks()
                .subscribe { getMainActivity().openDrawer() }
        )

        // The click only passes userId to the view model; navigation happens later through the
        // goToUserScreen state.
        fastAdapter!!.addEventHook(NearMeItem.NearMeItemClickEvent { _, model ->
            viewModel.userProfileRequested(model.userId)
        })

        registerDisposables(
            RxView.clicks(tvPlaceholderButton)
                .obtainAccessLocation(requireContext(), rxPermissions)
                .subscribe {
                    // Only an emitted 0 leads to the location settings screen, through the view
                    // model and the goToSettingLocationScreen state.
                    if (it == 0) {
                        viewModel.settingLocationScreenRequested()
                    }
                }
        )
    }

    // 2 shows the connection placeholder, 1 and 3 the general placeholder, anything else the list
    private fun showPlaceholder(errorType: Int = -1) {
        when (errorType) {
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
            3 -> {
                titledRecycler.showRecyclerView(false)
                groupConnectionPlaceholder.gone()
                groupPlaceholder.visible()
            }
            else -> {
                // The default case shows the list and hides both placeholder groups.
                titledRecycler.showRecyclerView(true)
                groupConnectionPlaceholder.gone()
                groupPlaceholder.gone()
            }
        }
    }
}
