/*
 * Shows the user's conversations as an endlessly scrolling list and turns each state object from
 * ConversationsViewModel into loaders, dialogs, list changes or navigation, while item clicks go
 * back to the view model as requests. Loaded rows live in itemAdapter, and footerAdapter only ever
 * holds a progress row while a page is loading; lastMessageId, taken from the last row of each
 * page, is the cursor passed to the next getConversation call. EventBus subscriptions, registered
 * in onResume and removed in onDestroy, reload the list when a conversation changes or a message
 * is sent. A shake detector runs from onStart to onStop and asks the view model for a shake
 * request when a stored switch allows it.
 */
package com.lorveza.linduu.presentation.main.conversations

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.constants.ConversationUpdateEvent
import com.lorveza.linduu.constants.LocationAndInternetEvent
import com.lorveza.linduu.constants.MessageWasSentEvent
import com.lorveza.linduu.domain.models.dataModels.DeleteConversationDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.ConversationModel
import com.lorveza.linduu.other.MenuItem
import com.lorveza.linduu.other.MenuItemConversations
import com.lorveza.linduu.other.custom.extensions.getMainActivity
import com.lorveza.linduu.other.custom.extensions.getNavOptions
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.ConversationItem
import com.lorveza.linduu.presentation.main.conversations.callback.ConversationListDiffCallback
import com.facebook.appevents.AppEventsLogger
import com.jakewharton.rxbinding3.view.RxView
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.getViewModel

