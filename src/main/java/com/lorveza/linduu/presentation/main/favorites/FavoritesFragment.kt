/*
 * Shows the user's favorites as a paged list and turns taps on each row into view-model requests.
 * The view model answers through view state, and reflectState reacts to each field: it closes the
 * loader, appends pages, shows dialogs or navigates. One FastAdapter stacks two ItemAdapters:
 * favorites first, then a footer that only ever holds the progress row. An endless scroll listener
 * adds that row and asks for more favorites, and drawData clears it and appends the new page.
 * setupRecyclerView must run before any state is reflected, because it creates the lateinit
 * adapters that reflectState and drawData use.
 */
package com.lorveza.linduu.presentation.main.favorites

import android.os.Bundle
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.AddFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.FavoriteModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.FavoriteItem
import com.lorveza.linduu.presentation.main.favorites.callback.FavoritesListDiffCallback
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
import org.koin.android.viewmodel.ext.android.viewModel

@ExperimentalPagedSupport
@LayoutResId(R.layout.fragment_favorites)
class FavoritesFragment : BaseMenuFragment<FavoritesViewState, FavoritesViewModel>() {

    /**
     * Holds the favorite rows. It is created only when fastAdapter is still null, so loaded items
     * survive view re-creation.
     */
    private lateinit var itemAdapter: ItemAdapter<FavoriteItem>
    /**
     * Footer section that holds at most the progress row. It is emptied whenever a page or an
     * error arrives.
     */
    private lateinit var footerAdapter: ItemAdapter<IItem<*>>
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * Nullable on purpose: null means the adapters have never been built, which is how
     * setupRecyclerView tells a first setup from a re-created view.
     */
    private var fastAdapter: FastAdapter<IItem<*>>? = null

    private val favoritesViewModel: FavoritesViewModel by viewModel()

    /**
     * Last user profile received from the view state. getFavoritesActions reads it, and while it
     * is null the row menu has no entries.
     */
    private var userModel: UserModel? = null

    override fun provideViewModel(): FavoritesViewModel = favoritesViewModel

