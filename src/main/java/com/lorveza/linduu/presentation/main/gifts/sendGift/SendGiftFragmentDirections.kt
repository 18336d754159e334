/*
 * Builds the navigation requests that leave the send-gift screen. The companion's factories return
 * either an argument-free ActionOnlyNavDirections for the friends, favorites, poke and visit
 * destinations, or one of two private data classes that carry a UserDataModel to the chat or user
 * profile destination. Each request pairs an action id with the Bundle that the navigation
 * component reads once the caller passes it to navigate.
 */
package com.lorveza.linduu.presentation.main.gifts.sendGift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import java.io.Serializable

/**
 * The private constructor blocks instances from outside, so callers reach these directions only
 * through the companion's factory methods.
 */
class SendGiftFragmentDirections private constructor() {
  private data class ActionSendGiftScreenToChatFragment(
    val userDataModel: UserDataModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_sendGiftScreen_to_chatFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check runs on each call against the declared UserDataModel class, so the interface it
      // implements picks putParcelable or putSerializable; Parcelable wins if it implements both.
      if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
        result.putParcelable("userDataModel", this.userDataModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
        result.putSerializable("userDataModel", this.userDataModel as Serializable)
      } else {
        // Reached only if UserDataModel implements neither interface, so the failure shows up when
        // the arguments are read, not when the direction is built.
        throw UnsupportedOperationException(UserDataModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class ActionSendGiftScreenToUserProfileFragment(
    val userDataModel: UserDataModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_sendGiftScreen_to_userProfileFragment

    /**
     * Same packing as the chat direction and the same "userDataModel" key, so both destinations
     * read the user under one name.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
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

  companion object {
    fun actionSendGiftScreenToFriendsScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sendGiftScreen_to_friendsScreen)

    fun actionSendGiftScreenToFavoritesScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sendGiftScreen_to_favoritesScreen)

    fun actionSendGiftScreenToChatFragment(userDataModel: UserDataModel): NavDirections =
        ActionSendGiftScreenToChatFragment(userDataModel)

    fun actionSendGiftScreenToUserProfileFragment(userDataModel: UserDataModel): NavDirections =
        ActionSendGiftScreenToUserProfileFragment(userDataModel)

    fun actionSendGiftScreenToPokeScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sendGiftScreen_to_pokeScreen)

    fun actionSendGiftScreenToVisitFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sendGiftScreen_to_visitFragment)
  }
}
