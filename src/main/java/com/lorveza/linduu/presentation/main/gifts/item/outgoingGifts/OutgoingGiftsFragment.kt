/*
 * Shows the user's outgoing gifts as a list that loads more pages as it scrolls, and reacts to
 * view states pushed by OutgoingGiftsViewModel. renderView builds the RecyclerView once per view:
 * one FastAdapter joins the gift items and a footer that holds a progress row. When the user
 * scrolls near the end, the scroll listener shows the progress row and asks the view model for the
 * next page. reflectState then appends the page, clears the footer, hides the loader and shows an
 * error or the empty placeholder. A tap on a gift goes to the view model, which sends back
 * goToUserScreen so this fragment can navigate.
 */
package com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingGiftsModel
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.items.OutgoingGiftItem
import com.lorveza.linduu.presentation.main.gifts.GiftsFragmentDirections
import com.lorveza.linduu.presentation.main.gifts.item.outgoingGifts.callback.OutGoingGiftsListDiffCallback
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
import kotlinx.android.synthetic.main.fragment_outgoing_gifts.view.*
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_outgoing_gifts)
@ExperimentalPagedSupport
class OutgoingGiftsFragment :
    BaseFragment<OutgoingGiftsViewState, OutgoingGiftsViewModel>() {

    private val viewModel: OutgoingGiftsViewModel by viewModel()

    private lateinit var itemAdapter: ItemAdapter<OutgoingGiftItem>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Nullable and kept on the fragment, not the view, so setupRecyclerView builds the adapters
     * only once and the loaded items survive when the view is recreated.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener

    override fun provideViewModel(): OutgoingGiftsViewModel {
        return viewModel
    }

    /**
     * Each field is checked on its own, so one state can hide the loader, draw data and navigate
     * in the same pass.
     */
    override fun reflectState(viewState: OutgoingGiftsViewState) {
        viewState.gifts?.value?.let {
            dismissLoader()
            drawData(it)
        }
        viewState.showError?.value?.let {
            dismissLoader()
            // Removes the progress row that onLoadMore added, so a failed page does not leave a
            // spinner at the end of the list.
            footerAdapter.clear()
            drawError(it)
        }
        viewState.showLoader?.value?.let {
            drawLoader()
        }
        viewState.goToUserScreen?.value?.let {
            goToUserScreen(it)
        }
    }

    private fun goToUserScreen(userId: Int) {
        val action =
            GiftsFragmentDirections.actionGiftsScreenToUserProfileFragment(
                UserDataModel(userId)
            )
        findNavController().navigate(action)
    }

    private fun drawData(data: List<OutgoingGiftsModel>) {
        // The footer only ever holds the progress row, so clearing it ends the "loading more"
        // indicator once any page result arrives.
        footerAdapter.clear()

        if (data.isNotEmpty()) {
            // The target list is the current items plus the new page, so pages are appended; for
            // example, 10 shown plus 10 received gives 20. An empty page leaves the list as it is.
            val result = FastAdapterDiffUtil.calculateDiff(
                itemAdapter,
                itemAdapter.adapterItems + data.map { OutgoingGiftItem(it) },
                OutGoingGiftsListDiffCallback()
            )
            FastAdapterDiffUtil.set(itemAdapter, result)
        }

        // Checks the whole list, not the page just received, so an empty last page does not hide
        // gifts that are already shown.
        showPlaceholder(itemAdapter.adapterItems.isEmpty())
    }

    private fun drawLoader() {
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(it: Throwable) {
        requireContext().showErrorMessage(it)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        setupRecyclerView(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // The click only passes the userId on; navigation happens later, when the view model's
        // action comes back through reflectState.
        fastAdapter?.addEventHook(
            OutgoingGiftItem.OutgoingGiftItemClickEvent { _, model ->
                viewModel.userProfileRequested(model.userId)
            }
        )
    }

    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()

            // Adapter order sets the row order, so the footer's progress row always comes after
            // the gifts.
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }

        requireView().recyclerGifts.layoutManager = LinearLayoutManager(requireContext())
        requireView().recyclerGifts.adapter = fastAdapter
        // A new listener is attached on every renderView, bound to the footer so that it can tell
        // when a page is loading.
        endlessOnScrollListener =
            object : EndlessRecyclerOnScrollListener(footerAdapter) {
                override fun onLoadMore(currentPage: Int) {
                    showProgressItemInList()
                    viewModel.getOutgoingGifts()
                }
            }

        requireView().recyclerGifts.addOnScrollListener(endlessOnScrollListener)

        if (fastAdapter != null) {
            // With no items yet, the listener's page counter is reset so loading starts from the
            // beginning.
            if (itemAdapter.adapterItems.isEmpty())
                endlessOnScrollListener.resetPageCount()
        }

        fastAdapter!!.withSavedInstanceState(savedInstanceState)
    }

    private fun showProgressItemInList() {
        // Posting delays the insert until the current scroll callback is over, because
        // RecyclerView does not allow adapter changes during one.
        requireView().recyclerGifts?.post {
            footerAdapter?.add(ProgressItem())
        }
    }

    private fun showPlaceholder(isEmpty: Boolean) {
        if (isEmpty) {
            requireView().recyclerGifts.gone()
            requireView().groupPlaceholderGifts.visible()
        } else {
            requireView().recyclerGifts.visible()
            requireView().groupPlaceholderGifts.gone()
        }
    }
}