    /**
     * Each field is checked on its own, in written order, so one state can trigger several
     * branches. For example, a state that carries both a page and showLoader first closes the
     * loader, then opens a new one.
     */
    override fun reflectState(viewState: FavoritesViewState) {
        viewState.favorites?.value?.let {
            dismissLoader()
            drawData(it)
        }
        viewState.showError?.value?.let {
            dismissLoader()
            // Removes the progress row added by the scroll listener, so it does not keep spinning
            // after a failed load.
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
        viewState.friendRequestSuccess?.value?.let {
            dismissLoader()
            drawAddFriendSuccess()
        }
        viewState.updateList?.value?.let { userId ->
            dismissLoader()
            itemAdapter.remove(userId)
        }
        viewState.unSuccess?.value?.let { message ->
            dismissLoader()
            requireContext().showAlertDialog(message)
        }
        viewState.goToUserScreen?.value?.let { userId ->
            goToUserScreen(userId)
        }
        // Unlike its neighbours, this field is read without .value and replaces the cached profile
        // on every pass where it is non-null. Nothing here ever resets the cache to null.
        viewState.userModel?.let { userModel ->
            this.userModel = userModel
        }
        viewState.goToReportUser?.value?.let { reportUser ->
            goToReportUser(reportUser)
        }
        viewState.goToGiftCategoriesScreen?.value?.let {
            goToGiftCategoriesScreen(it)
        }
        viewState.goToChatScreen?.value?.let {
            goToChatScreen(it)
        }
        // The coin and pending-friendship errors show fixed localized texts rather than a message
        // from the state.
        viewState.notEnoughCoinsError?.value?.let {
            dismissLoader()
            requireContext().showAlertDialog(getString(R.string.ErrorNotEnoughCoins))
        }
        viewState.friendshipIsPendingError?.value?.let {
            dismissLoader()
            requireContext().showAlertDialog(getString(R.string.ErrorFriendshipIsPending))
        }
    }

    private fun goToChatScreen(chatUser: UserDataModel) {
        val action = FavoritesFragmentDirections.actionFavoritesScreenToChatFragment(chatUser)
        findNavController().navigate(action)
    }

    private fun goToGiftCategoriesScreen(giftBundle: GiftBundleDataModel) {
        val action =
            FavoritesFragmentDirections.actionFavoritesScreenToGiftCategoriesScreen(giftBundle)
        findNavController().navigate(action)
    }

    private fun goToReportUser(reportUserModel: ReportUserModel) {
        val action =
            FavoritesFragmentDirections.actionFavoritesScreenToReportUserFragment(reportUserModel)
        findNavController().navigate(action)
    }

    /**
     * Only the id is known here, so the profile screen receives a UserDataModel built from the id
     * alone.
     */
    private fun goToUserScreen(userId: Int) {
        val model = UserDataModel(userId)
        val action =
            FavoritesFragmentDirections.actionFavoritesScreenToUserProfileFragment(model)
        findNavController().navigate(action)
    }

    /**
     * Appends rather than replaces: the new list is the current rows plus the incoming page, and
     * the diff turns it into adapter changes. For example, 20 shown rows and a page of 10 give 30
     * rows. A null or empty page leaves the rows untouched but still removes the progress footer.
     */
    private fun drawData(data: List<FavoriteModel>?) {
        footerAdapter.clear()
        if (data != null && data.isNotEmpty()) {
            val oldItems = itemAdapter.adapterItems
            val items = data.map {
                FavoriteItem(it)
            }
            val newItems = oldItems + items
            val diffResult =
                FastAdapterDiffUtil.calculateDiff(
                    itemAdapter,
                    newItems,
                    FavoritesListDiffCallback()
                )
            FastAdapterDiffUtil.set(itemAdapter, diffResult)
        }
        // Runs for every result, so an empty first page shows the placeholder, while an empty
        // later page keeps the list visible.
        showPlaceholder(itemAdapter.adapterItems.isEmpty())
    }

    private fun drawPokeSuccess() {
        requireContext().showAlertDialog(getString(R.string.poke_sent_text))
        // Records a named app event with the Facebook SDK logger once the poke succeeds.
        AppEventsLogger.newLogger(requireContext())
            .logEvent("dc_user_send_poke");
    }

    private fun drawAddFriendSuccess() {
        requireContext().showAlertDialog(getString(R.string.friend_request_text))
        AppEventsLogger.newLogger(requireContext())
            .logEvent("dc_user_send_friend_request");
    }

    private fun drawLoader() {
        // Registering the loader lets dismissAndClearDialogs close it. Every result branch in
        // reflectState calls dismissLoader for that reason.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(error: Throwable) {
        requireContext().showErrorMessage(error)
    }

    /**
     * setupRecyclerView must come first: setupListeners attaches hooks to fastAdapter, and while
     * that is still null its let block does nothing.
     */
    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        setupRecyclerView(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        fastAdapter?.let { adapter ->
            adapter.addEventHook(FavoriteItem.FavoriteItemMoreButtonClickEvent { position, friend ->
                val data = getFavoritesActions()
                // The menu entries come from getFavoritesActions. Their positions are the indices
                // received in onClickListener below.
                CustomPopupDialog.Builder(requireContext(), data)
                    .onClickListener { action ->
                        // Indices follow the order of the list built in getFavoritesActions()
                        when (action) {
                            // Index 0 is the friendship entry in both menu variants. It calls
                            // addFriendship whichever label is shown.
                            0 -> {
                                favoritesViewModel.addFriendship(
                                    AddFriendshipDataModel(
                                        friend.userId
                                    )
                                )
                            }
                            1 -> {
                                favoritesViewModel.sendPoke(
                                    UserIdParam(
                                        friend.userId
                                    )
                                )
                            }
                            // The fixed source tag travels with the user id into the gift flow.
                            2 -> {
                                favoritesViewModel.giftCategoriesRequested(
                                    GiftBundleDataModel(
                                        friend.userId,
                                        "FAVORITES_SCREEN"
                                    )
                                )
                            }
                            3 -> {
                                favoritesViewModel.chatScreenRequested(
                                    UserDataModel(
                                        friend.userId,
                                        friend.username
                                    )
                                )
                            }
                            // The row position is sent with the block request, alongside the user
                            // id.
                            4 -> {
                                favoritesViewModel.blockProfile(
                                    BlockProfileDataModel(
                                        userId = friend.userId,
                                        position = position
                                    )
                                )
                            }
                            5 -> {
                                favoritesViewModel.reportUserRequested(
                                    ReportUserModel(
                                        userId = friend.userId,
                                        userName = friend.username
                                    )
                                )
                            }
                        }

                    }.show()
            })
            // A row tap goes through the view model, which answers with goToUserScreen in the
            // state instead of this code navigating directly.
            adapter.addEventHook(FavoriteItem.FavoriteItemClickEvent { _, friend ->
                favoritesViewModel.userProfileRequested(friend.userId)
            })
        }
    }

    /**
     * Builds six entries in a fixed order that must match the indices handled in setupListeners.
     * The two variants differ only in the first entry: a friend gets the remove label with no
     * cost, anyone else gets the add label with friendshipCost. The poke cost is pokeCost only
     * when freePokes is exactly 0. For example, freePokes 3 shows 0, freePokes 0 shows pokeCost,
     * and a null freePokes also shows 0.
     */
    fun getFavoritesActions(): List<ActionItemDataModel> {
        if (userModel != null) {
            return if (userModel?.isFriend == true) {
                listOf(
                    ActionItemDataModel(
                        R.drawable.ic_dialog_add_user,
                        R.string.custom_popup_dialog_remove_user_text
                    ),
                    ActionItemDataModel(
                        R.drawable.ic_dialog_poke,
                        R.string.custom_popup_dialog_poke_text,
                        if (userModel?.freePokes == 0) userModel?.config!!.pokeCost else 0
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
            } else {
                listOf(
                    ActionItemDataModel(
                        R.drawable.ic_dialog_add_user,
                        R.string.custom_popup_dialog_add_friend_text,
                        userModel!!.config!!.friendshipCost
                    ),
                    ActionItemDataModel(
                        R.drawable.ic_dialog_poke,
                        R.string.custom_popup_dialog_poke_text,
                        if (userModel?.freePokes == 0) userModel!!.config!!.pokeCost else 0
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
        }
        // With no cached profile the popup is built with an empty list.
        return emptyList()
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Adapters are built once per fragment instance. A re-created view reuses them, and with
        // them the rows already loaded.
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter =
                FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }
        val recyclerView =
            requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView
        // The RecyclerView is new with each view, so it gets a fresh layout manager and is pointed
        // at the retained adapter.
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = fastAdapter
        // The footer adapter is passed to the listener's constructor. onLoadMore ignores
        // currentPage and calls getFavorites with no arguments.
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                showProgressItemInList()
                favoritesViewModel.getFavorites()
            }
        }
        recyclerView.addOnScrollListener(endlessOnScrollListener)
        if (fastAdapter != null) {
            // The page count is reset only when no favorites are held yet.
            if (itemAdapter.adapterItems.isEmpty()) {
                endlessOnScrollListener.resetPageCount()
            }
        }
        checkNotNull(fastAdapter)
        // Hands any saved instance state to the adapter. The bundle is null on a first launch.
        fastAdapter?.withSavedInstanceState(savedInstanceState)
    }

    private fun showProgressItemInList() {
        val recyclerView =
            requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView
        // The footer add is posted instead of done inline, so the adapter is not changed inside
        // the RecyclerView scroll callback that triggered onLoadMore.
        recyclerView.post {
            footerAdapter.add(ProgressItem())
        }
    }

    /**
     * Switches between the list and the placeholder group. Each view is looked up again on every
     * call.
     */
    private fun showPlaceholder(isEmpty: Boolean) {
        if (isEmpty) {
            requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).showRecyclerView(false)
            requireView().findViewById<Group>(R.id.groupPlaceholder).visible()
        } else {
            requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).showRecyclerView(true)
            requireView().findViewById<Group>(R.id.groupPlaceholder).gone()
        }
    }

}
