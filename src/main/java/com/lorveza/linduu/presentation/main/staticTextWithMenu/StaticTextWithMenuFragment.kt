/*
 * Shows a fixed menu of three text entries and opens the terms screen with a type number for the
 * tapped entry. renderView builds the list. A tap goes to the view model, which sets a type in
 * state, and reflectState navigates with it. The menu order and the click positions must stay in
 * step, because the type sent is the row position.
 */
package com.lorveza.linduu.presentation.main.staticTextWithMenu

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.StaticTextItem
import com.lorveza.linduu.other.items.StaticTextItemDataModel
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_static_text)
class StaticTextWithMenuFragment :
    BaseMenuFragment<StaticTextWithMenuViewState, StaticTextWithMenuViewModel>() {

    private val viewModel: StaticTextWithMenuViewModel by viewModel()
    /**
     * Created with the fragment and attached to the list in setupRecyclerView.
     */
    private val actionsAdapter = FastItemAdapter<StaticTextItem>()
    override fun provideViewModel(): StaticTextWithMenuViewModel {
        return viewModel
    }

    override fun reflectState(viewState: StaticTextWithMenuViewState) {
        // Navigates only when a type value is present and getValue returns non-null.
        viewState.goToTermsAndConditionsScreen?.getValue()?.let {
            goToTermsAndConditionsScreen(it)
        }
    }

    private fun goToTermsAndConditionsScreen(type: Int) {
        findNavController().navigate(
            StaticTextWithMenuFragmentDirections.actionStaticTextFragmentToTermsAndConditionsFragment(
                type
            )
        )
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        setupRecyclerView()
    }

    /**
     * The layout manager and adapter go on the list inside the titledRecycler view, then the items
     * from getStaticItemActions are loaded.
     */
    private fun setupRecyclerView() {
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.adapter =
            actionsAdapter
        actionsAdapter.set(getStaticItemActions().map {
            StaticTextItem(it)
        })
        // Position maps straight to type: a tap on the second row (privacy policy) sends 1. Any
        // other position sends nothing, yet the click is still reported as handled.
        actionsAdapter.onClickListener = { _, _, _, position ->
            when (position) {
                0 -> viewModel.termsAndConditionsRequested(0)
                1 -> viewModel.termsAndConditionsRequested(1)
                2 -> viewModel.termsAndConditionsRequested(2)
            }
            true
        }

    }

    /**
     * The order here fixes the type each row sends: terms is 0, privacy policy 1, imprint 2.
     */
    private fun getStaticItemActions(): List<StaticTextItemDataModel> {
        val list = mutableListOf<StaticTextItemDataModel>()
        list.add(
            StaticTextItemDataModel(
                R.drawable.ic_static_text,
                R.string.static_text_condition_title
            )
        )
        list.add(
            StaticTextItemDataModel(
                R.drawable.ic_static_text,
                R.string.static_text_privacy_policy_title
            )
        )
        list.add(
            StaticTextItemDataModel(
                R.drawable.ic_static_text,
                R.string.static_text_imprint_item_title
            )
        )
        return list
    }
}
