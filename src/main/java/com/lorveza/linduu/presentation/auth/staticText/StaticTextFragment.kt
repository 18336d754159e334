/*
 * Lists three static-text rows (conditions, privacy policy, imprint) and opens the
 * terms-and-conditions screen for the tapped row. A tap sends the row's type number to the view
 * model, which dispatches an action into the view state. reflectState then reads that state back
 * and navigates, passing the type as the navigation argument.
 */
package com.lorveza.linduu.presentation.auth.staticText

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.StaticTextItem
import com.lorveza.linduu.other.items.StaticTextItemDataModel
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.fragments.BaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_static_text)
class StaticTextFragment : BaseFragment<StaticTextViewState, StaticTextViewModel>() {

    private val stateViewModel: StaticTextViewModel by viewModel()
    override fun provideViewModel(): StaticTextViewModel = stateViewModel

    /**
     * Runs for each new state, but navigates only when goToTermsAndConditionsScreen and its value
     * are both non-null, so the initial null state does nothing.
     */
    override fun reflectState(viewState: StaticTextViewState) {
        viewState.goToTermsAndConditionsScreen?.value?.let {
            goToTermsAndConditionsScreen(it)
        }
    }

    private fun goToTermsAndConditionsScreen(type: Int) {
        findNavController().navigate(
            StaticTextFragmentDirections.actionStaticTextFragment2ToTermsAndConditionsFragment2(
                type
            )
        )
    }


    override fun renderView(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    /**
     * Created with the fragment, before renderView attaches it to the recycler.
     */
    private val actionsAdapter = FastItemAdapter<StaticTextItem>()

    private fun setupRecyclerView() {
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.adapter = actionsAdapter
        // Each data model becomes one row, so the order of this list fixes the positions the click
        // listener sees.
        val items = getStaticItemActions().map { datamodel -> StaticTextItem(datamodel) }
        actionsAdapter.set(items)
        // The position becomes the type: 0 conditions, 1 privacy policy, 2 imprint. Any other
        // position requests nothing, and returning true marks the click as handled.
        actionsAdapter.onClickListener = { _, _, _, position ->
            when (position) {
                0 -> {
                    stateViewModel.termsAndConditionsRequested(0)
                }
                1 -> {
                    stateViewModel.termsAndConditionsRequested(1)
                }
                2 -> {
                    stateViewModel.termsAndConditionsRequested(2)
                }
            }
            true
        }


    }

    /**
     * Adding, removing or reordering entries shifts the positions, which changes the type each row
     * requests.
     */
    private fun getStaticItemActions() = listOf(

        StaticTextItemDataModel(
            iconRes = R.drawable.ic_static_text,
            titleRes = R.string.static_text_condition_title
        ),
        StaticTextItemDataModel(
            iconRes = R.drawable.ic_static_text,
            titleRes = R.string.static_text_privacy_policy_title
        ),
        StaticTextItemDataModel(
            iconRes = R.drawable.ic_static_text,
            titleRes = R.string.static_text_imprint_item_title
        )

    )
}
