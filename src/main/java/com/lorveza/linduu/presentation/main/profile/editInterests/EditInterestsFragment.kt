/*
 * Shows the interests of one category as a checkable list and turns taps into add or remove
 * requests on the view model. renderView reads the category from the navigation arguments,
 * attaches the adapter, then asks the view model for that category's interests. State updates flow
 * back through reflectState: the user model is cached first so drawData can mark the user's
 * current interests as checked, while loader and error states open or close a dialog.
 */
package com.lorveza.linduu.presentation.main.profile.editInterests

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.AddInterestsDataModel
import com.lorveza.linduu.domain.models.dataModels.RemoveInterestsDataModel
import com.lorveza.linduu.domain.models.entities.user.InterestItem
import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.items.InterestsUserItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import com.bravodex.mvvm.models.DisposableValue

import kotlinx.android.synthetic.main.fragment_edit_interests.titledRecycler

import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.fragment_edit_interests)
class EditInterestsFragment : BaseMenuFragment<EditInterestsViewState, EditInterestsViewModel>() {

    /**
     * Resolved lazily through Koin and also handed to the base class via provideViewModel.
     */
    private val viewModel by lazy {
        getViewModel<EditInterestsViewModel>()
    }

    private var userModel: UserModel? = null

    private var adapter = FastItemAdapter<InterestsUserItem>()

    override fun provideViewModel(): EditInterestsViewModel = viewModel

    /**
     * Each branch except drawUserData reads a DisposableValue, and the user data branch runs first
     * so a list delivered in the same state is checked against the newest user model.
     */
    override fun reflectState(viewState: EditInterestsViewState): Unit = with(viewState) {
        drawUserData?.apply {
            dismissLoader()
            userModel = this
        }

        drawData?.value?.apply {
            dismissLoader()
            drawData(this)
        }

        showLoader?.value?.apply {
            drawLoader()
        }

        showError?.value?.apply {
            dismissLoader()
            drawError(this)
        }
    }

    /**
     * Clears every check mark, then checks items whose id matches one of the user's interests; for
     * example, user interests {3, 7} on items 1 to 8 leave only 3 and 7 checked. With no cached
     * user, nothing is checked.
     */
    private fun drawData(model: List<InterestItem>) {
        adapter.apply {
            set(model.map { InterestsUserItem(it) })
            adapterItems.forEach { item ->
                item.model.isChecked = false
            }

            userModel?.interests?.forEach { userInterestItem ->
                adapterItems.forEach {
                    if (it.model.id == userInterestItem.id) {
                        it.model.isChecked = true
                    }
                }
            }
        }
    }

    private fun drawLoader() {
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        requireContext().showErrorMessage(throwable)
    }

    private fun setupRecyclerView() {
        titledRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        titledRecycler.recyclerView.adapter = adapter
        // A checked item is removed and an unchecked one is added; the view model receives the id
        // as a string.
        adapter.addEventHook(InterestsUserItem.InterestsUserItemClickEvent { _, item ->
            if (item.isChecked) {
                viewModel.removeInterests(RemoveInterestsDataModel(item.id.toString()))
            } else {
                viewModel.addInterests(AddInterestsDataModel(item.id.toString()))
            }
        })
    }

    private fun setData(model: InterestsCategoriesModel) = with(titledRecycler) {
        setTitle(model.text)
        viewModel.getInterestsForCategories(model.label)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        val args = EditInterestsFragmentArgs.fromBundle(requireArguments())
        setupRecyclerView()
        setData(args.interestsCategoriesModel)
    }
}
