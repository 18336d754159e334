/*
 * Screen for redeeming a coupon code: a click on the redeem button sends the typed code to the
 * view model, and its states come back through reflectState. That method clears all registered
 * dialogs before drawing a result dialog or an error. It registers each loader dialog it shows, so
 * a later result or error can dismiss that loader.
 */
package com.lorveza.linduu.presentation.main.reedemCode

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.RedeemCouponDataModel
import com.lorveza.linduu.domain.models.responseModels.RedeemCouponResponseModel
import com.lorveza.linduu.other.custom.dialogs.CustomAlertDialog
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import kotlinx.android.synthetic.main.fragment_redeem_code.*
import org.koin.android.viewmodel.ext.android.viewModel
import android.os.Bundle

@LayoutResId(R.layout.fragment_redeem_code)
class RedeemCodeFragment: BaseMenuFragment<RedeemCodeViewState, RedeemCodeViewModel>() {

    private val viewModel: RedeemCodeViewModel by viewModel()

    override fun provideViewModel(): RedeemCodeViewModel {
        return viewModel
    }

    /**
     * Checks the three fields in a fixed order: result, then loader, then error. A null field or
     * null wrapped value is skipped, so the all-null initial state draws nothing.
     */
    override fun reflectState(viewState: RedeemCodeViewState) {
        viewState.drawData?.value?.let {
            dismissLoader()
            drawDialog(it)
        }
        viewState.showLoader?.value?.let { drawLoader() }
        viewState.showError?.value?.let {
            dismissLoader()
            drawError(it)
        }
    }

    private fun drawDialog(model: RedeemCouponResponseModel){
        if(model.success){
            CustomAlertDialog.Builder(requireContext())
                .title(getString(R.string.redeem_code_success_alert_dialog_title_text))
                .description(getString(R.string.redeem_code_success_alert_dialog_desc_text))
                .buttonText(getString(R.string.alert_dialog_btn_success_text), "", "")
                .onClickListener {  }
                .show()
        } else {
            // Only the failure ids -44 and -45 get their own messages; any other id, for example
            // -1, falls through to the already-used message.
            when(model.id){
                -44 -> requireContext().showAlertDialog(getString(R.string.ErrorCouponEmpty))
                -45 -> requireContext().showAlertDialog(getString(R.string.ErrorCouponNotExists))
                else -> requireContext().showAlertDialog(getString(R.string.ErrorCouponAlreadyUsed))
            }
        }
    }

    private fun drawLoader(){
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader(){
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable){
        requireContext().showErrorMessage(throwable)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        titledRecycler.showRecyclerView(false)
        setupListeners()
    }

    private fun setupListeners(){
        // Each click reads the current text and starts a separate redeem stream in the view model.
        btnRedeem.setOnClickListener {
            viewModel.redeemCoupon(RedeemCouponDataModel(etCode.getText()))
        }
    }
}
