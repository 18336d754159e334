/*
 * Screen for reporting a user. renderView reads the ReportUserModel from the fragment arguments,
 * titles the list with the user's name and wires the send button to the view model. The view model
 * then pushes view states back through reflectState, which shows or removes a loader dialog and
 * presents the outcome as an error message or an alert. The loader is registered with the base
 * fragment so that dismissAndClearDialogs can close it whenever a result arrives.
 */
package com.lorveza.linduu.presentation.main.reportUser

import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.ReportUserDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader

import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_report_user)
class ReportUserFragment : BaseMenuFragment<ReportUserViewState, ReportUserViewModel>() {

    private val reportUserViewModel: ReportUserViewModel by viewModel()

    override fun provideViewModel(): ReportUserViewModel {
        return reportUserViewModel
    }

    /**
     * Each branch runs only when its DisposableValue yields a non-null value, and every result
     * branch closes the loader before showing its dialog.
     */
    override fun reflectState(viewState: ReportUserViewState) {

        viewState.showError?.value?.let {
            dismissLoader()

            drawError(it)
        }
        viewState.showLoader?.value?.let {
            drawLoader()
        }
        viewState.success?.value?.let {
            dismissLoader()

            drawSuccess()
        }
        viewState.unSuccess?.value?.let {
            dismissLoader()

            drawUnSuccess(it)
        }
    }

    /**
     * Shows the response message of a rejected report.
     */
    private fun drawUnSuccess(it: String) {
        requireContext().showAlertDialog(it)
    }

    /**
     * The alert is not cancelable, so the user must press its button, which leaves this screen
     * through onBackPressed.
     */
    private fun drawSuccess() {
        requireContext().showAlertDialog(
            message = getString(R.string.reported_user_screen_title),
            isCancelable = false
        ) { _, _ ->
            activity?.onBackPressed()
        }
    }

    private fun drawLoader() {

        requireContext().apply {
            registerDialog(Loader.show(this))
        }
    }

    private fun dismissLoader() {

        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {

        requireContext().showErrorMessage(throwable)
    }

    private fun setupData(reportUserModel: ReportUserModel) {

        requireView().run {

            findViewById<TitledRecyclerView>(R.id.titledRecycler).apply {

                setTitle(reportUserModel.userName)
            }
        }
    }

    private fun setupOnClickListeners(reportUserModel: ReportUserModel) {

        requireView().run {

            findViewById<AppCompatButton>(R.id.btnSendGift).apply {

                setOnClickListener {

                    // The message is read from etMessage when the button is clicked, not when the
                    // listener is set up.
                    reportUserViewModel.reportUser(
                        ReportUserDataModel(
                            userId = reportUserModel.userId,
                            message = requireView().findViewById<AppCompatEditText>(R.id.etMessage).text.toString()
                        )
                    )
                }
            }
        }
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)

        // fromBundle throws if the required reportUserModel argument is absent or null.
        val args = ReportUserFragmentArgs.fromBundle(requireArguments())

        setupData(args.reportUserModel)
        setupOnClickListeners(args.reportUserModel)
    }
}
