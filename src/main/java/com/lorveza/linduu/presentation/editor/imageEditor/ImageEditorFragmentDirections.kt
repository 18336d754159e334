package com.lorveza.linduu.presentation.editor.imageEditor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorveza.linduu.R

class ImageEditorFragmentDirections private constructor() {
  companion object {
    fun actionImageEditorFragmentToImageConfirmationFragment(imageUrl: String): NavDirections =
        ActionImageEditorFragmentToImageConfirmationFragment(imageUrl)
  }

  /**
   * Data class, so two actions with the same imageUrl compare equal.
   */
  private data class ActionImageEditorFragmentToImageConfirmationFragment(
    val imageUrl: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_imageEditorFragment_to_imageConfirmationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the argument name the confirmation destination reads.
        result.putString("imageUrl", this.imageUrl)
        return result
      }
  }
}
