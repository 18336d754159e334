/*
 * Shows the people who visited the current user as an endlessly scrolling list and lets the user
 * act on each entry through a popup menu. The view model pushes IncomingVisitsViewState into
 * reflectState, where each non-null field is turned into drawing, a dialog, a loader change or a
 * navigation. Scrolling near the end adds a progress row to the footer and asks the view model for
 * more visits. Each new page is appended to the items already shown. Popup choices and row taps go
 * to the view model, which answers with new state that navigates or updates the list.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.IncomingVisitsModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.items.IncomingVisitItem
import com.lorveza.linduu.presentation.main.visits.VisitFragmentDirections
import com.lorveza.linduu.presentation.main.visits.item.incomigVisits.callback.IncomingVisitsListDiffCallback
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
import kotlinx.android.synthetic.main.fragment_incoming_visits.*
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * One FastAdapter serves two ItemAdapters: itemAdapter holds the visit rows and footerAdapter
 * holds only the loading row, so the footer can be cleared without touching the visits.
 */
@LayoutResId(R.layout.fragment_incoming_visits)
class IncomingVisitsFragment : BaseFragment<IncomingVisitsViewState, IncomingVisitsViewModel>() {

    /**
     * provideViewModel returns this same instance, so the base class and the fragment's own calls
     * share one view model.
     */
    private val visitsViewModel: IncomingVisitsViewModel by viewModel()
    private lateinit var itemAdapter: ItemAdapter<IncomingVisitItem>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Nullable and kept on the fragment instance, so when only the view is rebuilt,
     * setupRecyclerView reattaches the existing adapter and its items instead of starting empty.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
    /**
     * Last user model seen in state; getVisitsActions reads it for the poke cost and returns no
     * actions while it is null.
     */
    private var userModel: UserModel? = null
    /**
     * Rebuilt on every renderView so it is tied to the current RecyclerView.
     */
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener

    override fun provideViewModel(): IncomingVisitsViewModel = visitsViewModel

    /**
     * Each branch below is checked on every state, so several can fire at once. Each branch except
     * the loader one closes any open loader before drawing; the user model branch does so only
     * when a different model arrives.
     */
    override fun reflectState(viewState: IncomingVisitsViewState) {
        viewState.visits?.value?.let {
            dismissLoader()
            // Visits arrive page by page; drawData appends them rather than replacing the list.
            drawData(it)
        }
        viewState.showError?.value?.let {
            dismissLoader()
            // Drops the loading row so a failed page load does not leave a spinner at the end of
            // the list.
            footerAdapter.clear()
            drawError(it)
        }
        viewState.showLoader?.value?.let {
            drawLoader()
        }
        viewState.pokeSuccess?.value?.let {
            dismissLoader()
            drawPokeSuccess()
        }
        viewState.unSuccess?.value?.let {
            dismissLoader()
            drawUnSuccess(it)
        }
        viewState.userModel?.also {
            // Reference comparison: re-emitting the same model object leaves an open loader alone,
            // and only a different object closes it.
            if (it !== userModel) {
                dismissLoader()
            }
            userModel = it
        }
        viewState.updateList?.value?.let {
            dismissLoader()
            // Removes the named entry directly, without a diff; the footer is not touched.
            itemAdapter.remove(it)
        }
        viewState.notEnoughCoinsError?.value?.let {
            dismissLoader()
            showAlertDialog(requireContext(), getString(R.string.ErrorNotEnoughCoins))
        }
        viewState.goToReportUser?.value?.let {
            goToReportUser(it)
        }
        viewState.goToGiftCategoriesScreen?.value?.let {
            goToGiftCategoriesScreen(it)
        }
        viewState.goToUserScreen?.value?.let {
            goToUserScreen(it)
        }
        viewState.goToChatScreen?.value?.let {
            goToChatScreen(it)
        }
    }

    private fun goToChatScreen(model: UserDataModel) {
        findNavController().navigate(
            VisitFragmentDirections.actionVisitFragmentToChatFragment(
                model
            )
        )
    }

    private fun goToReportUser(model: ReportUserModel) {
        findNavController().navigate(
            VisitFragmentDirections.actionVisitFragmentToReportUserFragment(model)
        )
    }

    private fun goToGiftCategoriesScreen(model: GiftBundleDataModel) {
        findNavController().navigate(
            VisitFragmentDirections.actionVisitFragmentToGiftCategoriesScreen(model)
        )
    }

    private fun goToUserScreen(userId: Int) {
        findNavController().navigate(
            VisitFragmentDirections.actionVisitFragmentToUserProfileFragment(
                UserDataModel(userId)
            )
        )
    }

