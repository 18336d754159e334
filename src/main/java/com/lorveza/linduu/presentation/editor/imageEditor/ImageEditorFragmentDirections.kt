/*
 * Builds the navigation action from the editor to the confirmation screen, which carries the image
 * URL in a Bundle under the key imageUrl. Both classes have private constructors, so the companion
 * factory is the only way to get an instance.
 */
package com.lorveza.linduu.presentation.editor.imageEditor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lorveza.linduu.R

class ImageEditorFragmentDirections private constructor() {
  companion object {
    fun actionImageEditorFragmentToImageConfirmationFragment(imageUrl: String): NavDirections =
        ActionImageEditorFragmentToImageConfirmationFragment(imageUrl)
  }

  private data class ActionImageEditorFragmentToImageConfirmationFragment(
    val imageUrl: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_imageEditorFragment_to_imageConfirmationFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("imageUrl", this.imageUrl)
        return result
      }
  }
}
