/*
 * Shows the signed-in user's friends as a list that loads more pages as the user scrolls, and
 * turns view-model state into list updates, dialogs and navigation. renderView builds the adapters
 * once and attaches them to the current view. Scrolling near the end adds a progress row and asks
 * the view model for the next page. reflectState appends each delivered page, removes the progress
 * row, and handles errors, loaders, alerts and screen changes. Each friend row's popup menu maps
 * the tapped entry's index to a view-model request. The cached userModel sets the poke price shown
 * in that menu.
 */
package com.lorveza.linduu.presentation.main.friends

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteFriendDataModel
import com.lorveza.linduu.domain.models.dataModels.UnBlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.FriendModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.FriendItem
import com.lorveza.linduu.presentation.main.friends.callback.FriendsListDiffCallback
import com.facebook.appevents.AppEventsLogger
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
import kotlinx.android.synthetic.main.fragment_friends.view.*
import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Renders FriendsViewState from FriendsViewModel into the fragment_friends layout, using
 * FastAdapter's paged support.
 */
@ExperimentalPagedSupport
@LayoutResId(R.layout.fragment_friends)
class FriendsFragment : BaseMenuFragment<FriendsViewState, FriendsViewModel>() {

    /**
     * Friend rows and the footer that holds the progress row are combined in fastAdapter in this
     * order, so the footer always sits below the friends.
     */
    private lateinit var itemAdapter: ItemAdapter<FriendItem>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Nullable so setupRecyclerView builds the adapters only once per fragment instance; rows
     * already loaded stay when the view is recreated.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null

    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener

    private val friendsViewModel: FriendsViewModel by viewModel()

    /**
     * Last user seen in state; while it is null the popup menu has no entries.
     */
    private var userModel: UserModel? = null

    override fun provideViewModel(): FriendsViewModel = friendsViewModel

    /**
     * Checks every field in turn, so one call may act on several of them in this order. Each
     * branch runs only when both the field and its value are non-null. A loader shown here is not
     * dismissed by the friends or error branches of the same call, because those run first.
     */
    override fun reflectState(viewState: FriendsViewState) {
        viewState.friends?.value?.let { friends ->
            dismissLoader()
            drawData(friends)
        }
        // Clearing the footer removes the progress row, which would otherwise stay after a failed
        // page load.
        viewState.showError?.value?.let {
            dismissLoader()
            footerAdapter.clear()
            drawError(it)
        }
        viewState.showLoader?.value?.let {
            drawLoader()
        }

        viewState.dismissLoader?.value?.let {
            dismissLoader()
        }

        viewState.pokeSuccess?.value?.let {
            dismissLoader()
            drawPokeSuccess()
        }

        viewState.unSuccess?.value?.let {
            dismissLoader()
            drawUnSuccess(it)
        }

        // userModel is a plain field, not a wrapped value, and is compared with equals: the loader
        // closes only when a different user arrives.
        viewState.userModel?.let {
            if (userModel != it) {
                dismissLoader()
            }
            userModel = it
        }

        viewState.goToReportUser?.value?.let {
            goToReportUser(it)
        }

        viewState.goToGiftCategoriesScreen?.value?.let {
            goToGiftCategoriesScreen(it)
        }

        viewState.goToChatScreenState?.value?.let {
            goToChatScreenState(it)
        }

        viewState.goToUserScreen?.value?.let {
            goToUserScreen(it)
        }

        if (viewState.notEnoughCoinsError?.value != null) {
            dismissLoader()
            showAlertDialog(requireContext(), getString(R.string.ErrorNotEnoughCoins))
        }

        // Removes the entry named by updateList from the friend rows, as after a delete or block
        // request that passed the row position.
        viewState.updateList?.value?.let {
            dismissLoader()
            itemAdapter.remove(it)
        }
    }

    private fun goToUserScreen(userId: Int) {
        val directions = FriendsFragmentDirections.actionFriendsScreenToUserProfileFragment(
            UserDataModel(userId)
        )
        findNavController().navigate(directions)
    }

    private fun goToChatScreenState(model: UserDataModel) {
        val directions = FriendsFragmentDirections.actionFriendsScreenToChatFragment(model)
        findNavController().navigate(directions)
    }

    private fun goToGiftCategoriesScreen(model: GiftBundleDataModel) {
        findNavController().navigate(FriendsFragmentDirections.actionFriendsScreenToGiftCategoriesScreen(model))
    }

    private fun goToReportUser(model: ReportUserModel) {
        findNavController().navigate(FriendsFragmentDirections.actionFriendsScreenToReportUserFragment(model))
    }

    /**
     * Clears the footer first so the progress row goes away even when the page is empty. An empty
     * page leaves the rows unchanged. For example, 20 shown rows plus a page of 10 are diffed as a
     * list of 30. The placeholder depends on the total row count, so it shows only when nothing
     * has ever loaded.
     */
    private fun drawData(friends: List<FriendModel>) {
        footerAdapter.clear()
        if (friends.isNotEmpty()) {
            // The loaded page is appended after the items already shown
            val items = itemAdapter.adapterItems
            val newFriends = friends.map { friend -> FriendItem(friend) }
            val diffResult = FastAdapterDiffUtil.calculateDiff(itemAdapter, items + newFriends, FriendsListDiffCallback())
            FastAdapterDiffUtil.set(itemAdapter, diffResult)
        }
        showPlaceholder(itemAdapter.adapterItems.isEmpty())
    }

