/*
 * Shows a paged list of blocked profiles and passes the user's actions on them to the view model.
 * reflectState reacts to each value present in the view state: loaded profiles are appended to the
 * list through a diff, errors clear the footer and show a message, navigation values open the
 * profile or report screens, and unblock results remove a row. renderView builds the adapters
 * once, attaches an endless-scroll listener, and then registers the click hooks. When the user
 * nears the end of the list, a progress item is added to the footer and the next page is
 * requested. That footer item is cleared again when data or an error arrives.
 */
package com.lorveza.linduu.presentation.main.blockedUsers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UnBlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.BlockedUserModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.items.BlockedUserItem
import com.lorveza.linduu.presentation.main.blockedUsers.callback.BlockedProfilesListDiffCallback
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
import kotlinx.android.synthetic.main.fragment_blocked_users.*
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_blocked_users)
class BlockedUsersFragment : BaseMenuFragment<BlockedUsersViewState, BlockedUsersViewModel>() {
    private val viewModel: BlockedUsersViewModel by viewModel()
    /**
     * This field is nullable so that setupRecyclerView builds the adapters only once. The two
     * lateinit adapters below are initialised at the same moment, so they are ready whenever
     * fastAdapter is non-null.
     */
    private var fastAdapter: FastAdapter<IItem<*>>? = null
    private lateinit var itemAdapter: ItemAdapter<BlockedUserItem>
    /**
     * The footer holds only the loading ProgressItem. The endless-scroll listener is given this
     * adapter rather than the content adapter.
     */
    private lateinit var footerAdapter: ItemAdapter<IItem<*>>
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener

    override fun provideViewModel(): BlockedUsersViewModel {
        return viewModel
    }

    /**
     * Each field is checked on its own, so one state can trigger several branches. The loader
     * branch only registers a dialog, and the data, error and removal branches dismiss registered
     * dialogs before changing the list.
     */
    override fun reflectState(viewState: BlockedUsersViewState) {
        viewState.blockedProfiles?.value?.let {
            dismissAndClearDialogs()
            drawData(it)
        }
        viewState.showLoader?.value?.let { registerDialog(Loader.show(requireContext())) }
        viewState.showError?.value?.let {
            dismissAndClearDialogs()
            // The footer is cleared so the spinner added by onLoadMore does not stay after a
            // failed page load.
            footerAdapter.clear()
            drawError(it)
        }
        viewState.goToReportUserScreen?.value?.let { goToReportUserScreen(it) }
        viewState.goToUserScreen?.value?.let { goToUserScreen(it) }
        viewState.updateList?.value?.let { removeItem ->
            dismissAndClearDialogs()
            itemAdapter.remove(removeItem)
        }
    }

    private fun goToUserScreen(userId: Int) {
        findNavController().navigate(BlockedUsersFragmentDirections.actionBlockedUsersFragmentToUserProfileFragment(UserDataModel(userId)))
    }

    private fun goToReportUserScreen(model: ReportUserModel) {
        findNavController().navigate(BlockedUsersFragmentDirections.actionBlockedUsersFragmentToReportUserFragment(model))
    }

    private fun drawData(blockedProfiles: List<BlockedUserModel>) {
        footerAdapter.clear()
        if (blockedProfiles.isNotEmpty()) {
            // New items are appended to the items already shown, not swapped in. For example, with
            // 10 rows shown and a page of 5 arriving, the diff targets a 15-item list. An empty
            // page leaves the rows unchanged, but the footer is still cleared and the placeholder
            // is re-checked.
            val oldList = itemAdapter.adapterItems
            val newList = blockedProfiles.map { BlockedUserItem(it) }
            val diffResult = FastAdapterDiffUtil.calculateDiff(
                itemAdapter,
                oldList + newList,
                BlockedProfilesListDiffCallback()
            )
            FastAdapterDiffUtil.set(itemAdapter, diffResult)
        }
        showPlaceholder(itemAdapter.adapterItems.isEmpty())
    }

    private fun drawError(throwable: Throwable) {
        showErrorMessage(requireContext(), throwable)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)

        setupRecyclerView(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        fastAdapter?.apply {
            /**
             * Обработчик нажатия на иконку три точки
             */
            addEventHook(BlockedUserItem.BlockedUserItemMoreButtonClickEvent { position, model ->
                val actions = getBlockedProfileActions()
                CustomPopupDialog.Builder(
                    context = requireContext(),
                    items = actions
                ).onClickListener {
                    // The index follows the order of getBlockedProfileActions, where 0 is unblock
                    // and 1 is report. Any reordering of that list must be mirrored here.
                    when (it) {
                        // The row position is sent with the user id, so the later updateList
                        // result can be matched to the row it affects.
                        0 -> viewModel.unBlockProfile(
                            UnBlockProfileDataModel(
                                userId = model.userId,
                                position = position
                            )
                        )
                        1 -> viewModel.reportUserRequested(
                            ReportUserModel(
                                userId = model.userId,
                                userName = model.username
                            )
                        )
                    }
                }.show()
            })

            addEventHook(BlockedUserItem.BlockedUserItemClickEvent { _, model ->
                viewModel.userProfileRequested(model.userId)
            })
        }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // When the view is recreated, the existing adapters are reused. Loaded items therefore
        // survive and are only rebound to the new RecyclerView.
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }
        titledRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        titledRecycler.recyclerView.adapter = fastAdapter

        // A new listener is created for every new view. Its onLoadMore first shows the spinner and
        // then asks the view model for more profiles.
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                showProgressItemInList()
                viewModel.getBlockedProfiles()
            }
        }
        titledRecycler.recyclerView.addOnScrollListener(endlessOnScrollListener)

        fastAdapter?.run {
            // The page count is reset only while no rows are loaded, so a recreated view that
            // still holds items keeps its paging state.
            if (itemAdapter.adapterItems.isEmpty()) {
                endlessOnScrollListener.resetPageCount()
            }
            withSavedInstanceState(savedInstanceState)
        }
    }

    private fun showProgressItemInList() {
        // The add is posted so the adapter is not changed inside the RecyclerView's own scroll
        // callback.
        titledRecycler.recyclerView.post { footerAdapter.add(ProgressItem()) }
    }

    //==========================================================================================
    // Helpers
    //==========================================================================================
    /**
     * Список действий для поп-операции
     */
    internal fun getBlockedProfileActions(): List<ActionItemDataModel> {
        // The order of this list defines the indices handled in the popup click listener.
        return listOf(
            ActionItemDataModel(
                iconRes = R.drawable.ic_block_user,
                titleRes = R.string.custom_popup_dialog_unblock_user_text
            ),
            ActionItemDataModel(
                iconRes = R.drawable.ic_report_user,
                titleRes = R.string.custom_popup_dialog_report_user_text
            )
        )
    }

    /**
     * Отображение или отсутствие плейсхолдера
     */
    private fun showPlaceholder(isEmpty: Boolean) {
        // The placeholder and the list are mutually exclusive: exactly one of them is visible
        // after each data draw.
        if (isEmpty) {
            titledRecycler.showRecyclerView(false)
            visible(groupPlaceholder)
        } else {
            titledRecycler.showRecyclerView(true)
            gone(groupPlaceholder)
        }
    }
}
