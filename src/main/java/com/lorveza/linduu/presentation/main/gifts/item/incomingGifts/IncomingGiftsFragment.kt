/*
 * Shows incoming gifts as a paged list in a RecyclerView. When scrolling nears the end, the
 * fragment adds a progress row to the footer adapter and asks the view model for the next page.
 * The resulting state comes back through reflectState, which appends the page, shows an error,
 * toggles the loader or opens a user profile. A click on an item also goes through the view model,
 * and the navigation returns as goToUserScreen in a later state. setupRecyclerView must run before
 * setupListeners, because the click hook is attached to the fastAdapter that setupRecyclerView
 * creates.
 */
package com.lorveza.linduu.presentation.main.gifts.item.incomingGifts

import android.os.Bundle
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.IncomingGiftsModel
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.items.IncomingGiftItem
import com.lorveza.linduu.presentation.main.gifts.GiftsFragmentDirections
import com.lorveza.linduu.presentation.main.gifts.item.incomingGifts.callback.IncomingGiftsListDiffCallback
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

@ExperimentalPagedSupport
@LayoutResId(R.layout.fragment_incoming_gifts)
class IncomingGiftsFragment : BaseFragment<IncomingGiftsViewState, IncomingGiftsViewModel>() {
    private val viewModel: IncomingGiftsViewModel by viewModel()

    /**
     * Stays null until the first view is built, and keeps its value after that, so items already
     * loaded survive when the view is recreated on this same fragment instance.
     */
    private var fastAdapter: FastAdapter<IItem<out RecyclerView.ViewHolder>>? = null
    private lateinit var endlessOnScrollListener: EndlessRecyclerOnScrollListener
    private lateinit var itemAdapter: ItemAdapter<IncomingGiftItem>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>

    override fun provideViewModel(): IncomingGiftsViewModel = viewModel

    /**
     * Each non-null field runs its own branch, so one state can dismiss the loader, draw a page
     * and navigate in a single pass. An error also clears the footer so that a pending progress
     * row goes away.
     */
    override fun reflectState(viewState: IncomingGiftsViewState) {
        with(viewState) {
            gifts?.value?.run {
                dismissLoader()
                drawData(this)
            }

            showError?.value?.run {
                dismissLoader()
                footerAdapter.clear()
                drawError(this)
            }

            showLoader?.value?.run {
                drawLoader()
            }

            goToUserScreen?.value?.run {
                goToUserScreen(userId = this)
            }
        }
    }

    private fun goToUserScreen(userId: Int) {
        findNavController().navigate(
            GiftsFragmentDirections.actionGiftsScreenToUserProfileFragment(UserDataModel(userId))
        )
    }

    /**
     * The footer progress row is removed first. An empty page leaves the shown items untouched, so
     * a final DrawDataAction(listOf()) keeps an existing list visible.
     */
    private fun drawData(data: List<IncomingGiftsModel>) {
        footerAdapter.clear()

        if (data.isNotEmpty()) {
            val adapterItems = itemAdapter.adapterItems
            val newData = data.map { IncomingGiftItem(it) }

            // Append the new page to the items already shown
            FastAdapterDiffUtil.set(
                itemAdapter,
                FastAdapterDiffUtil.calculateDiff(
                    itemAdapter,
                    adapterItems + newData,
                    IncomingGiftsListDiffCallback()
                )
            )
        }
        // The placeholder appears only when no item has been loaded at all, not merely when the
        // latest page was empty.
        showPlaceholder(itemAdapter.adapterItems.isEmpty())
    }

    private fun drawLoader() {
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(error: Throwable) {
        requireContext().showErrorMessage(error)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        setupRecyclerView(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        fastAdapter?.addEventHook(IncomingGiftItem.IncomingGiftItemClickEvent { _, model ->
            viewModel.userProfileRequested(model.userId)
        })
    }

    /**
     * The item and footer adapters are created only once. Later views reattach the same
     * fastAdapter with a new layout manager and a new scroll listener.
     */
    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        if (fastAdapter == null) {
            itemAdapter = ItemAdapter()
            footerAdapter = ItemAdapter()
            fastAdapter = FastAdapter.with(listOf(itemAdapter, footerAdapter))
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerGifts).layoutManager =
            LinearLayoutManager(requireContext())


        requireView().findViewById<RecyclerView>(R.id.recyclerGifts).adapter = fastAdapter
        endlessOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            // The listener's currentPage is ignored here; the view model keeps its own page
            // counter.
            override fun onLoadMore(currentPage: Int) {
                showProgressItemInList()
                viewModel.getIncomingGifts()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerGifts)
            .addOnScrollListener(endlessOnScrollListener)

        // fastAdapter is always non-null at this point. The new listener's page count is reset
        // only when no items are held yet.
        if (fastAdapter != null) {
            if (itemAdapter.adapterItems.isEmpty())
                endlessOnScrollListener.resetPageCount()
        }

        fastAdapter!!.withSavedInstanceState(savedInstanceState)
    }

    /**
     * The add is deferred with post because this runs from inside a scroll callback, where
     * RecyclerView does not allow adapter changes.
     */
    private fun showProgressItemInList() {
        requireView().findViewById<RecyclerView>(R.id.recyclerGifts).post {
            footerAdapter.add(ProgressItem())
        }
    }

    private fun showPlaceholder(isEmpty: Boolean) {
        if (isEmpty) {
            requireView().findViewById<RecyclerView>(R.id.recyclerGifts).gone()
            requireView().findViewById<Group>(R.id.groupPlaceholderGifts).visible()
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerGifts).visible()
            requireView().findViewById<Group>(R.id.groupPlaceholderGifts).gone()
        }
    }


}