    private fun drawUnSuccess(message: String) {
        showAlertDialog(requireContext(), message)
    }

    private fun drawPokeSuccess() {
        showAlertDialog(requireContext(), getString(R.string.poke_sent_text))
        AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_send_poke")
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

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        setupRecyclerView(savedInstanceState)
        setupListeners()
    }

    /**
     * Hooks attach to fastAdapter, which is null until setupRecyclerView runs, so renderView calls
     * that first.
     */
    private fun setupListeners() {
        fastAdapter?.addEventHook(FriendItem.FriendItemBottonMoreClickEvent { position, friend ->

            val popupList = getFriendsActions()
            CustomPopupDialog.Builder(requireContext(), popupList)
                .onClickListener { action ->
                    when (action) {
                        // These indices follow the order of the list built in getFriendsActions:
                        // poke, gift, message, remove, block, report.
                        0 -> {
                            friendsViewModel.sendPoke(UserIdParam(friend.userId))
                        }
                        1 -> {
                            friendsViewModel.giftCategoriesRequested(GiftBundleDataModel(friend.userId, "FRIENDS_SCREEN"))
                        }
                        2 -> {
                            friendsViewModel.chatScreenRequested(UserDataModel(friend.userId, friend.username))
                        }
                        3 -> {
                            // The row position travels with the request so a later updateList can
                            // remove that row.
                            friendsViewModel.deleteFriend(DeleteFriendDataModel(friend.userId, null, position))
                        }
                        4 -> {
                            // A null isBlocked counts as not blocked, so the entry blocks the
                            // user.
                            if (friend.isBlocked == true) {
                                friendsViewModel.unBlockProfile(UnBlockProfileDataModel(friend.userId))
                            } else {
                                friendsViewModel.blockProfile(BlockProfileDataModel(friend.userId, null, position))
                            }
                        }
                        5 -> {
                            friendsViewModel.reportUserRequested(ReportUserModel(friend.userId, friend.username))
                        }
                    }
                }
                .show()
        })

        fastAdapter?.addEventHook(FriendItem.FriendItemClickEvent { _, model ->
            friendsViewModel.userProfileRequested(model.userId)
        })
    }

    /**
     * The poke entry shows config.pokeCost only when freePokes is exactly 0, and config must then
     * be non-null. With freePokes = 3 the shown price is 0. Returns an empty list while no user is
     * cached.
     */
    private fun getFriendsActions(): List<ActionItemDataModel> {
        return userModel?.let {
            val price = if (it.freePokes == 0) {
                it.config!!.pokeCost
            } else {
                0
            }
            listOf(
                ActionItemDataModel(R.drawable.ic_dialog_poke, R.string.custom_popup_dialog_poke_text, price),
                ActionItemDataModel(R.drawable.ic_dialog_send_gift, R.string.custom_popup_dialog_send_gift_text),
                ActionItemDataModel(R.drawable.ic_dialog_send_message, R.string.custom_popup_dialog_send_message_text),
                ActionItemDataModel(R.drawable.ic_dialog_remove_user, R.string.custom_popup_dialog_remove_user_text),
                ActionItemDataModel(R.drawable.ic_block_user, R.string.custom_popup_dialog_block_user_text),
                ActionItemDataModel(R.drawable.ic_report_user, R.string.custom_popup_dialog_report_user_text)
            )
        } ?: emptyList()
    }

    /**
     * The adapters survive, but the layout manager, adapter binding and scroll listener are
     * attached again to each new view.
     */
    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }
        view!!.titledRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        view!!.titledRecycler.recyclerView.adapter = fastAdapter

        // currentPage is ignored; the view model decides which page getFriends loads next.
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                showProgressItemInList()
                friendsViewModel.getFriends()
            }
        }
        view!!.titledRecycler.recyclerView.addOnScrollListener(endlessOnScrollListener)

        // With no rows yet, the listener's page count restarts so the first scroll counts from the
        // beginning. fastAdapter is always non-null at this point.
        fastAdapter?.let {
            if (itemAdapter.adapterItems.isEmpty()) {
                endlessOnScrollListener.resetPageCount()
            }
        }

        // Passes the saved bundle, which may be null, to the adapter so it can restore its own
        // saved state.
        fastAdapter!!.withSavedInstanceState(savedInstanceState)
    }

    private fun showProgressItemInList() {
        // Posting defers the insert until after the current scroll callback, because RecyclerView
        // does not allow adapter changes while it is computing a scroll or layout.
        view!!.titledRecycler.recyclerView.post {
            footerAdapter.add(ProgressItem())
        }
    }

    /**
     * Shows either the list or the placeholder group, never both.
     */
    private fun showPlaceholder(isEmpty: Boolean) {
        if (isEmpty) {
            view!!.titledRecycler.showRecyclerView(false)
            view!!.groupPlaceholderFriends.visible()
        } else {
            view!!.titledRecycler.showRecyclerView(true)
            view!!.groupPlaceholderFriends.gone()
        }
    }
}