@ExperimentalPagedSupport
@LayoutResId(R.layout.fragment_conversations)
class ConversationsFragment :
    BaseMenuFragment<ConversationsViewState, ConversationsViewModel>(),
    ShakeDetector.Listener {

    override fun getMenuItem(): MenuItem = MenuItemConversations

    companion object {
        /**
         * Static for every instance of this fragment: true between onStart and onStop, so other
         * code can ask through isConversationsOpen() whether the list is on screen.
         */
        private var isConversationsOpen = false
        fun isConversationsOpen() = isConversationsOpen
    }

    /**
     * Nullable so setupRecyclerView builds the adapters only once per fragment instance and
     * reattaches the same items when the view is recreated.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
    private var endlessOnScrollListener: EndlessRecyclerOnScrollListener? = null
    private lateinit var itemAdapter: ItemAdapter<ConversationItem>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Paging cursor: it is replaced only by a non-empty page, so an empty page leaves the next
     * request pointing at the same message.
     */
    private var lastMessageId: String? = null

    private val viewModel by lazy {
        getViewModel<ConversationsViewModel>()
    }

    /**
     * The fragment is its own listener, so the detector calls hearShake below.
     */
    private val sd = ShakeDetector(this)

    override fun provideViewModel() = viewModel

    override fun onResume() {
        super.onResume()
        startLaiService()
    }

    /**
     * Each field is read through value?.let, so only fields that carry a value act on this pass;
     * most branches close the loader first so it never stays over a result.
     */
    override fun reflectState(viewState: ConversationsViewState) {
        viewState.conversations?.value?.let { data ->
            drawData(data)
        }

        viewState.dismissLoader?.value?.let {
            dismissLoader()
        }

        viewState.showError?.value?.let {
            dismissLoader()
            // Removes the progress row added by onLoadMore, so a failed page does not leave a
            // spinner at the bottom.
            footerAdapter.clear()
            drawError(it)
        }

        viewState.showLoader?.value?.let {
            drawLoader()
        }

        viewState.goToChatScreenState?.value?.let { userData ->
            goToChatScreenState(userData)
        }

        viewState.goToUserScreen?.value?.let { userData ->
            dismissLoader()
            goToUserScreen(userData)
        }

        viewState.unSuccess?.value?.let { message ->
            dismissLoader()
            requireContext().showAlertDialog(message)
        }

        // The position comes back from a delete request; removing it shifts later rows up by one,
        // e.g. deleting row 3 of 10 leaves 9 rows, with old row 4 now at 3.
        viewState.updateList?.value?.let { position ->
            dismissLoader()
            itemAdapter.remove(position)
        }

        viewState.locationAccessDenied?.value?.let {
            dismissLoader()
        }

        viewState.updateCount?.value?.let {
            // Resets that row's unread count to the string "0" and redraws only that row; the
            // index must lie inside adapterItems or the lookup throws.
            itemAdapter.adapterItems[it].model.count = 0.toString()
            fastAdapter?.notifyItemChanged(it)
        }
        viewState.shakingRequestSuccess?.value?.let {
            dismissLoader()
            AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_shake_to_land")
        }
    }

    private fun goToUserScreen(it: UserDataModel) {
        // Shake results navigate with the shared nav options; other results navigate only while
        // this screen is the current destination, since the action is defined on
        // conversationsScreen.
        if (it.shake) {
            findNavController().navigate(
                ConversationsFragmentDirections.actionConversationsScreenToUserProfileFragment(
                    it
                ),
                getNavOptions()
            )
        } else if (findNavController().currentDestination?.id == R.id.conversationsScreen) {
            findNavController().navigate(
                ConversationsFragmentDirections.actionConversationsScreenToUserProfileFragment(
                    it
                )
            )
        }
    }

    private fun goToChatScreenState(it: UserDataModel) {
        findNavController().navigate(
            ConversationsFragmentDirections.actionConversationsScreenToChatFragment(
                it
            )
        )
    }

    /**
     * Appends a page: the diff is computed from the current rows plus the new ones, so 20 loaded
     * rows and a page of 10 yield 30 rows with only the new ones inserted.
     */
    private fun drawData(data: List<ConversationModel>) {
        if (data.isNotEmpty()) {
            lastMessageId = data.last().messageId
        }
        footerAdapter.clear()
        if (data.isNotEmpty()) {
            FastAdapterDiffUtil[itemAdapter] =
                FastAdapterDiffUtil.calculateDiff(
                    itemAdapter,
                    itemAdapter.adapterItems + data.map { ConversationItem(it) },
                    ConversationListDiffCallback()
                )
        }
        // The empty-list placeholder depends on all loaded rows, not on this page, so an empty
        // later page keeps the list visible.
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

    private fun startLaiService() {
        // The isRegistered check lets onResume run many times, since EventBus rejects registering
        // the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    private fun stopLaiService() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationAndInternetEvent(event: LocationAndInternetEvent) {
        // Only status code 1 acts, showing the connection placeholder; any other code is ignored.
        when (event.statusCode) {
            1 -> showPlaceholder(2)
        }
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)

        setupToolbar()
        setupRecyclerView(savedInstanceState)
        setupListeners()

        val sensorManager =
            requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The detector is started here and again in each onStart; onStop stops it and unregisters
        // it from the sensor manager.
        sd.setSensitivity(11)
        sd.start(sensorManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLaiService()
    }

    override fun onStop() {
        super.onStop()
        isConversationsOpen = false
        sd.stop()
        val sensorManager =
            requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.unregisterListener(sd)
    }

    /**
     * Reads the stored switch, which counts as on when it was never saved.
     */
    override fun hearShake() {
        if (requireContext().getSharedPreferences(
                "LINDUU_SHAREDPREFS",
                Context.MODE_PRIVATE
            )
                .getBoolean("SWITCHER_STATE", true)
        ) {
            viewModel.shakingRequested()
        }
    }

    private fun setupToolbar() {
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).hasHamburgerMenu(true)
    }

    private fun setupListeners() {
        registerDisposables(
            RxView.clicks(
                requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).vSlideMenuClickArea
            ).subscribe {
                with(getMainActivity()) { openDrawer() }
            }
        )

        // userId is a string parsed with toInt, so a non-numeric id throws here; the row position
        // travels with the request for later updates to that row.
        fastAdapter?.addEventHook(
            ConversationItem.ConversationItemClickEvent { position, model ->
                viewModel.chatScreenRequested(
                    UserDataModel(
                        model.userId.toInt(),
                        model.userName,
                        position
                    ),
                    count = model.count
                )
            }
        )

        fastAdapter?.addEventHook(
            ConversationItem.ConversationItemImageClickEvent { _, model ->
                viewModel.userProfileRequested(model.userId.toInt())
            }
        )

        fastAdapter?.addEventHook(
            ConversationItem.ConversationDeleteClickEvent { position, model ->
                viewModel.deleteConversation(
                    DeleteConversationDataModel(
                        model.userId.toInt(),
                        position = position
                    )
                )
            }
        )

    }


    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // The lateinit adapters are assigned only in this block, which must run before
        // reflectState touches them.
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }

        val layoutManager =
            LinearLayoutManager(requireContext())

        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.layoutManager = layoutManager
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.adapter = fastAdapter

        // onLoadMore shows the progress row and asks for the page after lastMessageId; the result
        // arrives later through reflectState and drawData.
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                showProgressItemInList()
                viewModel.getConversation(lastMessageId)
            }
        }.also { listener -> requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.addOnScrollListener(listener) }

        fastAdapter?.let {
            // The page count is reset only for an empty list, so a reattached adapter that still
            // holds rows keeps counting pages from where it was.
            if (itemAdapter.adapterItems.isEmpty())
                endlessOnScrollListener?.resetPageCount()
        }

        // Restores adapter state from the bundle; the non-null assertion relies on the block above
        // having created the adapter.
        fastAdapter!!.withSavedInstanceState(savedInstanceState)

    }

    private fun showProgressItemInList() {
        // Posted so the footer change runs after the current scroll callback, as RecyclerView
        // rejects adapter changes made during one.
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.post { footerAdapter.add(ProgressItem()) }
    }

    /**
     * 1 shows the empty-list placeholder, 2 the connection placeholder, and any other value,
     * including the default -1, shows the list and hides both.
     */
    private fun showPlaceholder(errorType: Int = -1) {
        when (errorType) {
            1 -> {
                requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler)
                    .showRecyclerView(false)
                requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupConnectionPlaceholder).gone()
                requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupPlaceholder).visible()
            }

            2 -> {
                requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler)
                    .showRecyclerView(false)
                requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupConnectionPlaceholder).visible()
                requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupPlaceholder).gone()
            }

            else -> {
                requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler)
                    .showRecyclerView(true)
                requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupConnectionPlaceholder).gone()
                requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.groupPlaceholder).gone()
            }
        }
    }

    /**
     * The navigation drawer is locked here; it opens only through the hamburger click area wired
     * in setupListeners.
     */
    override fun isLockedDrawer(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(
        eventNew: ConversationUpdateEvent
    ) {
        resetAndGetConversations()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageWasSentEvent(
        event: MessageWasSentEvent
    ) {
        resetAndGetConversations()
    }

    /**
     * Resets the view model's paging, empties the rows and requests again from the current
     * lastMessageId; the new page then goes through drawData like any other.
     */
    private fun resetAndGetConversations() {
        viewModel.resetParams()
        itemAdapter.clear()
        viewModel.getConversation(lastMessageId)
        fastAdapter?.notifyDataSetChanged()
    }

    /**
     * Pairs with onStop: the open flag is set again and the detector restarts whenever the sensor
     * service is available.
     */
    override fun onStart() {
        super.onStart()
        isConversationsOpen = true
        (requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?)?.let {
            sd.start(it)
        }
    }

}
