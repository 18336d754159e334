/*
 * Shows the list of interest categories and opens the edit-interests screen for the one the user
 * taps. The view model pushes states into reflectState. Each state can show a loader, or dismiss
 * it and then draw the categories, show an error or navigate. renderView wires the RecyclerView to
 * the shared adapter and adds the click hook. Taps go to the view model rather than straight to
 * navigation, and come back here as a navigation state.
 */
package com.lorveza.linduu.presentation.main.profile.interesetsCategories

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.InterestsCategoryItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.fragment_interests_category)
class InterestsCategoryFragment : BaseMenuFragment<InterestsCategoryViewState, InterestsCategoryViewModel>() {

    /**
     * Lazy, so Koin resolves the view model on first use, and the same instance serves
     * provideViewModel and the click handler.
     */
    private val viewModel: InterestsCategoryViewModel by lazy {
        getViewModel<InterestsCategoryViewModel>()
    }

    private val adapter: FastItemAdapter<InterestsCategoryItem>? = FastItemAdapter()

    override fun provideViewModel(): InterestsCategoryViewModel = viewModel

    /**
     * Branches are checked in order: categories, loader, error, navigation. Every branch except
     * the loader one first dismisses dialogs, so a loader shown by an earlier state is closed once
     * a result arrives.
     */
    override fun reflectState(viewState: InterestsCategoryViewState): Unit = with(viewState) {
        drawAllInterestsCategoriesData?.run {
            dismissLoader()
            drawCategories(this)
        }

        showLoader?.value?.run {
            drawLoader()
        }

        showError?.value?.run {
            dismissLoader()
            drawError(this)
        }

        goToInterestsScreen?.value?.run {
            dismissLoader()
            goToInterestsScreen(this)
        }
    }

    private fun goToInterestsScreen(model: InterestsCategoriesModel) {
        findNavController()
            .navigate(InterestsCategoryFragmentDirections
                .actionInterestsCategoryFragmentToEditInterestsFragment(model))
    }

    private fun drawCategories(categories: List<InterestsCategoriesModel>) {
        // set replaces the adapter's whole item list, so each new category list redraws from
        // scratch instead of appending.
        adapter?.set (
            categories.map { InterestsCategoryItem(it) }
        )
    }

    private fun drawLoader() {
        // The loader is kept by the base fragment rather than in a field; dismissLoader closes it
        // through dismissAndClearDialogs.
        this.registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        requireContext().showErrorMessage(throwable)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        setupRecyclerView()
        setupListeners()
    }

    private fun setupListeners() {
        // The tap only reports the model to the view model, which dispatches a navigation action
        // that returns through reflectState.
        adapter?.addEventHook(InterestsCategoryItem.InterestsCategoryItemClickEvent { _, model ->
            viewModel.interestsScreenRequested(model)
        })
    }

    private fun setupRecyclerView() {
        // Runs from renderView, after the fragment's view exists. The inner RecyclerView of the
        // TitledRecyclerView gets a vertical list layout before the adapter is attached.
        view!!.findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        view!!.findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.adapter = adapter
    }

}
