/*
 * Lists gift categories for the user passed in the arguments and, when one is tapped, asks the
 * view model to open the gifts overview. renderView reads the GiftBundleDataModel argument and
 * wires the adapter's click to combine that model with the tapped category. reflectState reacts to
 * categories, a navigation request, an error and a loader flag. Each of the first three closes any
 * open loader dialogs before acting.
 */
package com.lorveza.linduu.presentation.main.gifts.giftCategories

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesBundleModel
import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesModel
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.items.GiftCategoryItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import kotlinx.android.synthetic.main.fragment_gift_categories.*
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_gift_categories)
class GiftCategoriesFragment : BaseMenuFragment<GiftCategoriesViewState, GiftCategoriesViewModel>() {

    private val viewModel: GiftCategoriesViewModel by viewModel()

    override fun provideViewModel(): GiftCategoriesViewModel = viewModel

    /**
     * giftCategories is drawn whenever it is non-null, so every state emission redraws the list.
     * The other three fields are read through .value. The loader check comes last and closes
     * nothing, so a state carrying both an error and a loader ends with a loader showing.
     */
    override fun reflectState(viewState: GiftCategoriesViewState) {
        viewState.giftCategories?.also {
            dismissLoader()
            drawData(it)
        }

        viewState.goToGiftsOverviewScreen?.value?.also {
            dismissLoader()
            goToGiftsOverviewScreen(it)
        }

        viewState.showError?.value?.also {
            dismissLoader()
            drawError(it)
        }

        viewState.showLoader?.value?.also {
            drawLoader()
        }
    }

    private fun goToGiftsOverviewScreen(model: GiftCategoriesBundleModel) {
        findNavController().navigate(GiftCategoriesFragmentDirections.goToGiftsOverviewScreen(model))
    }

    /**
     * Created with the fragment, so the same adapter is reattached if the view is rebuilt.
     */
    private var giftCategoriesAdapter = FastItemAdapter<GiftCategoryItem>()

    private fun drawData(list: List<GiftCategoriesModel>) {
        giftCategoriesAdapter?.set(list.map { GiftCategoryItem(it) })
    }

    private fun drawLoader() {
        // The loader is registered so that dismissAndClearDialogs can close it later.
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
        // Throws IllegalArgumentException if the "model" argument is missing or null.
        val model = GiftCategoriesFragmentArgs.fromBundle(requireArguments()).model
        setupRecyclerView(model)
    }

    private fun setupRecyclerView(model: GiftBundleDataModel) {
        titledRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        titledRecycler.recyclerView.adapter = giftCategoriesAdapter
        // userId, type and userName come from the screen argument and the category comes from the
        // tapped item. Returning true marks the click as handled.
        giftCategoriesAdapter.onClickListener = { _, _, item, _ ->
            viewModel.giftsOverviewRequested(
                GiftCategoriesBundleModel(
                    model.userId,
                    model.type,
                    model.userName,
                    item.giftCategoriesModel
                )
            )
            true
        }
    }

}
