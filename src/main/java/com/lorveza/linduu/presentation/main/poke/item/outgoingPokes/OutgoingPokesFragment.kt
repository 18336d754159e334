/*
 * Shows the user's outgoing pokes as an endless list and turns view model state into list updates,
 * dialogs and navigation. renderView builds one FastAdapter that stacks the poke items above a
 * footer, and attaches a scroll listener that adds a progress footer and asks the view model for
 * more pokes. Each reflectState pass applies every state field that is present, in a fixed order.
 * The popup opened from a row's more button maps the tapped index, in the order built by
 * getPokesActions, onto view model requests. Those requests return as state, which triggers
 * navigation or a dialog.
 */
package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes

import android.os.Bundle
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingPokesModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.items.OutgoingPokeItem
import com.lorveza.linduu.presentation.main.poke.PokeFragmentDirections
import com.lorveza.linduu.presentation.main.poke.item.outgoingPokes.callback.OutgoingPokesListDiffCallback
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
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_outgoing_pokes)
@ExperimentalPagedSupport
class OutgoingPokesFragment : BaseFragment<OutgoingPokesViewState, OutgoingPokesViewModel>() {
    private val viewModel by viewModel<OutgoingPokesViewModel>()
    override fun provideViewModel(): OutgoingPokesViewModel = viewModel
    /**
     * Created only when null, so the same adapter and its items survive a recreated view and are
     * reattached to the new RecyclerView.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
    /**
     * Both adapters are assigned in setupRecyclerView, so reflectState must not run before
     * renderView or touching them throws.
     */
    private lateinit var itemAdapter: ItemAdapter<OutgoingPokeItem>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private var endlessOnScrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Cached from state and read by getPokesActions; while null the popup gets an empty action
     * list.
     */
    private var userModel: UserModel? = null

