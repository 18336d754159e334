/*
 * Shows a paged list of incoming friend requests and turns view-model state into screen actions. A
 * FastAdapter joins a request adapter with a footer adapter. Scrolling near the end puts a
 * progress item in the footer and asks the view model for more requests, and each page that
 * arrives is diffed onto the rows already shown. reflectState reads each state field in turn and
 * dismisses the loader before drawing data, alerts, errors or row removals. A row's more button
 * opens a five-entry popup whose chosen index becomes a view-model call, and tapping a row asks
 * for that user's profile.
 */
package com.lorveza.linduu.presentation.main.friendRequests

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.AcceptFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.FriendRequestsModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.items.FriendRequestsItem
import com.lorveza.linduu.presentation.main.friendRequests.callback.FriendRequestsListDiffCallback
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.paged.ExperimentalPagedSupport
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.ui.items.ProgressItem
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible
import com.bravodex.mvvm.dialogs.Loader
import kotlinx.android.synthetic.main.fragment_friend_requests.view.*
import org.koin.android.viewmodel.ext.android.viewModel

@ExperimentalPagedSupport
@LayoutResId(R.layout.fragment_friend_requests)
class FriendRequestsFragment :
    BaseMenuFragment<FriendRequestsViewState, FriendRequestsViewModel>() {

    private lateinit var itemAdapter: ItemAdapter<FriendRequestsItem>
    /**
     * Holds only the paging progress item, so clearing it never touches the request rows.
     */
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * Nullable and built once, so the adapters and their rows outlive a recreated view;
     * setupRecyclerView uses the null check to decide whether to build them.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
    private val viewModel: FriendRequestsViewModel by viewModel()

    override fun provideViewModel(): FriendRequestsViewModel = viewModel

    /**
     * Fields are handled in a fixed order, so if one state sets both data and showLoader, the
     * loader is dismissed first and then drawn again.
     */
    override fun reflectState(viewState: FriendRequestsViewState) {
        viewState.friends?.getValue()?.let {
            dismissLoader()
            drawData(it)
        }

        viewState.unSuccess?.getValue()?.let {
            dismissLoader()
            drawUnSuccess(it)
        }

        viewState.showError?.getValue()?.let {
            dismissLoader()
            // Removes the progress item so a failed page does not leave a spinner at the bottom of
            // the list.
            footerAdapter.clear()
            drawError(it)
        }

        viewState.dismissLoader?.getValue()?.let { dismissLoader() }

        viewState.showLoader?.getValue()?.let { drawLoader() }

        viewState.goToReportUser?.getValue()?.let { goToReportUser(it) }
        
        viewState.goToChatScreenState?.getValue()?.let { goToChatScreenState(it) }
        
        viewState.goToUserScreen?.getValue()?.let { goToUserScreen(it) }

        viewState.updateList?.getValue()?.let { 
            dismissLoader()
            // The value is passed straight to remove; the accept, reject and block requests carry
            // the row position, so the acted-on row can leave the list.
            itemAdapter.remove(it) 
        }
    }

    private fun goToUserScreen(userId: Int) {
        findNavController().navigate(
            FriendRequestsFragmentDirections.actionFriendRequestsScreenToUserProfileFragment(
                UserDataModel(userId))
        )
    }

    private fun goToChatScreenState(model: UserDataModel) {
        findNavController().navigate(
            FriendRequestsFragmentDirections.actionFriendRequestsScreenToChatFragment(model)
        )
    }

    /**
     * Appends rather than replaces: with 10 rows shown and a page of 5, the diff runs over the 15
     * combined items and only the 5 new rows are inserted. An empty page leaves the rows as they
     * are but still updates the placeholder.
     */
    private fun drawData(data: List<FriendRequestsModel>) {
        footerAdapter.clear()
        if (data.isNotEmpty()) {
            val old = itemAdapter.adapterItems
            val new = data.map { FriendRequestsItem(it) }
            val result = FastAdapterDiffUtil.calculateDiff(itemAdapter, old + new, FriendRequestsListDiffCallback())
            FastAdapterDiffUtil.set(itemAdapter, result)
        }
        // The placeholder appears only when no rows are held at all, not when just the latest page
        // was empty.
        showPlaceholder(itemAdapter.adapterItems.isEmpty())
    }

    private fun goToReportUser(it: ReportUserModel) {
        findNavController().navigate(
            FriendRequestsFragmentDirections.actionFriendRequestsScreenToReportUserFragment(it)
        )
    }

    private fun drawUnSuccess(it: String) {
        requireContext().showAlertDialog(it)
    }

    private fun drawLoader() {
        // Registering the dialog is what lets dismissAndClearDialogs close it later.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(it: Throwable) {
        requireContext().showErrorMessage(it)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        setupRecyclerView(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        fastAdapter?.addEventHook(
            FriendRequestsItem.FriendRequestsButtonMoreItemClickEvent { position, item ->
                CustomPopupDialog.Builder(requireContext(), getFriendRequestActions()).onClickListener {
                    // These indices must match the order of getFriendRequestActions; reordering
                    // that list without changing this mapping would send taps to the wrong action.
                    when(it) {
                        // The position travels with the request so that a later updateList can
                        // remove this row.
                        0 -> viewModel.acceptFriendship(AcceptFriendshipDataModel(userId = item.userId, position = position))
                        1 -> viewModel.rejectFriendship(UserIdParam(userId = item.userId, position = position))
                        2 -> viewModel.chatScreenRequested(UserDataModel(userId = item.userId, userName = item.username))
                        3 -> viewModel.blockProfile(BlockProfileDataModel(userId = item.userId, position = position))
                        4 -> viewModel.reportUserRequested(ReportUserModel(item.userId, item.username))
                    }
                }.show()
            }
        )

        fastAdapter?.addEventHook(
            FriendRequestsItem.FriendRequestsItemClickEvent { _, item ->
                viewModel.userProfileRequested(userId = item.userId)
            }
        )
    }

    /**
     * Entry order defines the popup indices handled in setupListeners: accept, cancel, message,
     * block, report.
     */
    private fun getFriendRequestActions(): List<ActionItemDataModel> =
        listOf(
            ActionItemDataModel(R.drawable.ic_dialog_add_user, R.string.custom_popup_dialog_accept_friend_request_text),
            ActionItemDataModel(R.drawable.ic_dialog_cancel, R.string.custom_popup_dialog_cancel_friend_request_text),
            ActionItemDataModel(R.drawable.ic_dialog_send_message, R.string.custom_popup_dialog_send_message_text),
            ActionItemDataModel(R.drawable.ic_block_user, R.string.custom_popup_dialog_block_user_text),
            ActionItemDataModel(R.drawable.ic_report_user, R.string.custom_popup_dialog_report_user_text)
        )

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Runs only the first time; on later views the existing adapters and rows are reattached.
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }

        requireView().titledRecycler.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        requireView().titledRecycler.recyclerView.adapter = fastAdapter

        // A fresh listener is made for each view and watches the footer adapter; onLoadMore adds a
        // spinner and then fetches the next page.
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                showProgressItemInList()
                viewModel.getFriendRequests()
            }
        }
        requireView().titledRecycler.recyclerView.addOnScrollListener(
            endlessOnScrollListener
        )

        if (fastAdapter != null) {
            // With no rows held, the page counter restarts so loading begins again from the start.
            if (itemAdapter.adapterItems.isEmpty()) {
                endlessOnScrollListener.resetPageCount()
            }
        }
        // Restores adapter state saved in the bundle; a null bundle restores nothing.
        fastAdapter!!.withSavedInstanceState(savedInstanceState)
    }

    private fun showProgressItemInList() {
        // Posting delays the insert until after the current scroll callback, because RecyclerView
        // does not allow adapter changes while it is handling a scroll.
        requireView().titledRecycler.recyclerView.post { footerAdapter.add(ProgressItem()) }
    }

    /**
     * Switches between the list and the empty placeholder so that only one of them is visible.
     */
    private fun showPlaceholder(show: Boolean) {
        if (show) {
            requireView().titledRecycler.showRecyclerView(false)
            requireView().groupPlaceholder.visible()
        } else {
            requireView().titledRecycler.showRecyclerView(true)
            requireView().groupPlaceholder.gone()
        }

    }
}
