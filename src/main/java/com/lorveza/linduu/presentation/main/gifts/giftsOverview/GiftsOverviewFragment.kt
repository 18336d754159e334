/*
 * Shows the gifts of one category in a two-column grid and lets the user pick a gift to send.
 * renderView reads the category bundle from the fragment arguments, asks the view model for that
 * category's gifts and wires the adapter. The view model then pushes states into reflectState,
 * which fills the list, navigates, shows an error or shows a loader. A tap on a gift goes back
 * through the view model as a send request, and navigation happens only when a goToSendGiftScreen
 * value returns in a state.
 */
package com.lorveza.linduu.presentation.main.gifts.giftsOverview

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.GiftBundleModel
import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesBundleModel
import com.lorveza.linduu.domain.models.entities.user.GiftModel
import com.lorveza.linduu.domain.models.dataModels.GiftDataModel
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.GiftOverviewItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_gifts_overview)
class GiftsOverviewFragment : BaseMenuFragment<GiftsOverviewViewState, GiftsOverviewViewModel>() {
    private var adapter: FastItemAdapter<GiftOverviewItem>? = FastItemAdapter()

    private val viewModel: GiftsOverviewViewModel by viewModel()

    override fun provideViewModel(): GiftsOverviewViewModel {
        return viewModel
    }

    /**
     * Branches run in a fixed order, and each of the first three dismisses open dialogs first. The
     * loader branch runs last, so a state carrying both an error and a loader ends with the loader
     * showing.
     */
    override fun reflectState(viewState: GiftsOverviewViewState) {
        // drawData is read directly rather than through .value, so every state holding a non-null
        // list re-sets the adapter and closes dialogs again.
        viewState.drawData?.let { list ->
            dismissLoader()
            drawData(list)
        }

        viewState.goToSendGiftScreen?.value?.let { model ->
            dismissLoader()
            goToSendGiftScreen(model)
        }

        viewState.showError?.value?.let { throwable ->
            dismissLoader()
            drawError(throwable)
        }

        viewState.showLoader?.value?.let {
            drawLoader()
        }
    }

    private fun goToSendGiftScreen(model: GiftBundleModel) {
        findNavController().navigate(
            GiftsOverviewFragmentDirections.goToSendGiftScreen(
                model
            )
        )
    }

    private fun drawData(list: List<GiftModel>) {
        adapter?.set(list.map { item -> GiftOverviewItem(item) })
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

        // Throws if the required category bundle argument is missing or null.
        val args = GiftsOverviewFragmentArgs.fromBundle(requireArguments())

        viewModel.getGifts(
            GiftDataModel(
                categoryId = args.giftCategoriesBundleModel.model.category_id
            )
        )

        setupData(args.giftCategoriesBundleModel)
    }

    private fun setupData(giftCategoriesBundleModel: GiftCategoriesBundleModel) {
        view!!.findViewById<TitledRecyclerView>(R.id.titledRecycler).setTitle(giftCategoriesBundleModel.model.category)
        view!!.findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 2)
        view!!.findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.adapter = adapter

        // Builds the send request from the category bundle plus the tapped item's gift, and
        // returns true to mark the click as handled.
        adapter?.onClickListener = { view, _, item, position ->

            viewModel.sendGiftRequested(
                GiftBundleModel(
                    userId = giftCategoriesBundleModel.userId,
                    type = giftCategoriesBundleModel.type,
                    model = item.giftModel,
                    userName = giftCategoriesBundleModel.userName
                )

            )


            true
        }
    }



}
