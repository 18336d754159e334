/*
 * Shows a paged list of outgoing visits and turns taps on each row into view-model requests.
 * renderView builds one FastAdapter over an item adapter and a footer adapter, attaches an
 * endless-scroll listener that adds a progress footer and asks the view model for more visits, and
 * then installs the row click hooks. reflectState reads each populated field of the view state:
 * new visits are diffed onto the end of the list, errors clear the footer, and navigation fields
 * go through the nav controller. The loader dialog is registered when loading starts and dismissed
 * by most result branches, and the cached userModel decides which popup actions exist.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingVisitsModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.items.OutgoingVisitItem
import com.lorveza.linduu.presentation.main.visits.VisitFragmentDirections
import com.lorveza.linduu.presentation.main.visits.item.outgoingVisits.callback.OutgoingVisitsListDiffCallback
import com.facebook.appevents.AppEventsLogger
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.ui.items.ProgressItem
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible
import com.bravodex.mvvm.dialogs.Loader
import com.bravodex.mvvm.fragments.BaseFragment
import kotlinx.android.synthetic.main.fragment_outgoing_visits.*
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * The layout comes from the LayoutResId annotation, not from an inflate call in this class.
 */
@LayoutResId(R.layout.fragment_outgoing_visits)
@Suppress("NON_EXHAUSTIVE_WHEN")
class OutgoingVisitsFragment :
        BaseFragment<OutgoingVisitsViewState, OutgoingVisitsViewModel>() {

    /**
     * These codes follow the order of the entries built in getVisitsActions (poke, gift, message,
     * block, report), so reordering one list means reordering the other.
     */
    companion object {
        private const val ACTION_POKE_USER = 0
        private const val ACTION_SEND_GIFT = 1
        private const val ACTION_SEND_MESSAGE = 2
        private const val ACTION_BLOCK_USER = 3
        private const val ACTION_REPORT_USER = 4
    }

    val viewModel: OutgoingVisitsViewModel by viewModel()

    /**
     * Nullable so that setupRecyclerView builds the adapters only once; when the view is
     * recreated, the existing adapters and their loaded rows are reused.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
    private lateinit var itemAdapter: ItemAdapter<OutgoingVisitItem>
    /**
     * Holds only the ProgressItem shown while the next page loads, and is the adapter the
     * endless-scroll listener is bound to.
     */
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener

    /**
     * Cached from the view state and null until the state supplies it; while it is null,
     * getVisitsActions returns no actions.
     */
    private var userModel: UserModel? = null

    override fun provideViewModel(): OutgoingVisitsViewModel = viewModel

    /**
     * The checks run in sequence and several can fire for one state, so a state that carries both
     * visits and showLoader ends with the loader shown, because drawLoader runs after the
     * dismissal.
     */
    override fun reflectState(viewState: OutgoingVisitsViewState) {
        viewState.visits?.value?.let { dismissLoader(); drawData(it) }
        viewState.showError?.value?.let {
            dismissLoader()
            // Clearing the footer removes the progress row, so the spinner does not remain at the
            // bottom after a failed page.
            footerAdapter.clear()
            drawError(it)
        }
        viewState.showLoader?.value?.let { drawLoader() }
        viewState.pokeSuccess?.value?.let { dismissLoader(); drawPokeSuccess() }
        viewState.unSuccess?.value?.let { dismissLoader(); drawUnSuccess(it) }
        // Unlike the other fields this one is not read through value, so it overwrites the cached
        // user every time the state carries it.
        viewState.userModel?.let { this.userModel = it }
        // The value is handed to itemAdapter.remove, which drops that row directly rather than
        // through a diff.
        viewState.updateList?.value?.let { dismissLoader(); itemAdapter.remove(it) }
        viewState.notEnoughCoinsError?.value?.let { dismissLoader(); requireContext().showAlertDialog(
                getString(R.string.ErrorNotEnoughCoins)) }
        viewState.goToReportUser?.value?.let { goToReportUser(it) }
        viewState.goToGiftCategoriesScreen?.value?.let { goToGiftCategoriesScreen(it) }
        viewState.goToUserScreen?.value?.let { goToUserScreen(it) }
        viewState.goToChatScreen?.value?.let { goToChatScreen(it) }
    }

    private fun goToChatScreen(model: UserDataModel) {
        findNavController().navigate(VisitFragmentDirections.actionVisitFragmentToChatFragment(model))
    }

    private fun goToReportUser(model: ReportUserModel) {
        findNavController().navigate(VisitFragmentDirections.actionVisitFragmentToReportUserFragment(model))
    }

    private fun goToGiftCategoriesScreen(model: GiftBundleDataModel) {
        findNavController().navigate(VisitFragmentDirections.actionVisitFragmentToGiftCategoriesScreen(model))
    }

    private fun goToUserScreen(userId: Int) {
        findNavController().navigate(VisitFragmentDirections.actionVisitFragmentToUserProfileFragment(UserDataModel(userId)))
    }

    /**
     * New visits are appended: the diff target is the current rows plus the new ones. For example,
     * 20 shown rows and a page of 10 are diffed against 30. An empty page leaves the rows
     * untouched but still clears the footer, so an empty first page shows the placeholder.
     */
    private fun drawData(visits: List<OutgoingVisitsModel>) {
        footerAdapter.clear()
        if (visits.isNotEmpty()) {
            val diffResult =
                    FastAdapterDiffUtil.calculateDiff(
                            itemAdapter,
                            itemAdapter.adapterItems + visits.map { OutgoingVisitItem(it) },
                            OutgoingVisitsListDiffCallback())
            FastAdapterDiffUtil[itemAdapter] = diffResult
        }
        showPlaceholder(itemAdapter.adapterItems.isEmpty())
    }

    /**
     * Each successful poke shows the confirmation and logs one analytics event.
     */
    private fun drawPokeSuccess() {
        requireContext().showAlertDialog(getString(R.string.poke_sent_text))
        AppEventsLogger.newLogger(requireContext())
            .logEvent("dc_user_send_poke")
    }

    private fun drawUnSuccess(it: String) {
        requireContext().showAlertDialog(it)
    }

    private fun drawLoader() {
        registerDialog( Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        requireContext().showErrorMessage(throwable)
    }

    /** METHODS FOR UI INTERACTION */
    fun getVisitsActions(): List<ActionItemDataModel> {
        return if (userModel != null) {
            // A poke is free while any free pokes remain. For example, freePokes 2 gives a price
            // of 0, and freePokes 0 with pokeCost 50 gives 50. Config must be non-null when
            // freePokes is 0.
            val pokePrice = if (userModel!!.freePokes == 0) userModel!!.config!!.pokeCost else 0
            listOf(
                    ActionItemDataModel(
                            R.drawable.ic_dialog_poke,
                            R.string.custom_popup_dialog_poke_text,
                            pokePrice),
                    ActionItemDataModel(
                            R.drawable.ic_dialog_send_gift,
                            R.string.custom_popup_dialog_send_gift_text),
                    ActionItemDataModel(
                            R.drawable.ic_dialog_send_message,
                            R.string.custom_popup_dialog_send_message_text),
                    ActionItemDataModel(
                            R.drawable.ic_block_user,
                            R.string.custom_popup_dialog_block_user_text),
                    ActionItemDataModel(
                            R.drawable.ic_report_user,
                            R.string.custom_popup_dialog_report_user_text))
        } else {
            // With no cached user, the popup is built with an empty item list.
            emptyList()
        }
    }

    /** RECYCLER VIEW */
    override fun renderView(savedInstanceState: Bundle?) {
        // Listeners are attached after setupRecyclerView because fastAdapter is null until that
        // method creates it.
        setupRecyclerView(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        fastAdapter?.apply {
            // The More button opens the action popup for that row. The row's position is captured
            // so that blocking can tell the view model which row to remove.
            addEventHook(
                    OutgoingVisitItem.OutgoingVisitItemButtonMoreClickEvent { position, model ->
                        CustomPopupDialog.Builder(
                                        requireContext(),
                                        items = getVisitsActions())
                                .onClickListener { action ->
                                    when (action) {
                                        ACTION_POKE_USER ->
                                                viewModel.sendPoke(
                                                        UserIdParam(
                                                                userId = model.userId))
                                        ACTION_SEND_GIFT ->
                                                viewModel.giftCategoriesRequested(
                                                        GiftBundleDataModel(
                                                                userId = model.userId,
                                                                type = "OUTGOING_VISIT_SCREEN"))
                                        ACTION_REPORT_USER ->
                                                viewModel.reportUserRequested(
                                                        ReportUserModel(
                                                                model.userId, model.username))
                                        ACTION_BLOCK_USER ->
                                                viewModel.blockProfile(
                                                        BlockProfileDataModel(
                                                                model.userId,
                                                                position = position))
                                        ACTION_SEND_MESSAGE ->
                                                viewModel.chatScreenRequested(
                                                        UserDataModel(
                                                                model.userId, model.username))
                                    }
                                }
                                .show()
                    })
            // Tapping a row only asks the view model for the profile; navigation happens later,
            // when goToUserScreen runs from reflectState.
            addEventHook(
                    OutgoingVisitItem.OutgoingVisitItemClickEvent { _, model ->
                        viewModel.userProfileRequested(model.userId)
                    })
        }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Adapters are built on the first view creation only; later calls reuse them along with
        // their rows.
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }
        // The layout manager and adapter must be set on every call because rvVisits is a new view
        // each time the view is rebuilt.
        rvVisits.layoutManager = LinearLayoutManager(requireContext())
        rvVisits.adapter = fastAdapter
        // A fresh listener is created for each new RecyclerView, bound to the footer adapter.
        endlessOnScrollListener =
                object : EndlessRecyclerOnScrollListener(footerAdapter) {
                    // currentPage is ignored; the view model decides which visits come next.
                    override fun onLoadMore(currentPage: Int) {
                        showProgressItemInList()
                        viewModel.getOutgoingVisits()
                    }
                }
        rvVisits.addOnScrollListener(endlessOnScrollListener)
        // When no rows are loaded yet, the listener's page count is reset so that loading starts
        // from the beginning.
        if (fastAdapter != null && itemAdapter.adapterItems.isEmpty()) {
            endlessOnScrollListener.resetPageCount()
        }
        // Restores adapter state from the bundle, which is null on first creation.
        fastAdapter!!.withSavedInstanceState(savedInstanceState)
    }

    private fun showProgressItemInList() {
        // The add is posted because RecyclerView does not allow adapter changes inside a scroll
        // callback, which is where onLoadMore runs.
        rvVisits.post { footerAdapter.add(ProgressItem()) }
    }

    /**
     * The placeholder group replaces the list when there are no rows, and the two views are never
     * shown together.
     */
    private fun showPlaceholder(isEmpty: Boolean) {
        if (isEmpty) {
            rvVisits.gone()
            groupPlaceholder.visible()
        } else {
            rvVisits.visible()
            groupPlaceholder.gone()
        }
    }
    /** RECYCLER VIEW */
}