    private fun drawData(visits: List<IncomingVisitsModel>) {
        // Cleared first so the loading row disappears even when the page comes back empty.
        footerAdapter.clear()
        if (visits.isNotEmpty()) {
            val oldItems = itemAdapter.adapterItems
            val newItems = visits.map { IncomingVisitItem(it) }
            // Append, not replace: with 20 rows shown and a page of 10, finalList has 30 entries,
            // and IncomingVisitsListDiffCallback decides which ones match existing rows.
            val finalList = oldItems + newItems
            val diffResult = FastAdapterDiffUtil.calculateDiff(
                itemAdapter,
                finalList,
                IncomingVisitsListDiffCallback()
            )
            FastAdapterDiffUtil.set(itemAdapter, diffResult)
        }
        // Checked after the update, so an empty page shows the placeholder only when no visits
        // were loaded before.
        showPlaceholder(itemAdapter.adapterItems.isEmpty())
    }

    private fun drawPokeSuccess() {
        showAlertDialog(requireContext(), getString(R.string.poke_sent_text))
        // The analytics event is logged on every successful poke, after the confirmation dialog is
        // shown.
        AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_send_poke")
    }

    private fun drawUnSuccess(message: String) {
        showAlertDialog(requireContext(), message)
    }

    private fun drawLoader() {
        // Registering the loader lets dismissLoader close it later through dismissAndClearDialogs.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        showErrorMessage(requireContext(), throwable)
    }

    private fun getVisitsActions(): List<ActionItemDataModel> {
        val model = userModel ?: return emptyList()
        return listOf(
            ActionItemDataModel(
                R.drawable.ic_dialog_poke,
                R.string.custom_popup_dialog_poke_text,
                if (model.freePokes != 0) 0 else model.config!!.pokeCost
            ),
            ActionItemDataModel(
                R.drawable.ic_dialog_send_gift,
                R.string.custom_popup_dialog_send_gift_text
            ),
            ActionItemDataModel(
                R.drawable.ic_dialog_send_message,
                R.string.custom_popup_dialog_send_message_text
            ),
            ActionItemDataModel(
                R.drawable.ic_block_user,
                R.string.custom_popup_dialog_block_user_text
            ),
            ActionItemDataModel(
                R.drawable.ic_report_user,
                R.string.custom_popup_dialog_report_user_text
            )
        )
    }

    override fun renderView(savedInstanceState: Bundle?) {
        setupRecyclerView(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        fastAdapter?.apply {
            // i is the adapter position of the tapped row; only the block action uses it.
            addEventHook(IncomingVisitItem.IncomingVisitItemButtonMoreClickEvent { i, model ->
                CustomPopupDialog.Builder(requireContext(), getVisitsActions())
                    .onClickListener {
                        // Indices follow the order of getVisitsActions()
                        when (it) {
                            0 -> visitsViewModel.sendPoke(UserIdParam(model.userId))
                            1 -> visitsViewModel.giftCategoriesRequested(
                                GiftBundleDataModel(model.userId, "INCOMING_VISIT_SCREEN")
                            )
                            2 -> visitsViewModel.chatScreenRequested(
                                UserDataModel(model.userId, model.username)
                            )
                            // The row position goes with the block request so the list entry can
                            // be identified afterwards.
                            3 -> visitsViewModel.blockProfile(BlockProfileDataModel(model.userId, position = i))
                            4 -> visitsViewModel.reportUserRequested(
                                ReportUserModel(model.userId, model.username)
                            )
                        }
                    }.show()
            })
            // A row tap does not navigate directly; the view model answers with goToUserScreen,
            // which reflectState handles.
            addEventHook(IncomingVisitItem.IncomingVisitItemClickEvent { _, model ->
                visitsViewModel.userProfileRequested(model.userId)
            })
        }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Adapters are created once per fragment instance; later calls reuse them with whatever
        // items they already hold.
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }
        rvVisits.layoutManager = LinearLayoutManager(requireContext())
        rvVisits.adapter = fastAdapter
        // The listener watches footerAdapter, so its own progress handling and the loading row
        // live in the same adapter that drawData and the error branch clear.
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                showProgressItemInList()
                // Each scroll-triggered load asks the view model for the next batch; the page
                // number is not passed.
                visitsViewModel.getIncomingVisits()
            }
        }
        rvVisits.addOnScrollListener(endlessOnScrollListener)
        if (fastAdapter != null) {
            // Paging restarts from the beginning only when there are no visits yet.
            if (itemAdapter.adapterItems.isEmpty()) {
                endlessOnScrollListener.resetPageCount()
            }
        }
        // Restores FastAdapter state kept in the bundle after the adapter is attached to the list.
        fastAdapter!!.withSavedInstanceState(savedInstanceState)
    }

    private fun showProgressItemInList() {
        // Posting defers the insert until after the current scroll callback, because RecyclerView
        // does not allow adapter changes while it is running that callback.
        rvVisits.post {
            footerAdapter.add(ProgressItem())
        }
    }

    private fun showPlaceholder(isEmpty: Boolean) {
        // The list and the placeholder group are never visible at the same time.
        if (isEmpty) {
            rvVisits.gone()
            groupPlaceholder.visible()
        } else {
            rvVisits.visible()
            groupPlaceholder.gone()
        }
    }
}
