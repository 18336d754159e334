/*
 * Shows search profiles in a two-column grid that grows page by page as the user scrolls, driven
 * by the view state that SearchViewModel emits. renderView builds the adapters, the endless-scroll
 * listener and the click listeners. Scrolling asks the view model for the next page, and
 * reflectState appends the returned profiles through a diff. Placeholders replace the grid when
 * nothing was found or a connectivity event arrives. A shake detector runs between onStart and
 * onStop and can ask the view model for a shake request, while the EventBus subscription is
 * limited to the resumed period.
 */
package com.lorveza.linduu.presentation.main.search

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorveza.linduu.R
import com.lorveza.linduu.constants.LocationAndInternetEvent
import com.lorveza.linduu.domain.models.dataModels.FilterDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.other.MenuItem
import com.lorveza.linduu.other.MenuItemSearch
import com.lorveza.linduu.other.custom.extensions.getMainActivity
import com.lorveza.linduu.other.custom.extensions.getNavOptions
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.items.SearchProfileItem
import com.lorveza.linduu.presentation.main.search.callback.SearchProfileListDiffCallback
import com.facebook.appevents.AppEventsLogger
import com.jakewharton.rxbinding3.view.clicks
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.ui.items.ProgressItem
import com.squareup.seismic.ShakeDetector
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible
import com.bravodex.mvvm.dialogs.Loader

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.fragment_search)
class SearchFragment : BaseMenuFragment<SearchViewState, SearchViewModel>(),
	ShakeDetector.Listener {

	/**
	 * Resolved through Koin on first access; provideViewModel hands out this same instance, so the
	 * base class and the fragment observe one view model.
	 */
	private val searchViewModel by lazy { getViewModel(clazz = SearchViewModel::class) }
	/**
	 * Kept nullable so setupRecyclerView can tell whether the adapters already exist; when the
	 * view is rebuilt, the existing adapters and their items are reused instead of recreated.
	 */
	private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
	/**
	 * The detector reports shakes back to this fragment through hearShake.
	 */
	private val sd = ShakeDetector(this)
	private lateinit var itemAdapter: ItemAdapter<SearchProfileItem>
	private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
	private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener

	override fun getMenuItem(): MenuItem = MenuItemSearch

	override fun isLockedDrawer(): Boolean = true

	override fun provideViewModel(): SearchViewModel = searchViewModel

	override fun onResume() {
		super.onResume()
		startLaiService()
	}

	/**
	 * Every field is checked independently, so a single state can run several branches in this
	 * order; branches that show results or errors dismiss the loader first.
	 */
	override fun reflectState(viewState: SearchViewState) {
		viewState.goToFilterScreen?.value?.let { goToFilterScreen() }
		viewState.showLoader?.value?.let { drawLoader() }
		viewState.showError?.value?.let {
			dismissLoader()
			// Clearing the footer removes the progress item added by onLoadMore, so a failed page
			// load does not leave a spinner at the end of the list.
			footerAdapter.clear()
			drawError(it)
		}
		viewState.profiles?.value?.let {
			dismissLoader()
			drawData(it)
		}
		viewState.goToUserScreen?.value?.let { goToUserScreen(it) }
		viewState.unSuccess?.value?.let {
			dismissLoader()
			requireContext().showAlertDialog(it)
		}
		viewState.locationAccessDenied?.value?.let { dismissLoader() }
		viewState.shakingRequestSuccess?.value?.let {
			dismissLoader()

			AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_shake_to_land")
		}
	}

	private fun goToUserScreen(model: UserDataModel) {
		// Shake-initiated profiles navigate with the options from getNavOptions(), while ordinary
		// taps use the default navigation.
		if (model.shake) {
			findNavController().navigate(
				SearchFragmentDirections.actionSearchScreenToUserProfileFragment(model),
				getNavOptions()
			)
		} else {
			findNavController().navigate(
				SearchFragmentDirections.actionSearchScreenToUserProfileFragment(model)
			)
		}
	}

	/**
	 * Appends rather than replaces: the diff is computed against the old items plus the new page,
	 * so for example 20 shown plus 10 received gives 30 rows, and only the 10 new ones are
	 * inserted. An empty page changes nothing.
	 */
	private fun drawData(profiles: List<SearchProfilesModel>) {
		// Removes the progress footer before the new page is shown.
		footerAdapter.clear()
		if (profiles.isNotEmpty()) {

			val oldItems = itemAdapter.adapterItems
			val newItems = profiles.map {
				SearchProfileItem(it)
			}

			FastAdapterDiffUtil.calculateDiff(
				itemAdapter,
				oldItems + newItems,
				SearchProfileListDiffCallback()
			).apply {
				FastAdapterDiffUtil[itemAdapter] = this
			}
		}

		// Checks the adapter after merging, so an empty later page keeps the existing grid
		// visible; the "no profiles" placeholder appears only when nothing has ever been loaded.
		if (itemAdapter.adapterItems.isEmpty()) {
			showPlaceholder(1)
		} else {
			showPlaceholder()
		}
	}

	private fun drawLoader() {
		registerDialog(Loader.show(requireContext()))
	}

	private fun dismissLoader() {
		dismissAndClearDialogs()
	}

	private fun drawError(throwable: Throwable) {
		requireContext().showErrorMessage(throwable)
	}

	private fun goToFilterScreen() {
		findNavController().navigate(R.id.filterFragment)
	}

	private fun startLaiService() {
		// EventBus rejects registering the same subscriber twice, so registration is guarded;
		// onResume can then call this repeatedly.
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
		stopLaiService()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onLocationAndInternetEvent(event: LocationAndInternetEvent) {
		// Only status code 1 reacts by showing the no-connection placeholder; other codes are
		// ignored, and the grid is not restored from here.
		if (event.statusCode == 1) {
			showPlaceholder(2)
		}
	}

	override fun renderView(savedInstanceState: Bundle?) {
		super.renderView(savedInstanceState)
		// Uses the filter passed in the navigation arguments, or a non-username search with
		// FilterModel.defaultValues when none was given.
		setupRecyclerView(
			filterDataModel = if (SearchFragmentArgs.fromBundle(requireArguments()).filterModel == null) {
				FilterDataModel(
					false,
					null,
					FilterModel.defaultValues
				)
			} else {
				SearchFragmentArgs.fromBundle(requireArguments()).filterModel
			}!!,
			savedInstanceState = savedInstanceState
		)
		setupListeners()
		afterCreateView()
	}

	private fun afterCreateView() {
		// The cast allows null; the detector receives whatever the system service lookup returned.
		val sensorManager = requireContext()
			.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
		sd.setSensitivity(11)
		// The detector starts when the view is rendered and in onStart, and is stopped in onStop.
		sd.start(sensorManager)
	}

	override fun onStart() {
		super.onStart()
		afterCreateView()
	}

	/**
	 * Stops the detector and also unregisters it from the sensor manager, so no shake callbacks
	 * arrive while the fragment is stopped.
	 */
	override fun onStop() {
		super.onStop()
		sd.stop()
		val sensorManager =
			requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
		sensorManager?.unregisterListener(sd)
	}

	override fun hearShake() {

		// A missing SWITCHER_STATE entry reads as true, so shake requests are enabled unless the
		// switch was explicitly stored as false.
		val prefs = requireContext()
			.getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
		if (prefs.getBoolean("SWITCHER_STATE", true)) searchViewModel.shakingRequested()
	}

	private fun setupRecyclerView(
		filterDataModel: FilterDataModel,
		savedInstanceState: Bundle?
	) {
		if (fastAdapter == null) {
			itemAdapter = ItemAdapter()
			footerAdapter = ItemAdapter()
			fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
		}

		requireView().findViewById<RecyclerView>(R.id.rvSearch).layoutManager =
			GridLayoutManager(requireContext(), 2).apply {
				// Profile cells take one of the two columns, and the progress item takes spanCount
				// so that it fills a whole row below the grid.
				spanSizeLookup =
					object : GridLayoutManager.SpanSizeLookup() {
						override fun getSpanSize(position: Int): Int {
							return when (fastAdapter!!.getItemViewType(position)) {
								R.id.fastadapter_search_profile_item_id -> 1
								R.id.progress_item_id -> spanCount
								else -> -1
							}
						}
					}
			}
		requireView().findViewById<RecyclerView>(R.id.rvSearch).adapter = fastAdapter

		// A new listener is created on each render and captures this filter. Each page request
		// goes by user name when isSearchingByUserName is set, which then requires a non-null
		// userName; otherwise it goes through the general profile query.
		endlessOnScrollListener =
			object : EndlessRecyclerOnScrollListener(footerAdapter) {
				override fun onLoadMore(currentPage: Int) {
					showProgressItemInList()
					if (filterDataModel.isSearchingByUserName) {
						searchViewModel.getProfilesByUserName(filterDataModel.userName!!)
					} else {
						searchViewModel.getProfiles()
					}
				}
			}
		requireView().findViewById<RecyclerView>(R.id.rvSearch)
			.addOnScrollListener(endlessOnScrollListener)

		// With no items yet, paging restarts from the first page; when retained items exist, the
		// listener keeps its count.
		if (fastAdapter != null) {
			if (itemAdapter.adapterItems.isEmpty()) {
				endlessOnScrollListener.resetPageCount()
			}
		}

		// Restores the adapter's saved state from the bundle; this is ignored when the bundle is
		// null.
		fastAdapter!!.withSavedInstanceState(savedInstanceState)
	}

	private fun showProgressItemInList() {
		// Posting defers the insertion until after the current scroll callback, because
		// RecyclerView does not allow adapter changes during scrolling.
		requireView().findViewById<RecyclerView>(R.id.rvSearch).post {
			footerAdapter.add(ProgressItem())
		}
	}

	private fun setupListeners() {
		registerDisposables(
			requireView().findViewById<View>(R.id.vSlideMenuClickArea).clicks()
				.subscribe { getMainActivity().openDrawer() }
		)

		requireView().findViewById<AppCompatTextView>(R.id.tvFilter).setOnClickListener {
			searchViewModel.filterRequested()
		}
		// A tap on a profile sends its userId to the view model; the navigation itself happens
		// later, when reflectState receives goToUserScreen.
		fastAdapter?.addEventHook(SearchProfileItem.SearchProfileItemClickEvent { _, model ->
			searchViewModel.userProfileRequested(model.userId)
		})
	}

	// 1: no profiles found, 2: no connection, anything else: show the list
	private fun showPlaceholder(errorType: Int = -1) {
		// Each branch sets all three views, so exactly one of the grid, the connection placeholder
		// and the empty placeholder is visible at a time.
		when (errorType) {
			1 -> {
				requireView().findViewById<RecyclerView>(R.id.rvSearch).gone()
				requireView().findViewById<Group>(R.id.groupConnectionPlaceholder).gone()
				requireView().findViewById<Group>(R.id.groupPlaceholder).visible()
			}

			2 -> {
				requireView().findViewById<RecyclerView>(R.id.rvSearch).gone()
				requireView().findViewById<Group>(R.id.groupConnectionPlaceholder).visible()
				requireView().findViewById<Group>(R.id.groupPlaceholder).gone()
			}

			else -> {
				requireView().findViewById<RecyclerView>(R.id.rvSearch).visible()
				requireView().findViewById<Group>(R.id.groupConnectionPlaceholder).gone()
				requireView().findViewById<Group>(R.id.groupPlaceholder).gone()
			}
		}
	}
}
