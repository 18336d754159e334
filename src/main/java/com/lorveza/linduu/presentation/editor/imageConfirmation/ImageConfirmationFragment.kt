/*
 * Shows a chosen image for confirmation, then uploads it or restarts the crop flow. renderView
 * reads the image path from the fragment arguments, displays it and wires the two buttons.
 * Confirming encodes the file to Base64 and passes it to the view model for upload. reflectState
 * then reacts to the states that follow: it dismisses the loader on an error or a result, and on a
 * result it also finishes the hosting activity.
 */
package com.lorveza.linduu.presentation.editor.imageConfirmation

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UploadImageDataModel
import com.lorveza.linduu.other.custom.extensions.getBase64StringFromImagePath
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.facebook.drawee.view.SimpleDraweeView
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import com.bravodex.mvvm.fragments.BaseFragment
import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.fragment_image_confirmation)
class ImageConfirmationFragment : BaseFragment<ImageConfirmationViewState, ImageConfirmationViewModel>() {

    private val viewModel by lazy { getViewModel<ImageConfirmationViewModel>() }
    override fun provideViewModel(): ImageConfirmationViewModel = viewModel

    /**
     * The checks run in this order, so a state with a value for both an error or result and a
     * loader dismisses first and then draws the loader, leaving the loader visible.
     */
    override fun reflectState(viewState: ImageConfirmationViewState) {
        viewState.showError?.value?.let {
            dismissLoader()
            drawError(it)
        }
        viewState.drawDataState?.value?.let {
            dismissLoader()
            activity?.finish()
        }
        viewState.showLoader?.value?.let {
            drawLoader()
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

    private fun setupListeners(image: String) {
        requireView().findViewById<AppCompatTextView>(R.id.btnConfirm).setOnClickListener {
            // Encoding runs inside the click handler and uses the activity, so the file is read
            // only when the user confirms.
            val base64 = image.getBase64StringFromImagePath(requireActivity())
            val model = UploadImageDataModel(base64)
            viewModel.uploadImage(model)
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnNew).setOnClickListener {
            cropAgain(image)
        }
    }


    override fun renderView(savedInstanceState: Bundle?) {
        val args = ImageConfirmationFragmentArgs.fromBundle(requireArguments())
        requireView().findViewById<SimpleDraweeView>(R.id.image).setImageURI(args.imageUrl)

        setupListeners(args.imageUrl)
    }

    private fun cropAgain(image: String) {
        // Relaunches the hosting activity with the intent that started it, then finishes this
        // instance so that the new copy replaces it.
        startActivity(activity?.intent)
        activity?.finish()
    }
}
