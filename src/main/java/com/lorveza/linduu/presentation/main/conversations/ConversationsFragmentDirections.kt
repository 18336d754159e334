/*
 * Builds navigation directions from the conversations screen to the chat screen or to the user
 * profile screen, each carrying one UserDataModel argument. Companion factories hide the private
 * data classes behind NavDirections, and the navigation library reads the action id and argument
 * Bundle from them.
 */
package com.lorveza.linduu.presentation.main.conversations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import java.io.Serializable

class ConversationsFragmentDirections private constructor() {
  private data class ActionConversationsScreenToChatFragment(
    public val userDataModel: UserDataModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_conversationsScreen_to_chatFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check uses the class, not the instance, so the branch is the same on every call;
        // Parcelable wins if both interfaces are implemented. The key "userDataModel" must match
        // the argument name the destination expects.
        if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
          result.putParcelable("userDataModel", this.userDataModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
          result.putSerializable("userDataModel", this.userDataModel as Serializable)
        } else {
          // If UserDataModel implements neither interface, every call throws here, so the failure
          // shows at navigation time, not compile time.
          throw UnsupportedOperationException(UserDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionConversationsScreenToUserProfileFragment(
    public val userDataModel: UserDataModel
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_conversationsScreen_to_userProfileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // This is the same packing as the chat action, under the same key, with only the action id
        // differing.
        if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
          result.putParcelable("userDataModel", this.userDataModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
          result.putSerializable("userDataModel", this.userDataModel as Serializable)
        } else {
          throw UnsupportedOperationException(UserDataModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Each call builds a new direction. Being a data class, two directions with equal models
     * compare equal.
     */
    public fun actionConversationsScreenToChatFragment(userDataModel: UserDataModel): NavDirections =
        ActionConversationsScreenToChatFragment(userDataModel)

    public fun actionConversationsScreenToUserProfileFragment(userDataModel: UserDataModel):
        NavDirections = ActionConversationsScreenToUserProfileFragment(userDataModel)
  }
}
