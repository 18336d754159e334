/*
 * Shows the provider list in a titled recycler view, with a fixed redeem-code row inserted above
 * the providers, and redraws from each view state that ProvidersViewModel publishes. reflectState
 * checks every state field in turn. List data and errors close any open loader before drawing, the
 * loader flag opens a loader dialog, and the two navigation fields move to the offers or
 * redeem-code screen. Row clicks are sent back to the view model, which picks the destination by
 * dispatching an action, so a click never navigates directly.
 */
package com.lorveza.linduu.presentation.main.providers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.ProvidersModel
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.ProvidersItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import org.koin.android.viewmodel.ext.android.viewModel

// The redeem code entry is always shown first in the list
private const val REDEEM_CODE_POSITION = 0

@LayoutResId(R.layout.fragment_providers)
class ProvidersFragment : BaseMenuFragment<ProvidersViewState, ProvidersViewModel>() {

    private val viewModel: ProvidersViewModel by viewModel()

    private var adapter: FastItemAdapter<ProvidersItem>? = FastItemAdapter<ProvidersItem>()

    override fun provideViewModel(): ProvidersViewModel = viewModel

    override fun reflectState(viewState: ProvidersViewState) {
        viewState.drawData?.let {
            dismissLoader()
            drawData(it)
        }
        viewState.showLoader?.value?.let { drawLoader() }
        viewState.showError?.value?.let {
            dismissLoader()
            drawError(it)
        }
        viewState.goToOffersScreenState?.value?.let { goToOffersScreen(it) }
        viewState.goToRedeemCodeScreenState?.value?.let { goToRedeemCodeScreen() }
    }

    private fun goToRedeemCodeScreen() {
        findNavController().navigate(R.id.redeemCodeFragment)
    }

    private fun goToOffersScreen(model: ProvidersModel) {
        findNavController().navigate(ProvidersFragmentDirections.actionProvidersFragmentToOffersFragment(model))
    }

    private fun drawData(it: List<ProvidersModel>) {
        // set replaces all rows, and the redeem row is then inserted at index 0, which pushes the
        // providers down by one. For example, three providers become four rows, with the providers
        // at positions 1 to 3. The click handler relies on this layout.
        adapter?.set(it.map { ProvidersItem(it) })
        adapter?.add(REDEEM_CODE_POSITION, ProvidersItem(getConfirmCodeItem()))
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
        super.renderView(savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.adapter = adapter
        // Position 0 is the redeem row and any other position opens that row's provider. Returning
        // true tells FastAdapter that the click was consumed.
        adapter?.onClickListener = { _, _, item, position ->
            if (position != REDEEM_CODE_POSITION) viewModel.offersRequested(item.model)
            else viewModel.redeemCodeRequested()
            true
        }
    }

    /**
     * This model is built for the redeem row from the redeem screen's title and icon, not from
     * provider data.
     */
    private fun getConfirmCodeItem(): ProvidersModel =
        ProvidersModel(
            "", getString(R.string.redeem_code_screen_title), "", R.drawable.code_einlosen
        )
}
