/*
 * Shows a crop view for an image whose file path arrives in the host activity's intent. Tapping
 * the button saves the crop over the same URI. When the save finishes, the completion listener
 * writes the path back into that intent and passes the URI to the view model. reflectState then
 * navigates to the confirmation screen when the state carries a target URI.
 */
package com.lorveza.linduu.presentation.editor.imageEditor

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.lorveza.linduu.R
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.fragments.BaseFragment
import kotlinx.android.synthetic.main.fragment_image_editor.*
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_image_editor)
class ImageEditorFragment :
    BaseFragment<ImageEditorViewState, ImageEditorViewModel>() {
    private val viewModel: ImageEditorViewModel by viewModel()
    override fun provideViewModel() = viewModel

    override fun reflectState(viewState: ImageEditorViewState) {
        viewState.goToConfirmationScreen?.value?.let {
            findNavController().navigate(ImageEditorFragmentDirections.actionImageEditorFragmentToImageConfirmationFragment(it))
        }
    }

    override fun renderView(savedInstanceState: Bundle?) {
        titledRecycler.showRecyclerView(false)
        val uri = activity?.intent?.getStringExtra("KEY_IMAGE_URI")

        cropImageView.isAutoZoomEnabled = true

        // The extra holds a bare path, so the file scheme is prefixed here; if the extra is
        // missing, the URI ends in the text "null".
        val imageUri = Uri.parse("file://$uri")
        cropImageView.setImageUriAsync(imageUri)

        cropImageView.setOnCropImageCompleteListener { view, result ->
            if (result.isSuccessful) {
                // Stores the path without a scheme, the same form that is read at startup.
                activity?.intent?.putExtra(
                    "KEY_IMAGE_URI",
                    cropImageView.imageUri?.path
                )
                viewModel.confirmationScreenRequested(cropImageView.imageUri.toString())
            } else {
                Toast.makeText(context, result.error.toString(), Toast.LENGTH_LONG).show()
            }
        }

        // The cropped image overwrites the source file
        btnCrop.setOnClickListener {
            cropImageView.saveCroppedImageAsync(imageUri)
        }
    }


}
