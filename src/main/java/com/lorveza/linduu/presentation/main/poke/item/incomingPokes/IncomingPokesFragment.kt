/*
 * Shows a paged list of incoming pokes, sends each row's actions to the view model, and reacts to
 * the state it publishes. reflectState checks every field of the view state; most branches close
 * the loader before drawing data, errors or dialogs, and the navigation fields open other screens
 * through the poke screen's directions. setupRecyclerView builds one FastAdapter over a content
 * adapter and a footer adapter. Scrolling near the end puts a progress item in the footer and asks
 * for another page, which drawData then appends. setupListeners depends on setupRecyclerView
 * running first, because it adds event hooks only when the FastAdapter exists.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.IncomingPokesModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.items.IncomingPokeItem
import com.lorveza.linduu.presentation.main.poke.PokeFragmentDirections
import com.lorveza.linduu.presentation.main.poke.item.incomingPokes.callback.IncomingPokesListDiffCallback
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
import com.bravodex.mvvm.fragments.BaseFragment
import kotlinx.android.synthetic.main.fragment_incoming_pokes.*
import org.koin.android.viewmodel.ext.android.viewModel

@ExperimentalPagedSupport
@LayoutResId(R.layout.fragment_incoming_pokes)
class IncomingPokesFragment : BaseFragment<IncomingPokesViewState, IncomingPokesViewModel>() {

    private val viewModel: IncomingPokesViewModel by viewModel()
    private lateinit var itemAdapter: ItemAdapter<IncomingPokeItem>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * Nullable and built only once, so it lasts as long as the fragment instance. When the view is
     * recreated, the same adapters and their loaded rows are attached to the new RecyclerView.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
    /**
     * Holds the last user seen in the view state. Until it is set, getPokesActions returns an
     * empty list and the popup offers no actions.
     */
    private var userModel: UserModel? = null

    override fun provideViewModel(): IncomingPokesViewModel = viewModel

    /**
     * The branches run in this order on every state. Most of them call dismissLoader first, so a
     * loader shown for a request does not stay above its result.
     */
    override fun reflectState(viewState: IncomingPokesViewState) {
        viewState.pokes?.value?.let {
            dismissLoader()
            drawData(it)
        }
        viewState.showError?.value?.let {
            dismissLoader()
            // Clearing the footer removes the progress item added by onLoadMore, so a failed page
            // load does not leave a spinner at the end of the list.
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
        viewState.userModel?.let {
            userModel = it
        }
        viewState.updateList?.value?.let {
            dismissLoader()
            // Removes one row from the content adapter by position, such as the position sent with
            // blockProfile.
            itemAdapter.remove(it)
        }
        viewState.notEnoughCoinsError?.value?.let {
            dismissLoader()
            requireContext().showAlertDialog(getString(R.string.ErrorNotEnoughCoins))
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
        val action = PokeFragmentDirections.actionPokeScreenToChatFragment(model)
        findNavController().navigate(action)
    }

    private fun goToReportUser(model: ReportUserModel) {
        val action = PokeFragmentDirections.actionPokeScreenToReportUserFragment(model)
        findNavController().navigate(action)
    }

    private fun goToGiftCategoriesScreen(model: GiftBundleDataModel) {
        val action = PokeFragmentDirections.actionPokeScreenToGiftCategoriesScreen(model)
        findNavController().navigate(action)
    }

    private fun goToUserScreen(userId: Int) {
        val action = PokeFragmentDirections.actionPokeScreenToUserProfileFragment(UserDataModel(userId))
        findNavController().navigate(action)
    }

    /**
     * Any progress item is removed first. This runs even for an empty page, so the footer spinner
     * goes away when paging reaches the end.
     */
    private fun drawData(pokes: List<IncomingPokesModel>) {
        footerAdapter.clear()
        // The diff is computed over the old rows plus the new page, so rows already shown keep
        // their place. For example, 20 shown plus a page of 10 gives a 30-item target list. The
        // placeholder depends on all rows, so an empty later page keeps earlier rows visible.
        if (pokes.isNotEmpty()) {
            // New page is appended to the items already shown
            val diffResult = pokes
                .map { IncomingPokeItem(it) }
                .let { remoteItems -> itemAdapter.adapterItems + remoteItems }
                .let { items -> FastAdapterDiffUtil.calculateDiff(itemAdapter, items, IncomingPokesListDiffCallback()) }
            FastAdapterDiffUtil.set(itemAdapter, diffResult)
        }
        showPlaceholder(itemAdapter.adapterItems.isEmpty())
    }

    private fun drawPokeSuccess() {
        requireContext().showAlertDialog(getString(R.string.poke_sent_text))
        // The analytics event is logged only after the view model reports a successful poke.
        AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_send_poke")
    }

    private fun drawUnSuccess(it: String) {
        requireContext().showAlertDialog(it)
    }

    private fun drawLoader() {
        // Registering the dialog lets dismissAndClearDialogs close it later.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        requireContext().showErrorMessage(throwable)
    }

    private fun getPokesActions(): List<ActionItemDataModel> {
        return userModel?.let {
            // A poke costs nothing while free pokes remain. For example, freePokes 2 gives 0, and
            // freePokes 0 with pokeCost 50 gives 50. The config must be present when freePokes is
            // 0.
            val pokeCost = if (it.freePokes == 0) it.config!!.pokeCost else 0
            // The order of these entries gives the indexes 0 to 4 that the popup's click handler
            // switches on. Reordering them would make the menu run the wrong actions.
            arrayOf(
                    ActionItemDataModel(R.drawable.ic_dialog_poke, R.string.custom_popup_dialog_poke_text, pokeCost),
                    ActionItemDataModel(R.drawable.ic_dialog_send_gift, R.string.custom_popup_dialog_send_gift_text),
                    ActionItemDataModel(R.drawable.ic_dialog_send_message, R.string.custom_popup_dialog_send_message_text),
                    ActionItemDataModel(R.drawable.ic_block_user, R.string.custom_popup_dialog_block_user_text),
                    ActionItemDataModel(R.drawable.ic_report_user, R.string.custom_popup_dialog_report_user_text)
            ).toList()
        } ?: listOf()
    }

    override fun renderView(savedInstanceState: Bundle?) {
        setupRecyclerView(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        fastAdapter?.let { adapter ->
            adapter.addEventHook(IncomingPokeItem.IncomingPokeItemButtonMoreClickEvent { position: Int, model: IncomingPokesModel ->
                val actionList = getPokesActions()
                CustomPopupDialog.Builder(requireContext(), actionList)
                    .onClickListener { action: Int ->
                        when (action) {
                            0 -> viewModel.sendPoke(UserIdParam(model.userId))
                            1 -> viewModel.giftCategoriesRequested(GiftBundleDataModel(model.userId, "INCOMING_POKES_SCREEN"))
                            2 -> viewModel.chatScreenRequested(UserDataModel(userId = model.userId, userName = model.username))
                            // The row position travels with the block request so the row can later
                            // be removed through updateList.
                            3 -> viewModel.blockProfile(BlockProfileDataModel(model.userId, position = position))
                            4 -> viewModel.reportUserRequested(ReportUserModel(model.userId, model.username))
                        }
                    }
                    .show()
            })
            // A tap on the row itself, rather than on its more button, asks the view model to open
            // the user's profile.
            adapter.addEventHook(IncomingPokeItem.IncomingPokeItemClickEvent { _: Int, model: IncomingPokesModel ->
                viewModel.userProfileRequested(model.userId)
            })
        }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // Adapters are created only the first time. Later view creations reuse them, so loaded
        // pages survive, for example when the user returns from another screen.
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }
        rvPokes.layoutManager = LinearLayoutManager(requireContext())
        rvPokes.adapter = fastAdapter
        // A new listener is made for each new view. It watches the footer adapter and calls
        // onLoadMore when the user scrolls near the end of the list.
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                showProgressItemInList()
                viewModel.getIncomingPokes()
            }
        }
        rvPokes.addOnScrollListener(endlessOnScrollListener)
        // With no rows yet, the page count starts over, so paging begins from the first page
        // instead of carrying a count from an earlier view.
        if (fastAdapter != null && itemAdapter.adapterItems.isEmpty()) {
            endlessOnScrollListener.resetPageCount()
        }
        // Restores the adapter's saved state from the bundle, if there is one.
        fastAdapter!!.withSavedInstanceState(savedInstanceState)
    }

    private fun showProgressItemInList() {
        // The add is posted so it runs after the current scroll callback. RecyclerView does not
        // allow adapter changes while it is scrolling or laying out.
        rvPokes.post { footerAdapter.add(ProgressItem()) }
    }

    /**
     * Shows either the list or the placeholder group, never both, based on whether any content
     * rows exist.
     */
    private fun showPlaceholder(isEmpty: Boolean) {
        if (isEmpty) {
            rvPokes.gone()
            groupPlaceholder.visible()
        } else {
            rvPokes.visible()
            groupPlaceholder.gone()
        }
    }
}