    /**
     * Several fields can be set in one pass and are handled top to bottom, so a pass with both
     * pokes and showLoader dismisses the loader first and then shows it again.
     */
    override fun reflectState(viewState: OutgoingPokesViewState) {
        viewState.pokes?.value?.let {
            dismissLoader()
            drawData(it)
        }
        viewState.showError?.value?.let {
            dismissLoader()
            // Removes any progress footer so a failed page load doesn't leave the spinner at the
            // bottom.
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
            this.userModel = it
        }
        viewState.updateList?.value?.let {
            dismissLoader()
            // ItemAdapter.remove takes an adapter position, so updateList carries the index of the
            // row to drop, such as the position handed to blockProfile.
            itemAdapter.remove(it)
        }
        viewState.notEnoughCoinsError?.value?.let {
            dismissLoader()
            requireContext().run {
                showAlertDialog(
                    getString(R.string.ErrorNotEnoughCoins)
                )
            }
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
        findNavController().navigate(PokeFragmentDirections.actionPokeScreenToChatFragment(model))
    }

    private fun goToReportUser(model: ReportUserModel) {
        findNavController().navigate(
            PokeFragmentDirections.actionPokeScreenToReportUserFragment(model)
        )
    }

    private fun goToGiftCategoriesScreen(model: GiftBundleDataModel) {
        findNavController().navigate(
            PokeFragmentDirections.actionPokeScreenToGiftCategoriesScreen(model)
        )
    }

    private fun goToUserScreen(userId: Int) {
        findNavController().navigate(
            PokeFragmentDirections.actionPokeScreenToUserProfileFragment(UserDataModel(userId))
        )
    }

    /**
     * Appends a page rather than replacing the list: with 20 rows shown and 10 new pokes, the diff
     * target is the old 20 plus the 10, so only 10 insertions are dispatched. An empty page skips
     * the diff but still refreshes the placeholder.
     */
    private fun drawData(pokes: List<OutgoingPokesModel>) {
        // Drops the progress item that onLoadMore put in the footer, whether or not the page has
        // data.
        footerAdapter.clear()
        if (pokes.isNotEmpty()) {
            val pokeItems = pokes.map {
                OutgoingPokeItem(it)
            }
            val diffValue = FastAdapterDiffUtil.calculateDiff(
                itemAdapter,
                itemAdapter.adapterItems + pokeItems,
                OutgoingPokesListDiffCallback()
            )
            FastAdapterDiffUtil.set(itemAdapter, diffValue)
        }
        showPlaceholder(itemAdapter.adapterItems.isEmpty())
    }

    private fun drawPokeSuccess() {
        requireContext().run {
            showAlertDialog(getString(R.string.poke_sent_text))
        }
        // Logs the poke to the Facebook app events logger after the confirmation dialog is shown.
        AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_send_poke")
    }

    private fun drawUnSuccess(it: String) {
        requireContext().run {
            showAlertDialog(it)
        }
    }

    private fun drawLoader() {
        // Registering the loader lets dismissAndClearDialogs close it later, which every result
        // branch of reflectState relies on.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        requireContext().showErrorMessage(throwable)
    }

    /**
     * The poke price is zero while free pokes remain. With freePokes 3 the cost is 0; with
     * freePokes 0 and a pokeCost of 10 it is 10. config is force-unwrapped only on the zero
     * branch, so a null config throws only then. The list order fixes the indices used in
     * setupListeners.
     */
    internal fun getPokesActions() = userModel?.run {
        val cost = when (freePokes) {
            0 -> {
                config!!.pokeCost
            }
            else -> 0
        }
        listOf(
            ActionItemDataModel(
                R.drawable.ic_dialog_poke,
                R.string.custom_popup_dialog_poke_text,
                cost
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
    } ?: listOf()

    override fun renderView(savedInstanceState: Bundle?) {
        setupRecyclerView(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        fastAdapter?.run {
            addEventHook(OutgoingPokeItem.OutgoingPokeItemButtonMoreClickEvent { position, action ->
                requireContext().run {
                    // Indices follow the order of the actions in getPokesActions()
                    CustomPopupDialog.Builder(this, getPokesActions()).onClickListener {
                        // Index 0 is poke, 1 is gift, 2 is message, 3 is block and 4 is report,
                        // mirroring getPokesActions; reordering either side without the other
                        // sends the wrong request.
                        when (it) {
                            0 -> {
                                viewModel.sendPoke(UserIdParam(action.userId))
                            }
                            1 -> {
                                viewModel.giftCategoriesRequested(
                                    GiftBundleDataModel(action.userId, "OUTGOING_POKES_SCREEN")
                                )
                            }
                            2 -> {
                                viewModel.chatScreenRequested(
                                    UserDataModel(action.userId, action.username)
                                )
                            }
                            3 -> {
                                // The row position goes along with the block request so the row
                                // can later be removed by its index.
                                viewModel.blockProfile(BlockProfileDataModel(action.userId, null, position))
                            }
                            4 -> {
                                viewModel.reportUserRequested(
                                    ReportUserModel(action.userId, action.username)
                                )
                            }
                        }
                    }.show()
                }
            })
            addEventHook(OutgoingPokeItem.OutgoingPokeItemClickEvent { _, action ->
                viewModel.userProfileRequested(action.userId)
            })
        }
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        // The item adapter is listed before the footer adapter, so the footer's progress item
        // always renders after the pokes.
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(
                listOf(
                    itemAdapter,
                    footerAdapter
                )
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rvPokes).run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = fastAdapter
        }
        // A fresh listener is attached on every renderView; its currentPage is not used, since
        // getOutgoingPokes takes no page argument.
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {
                showProgressItemInList()
                viewModel.getOutgoingPokes()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvPokes).run {
            addOnScrollListener(endlessOnScrollListener!!)
        }
        // With no items loaded, the listener's page counter is reset so its counting starts from
        // the beginning.
        fastAdapter?.run {
            if (itemAdapter.adapterItems.isEmpty()) {
                endlessOnScrollListener?.resetPageCount()
            }
        }
        // Restores the adapter's saved state after it has been attached to the RecyclerView.
        fastAdapter!!.withSavedInstanceState(savedInstanceState)
    }

    private fun showProgressItemInList() {
        // Posting defers the insert, because RecyclerView rejects adapter changes made inside a
        // scroll callback, which is where onLoadMore runs.
        requireView().findViewById<RecyclerView>(R.id.rvPokes).post {
            footerAdapter.add(ProgressItem())
        }
    }

    /**
     * The RecyclerView and the placeholder group are toggled as a pair, so exactly one of them is
     * visible.
     */
    private fun showPlaceholder(isShown: Boolean) {
        if (isShown) {
            requireView().findViewById<RecyclerView>(R.id.rvPokes).gone()
            requireView().findViewById<Group>(R.id.groupPlaceholder).visible()
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvPokes).visible()
            requireView().findViewById<Group>(R.id.groupPlaceholder).gone()
        }
    }
}
