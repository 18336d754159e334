/*
 * Builds the navigation action that opens the offers screen with one provider as its argument. The
 * companion factory wraps the model in a private NavDirections data class. Its getArguments stores
 * the model under the "providerModel" key as a Parcelable if the class implements that interface,
 * and otherwise as a Serializable. It throws UnsupportedOperationException when the class
 * implements neither.
 */
package com.lorveza.linduu.presentation.main.providers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.ProvidersModel
import java.io.Serializable

class ProvidersFragmentDirections private constructor() {
  private data class ActionProvidersFragmentToOffersFragment(
    val providerModel: ProvidersModel
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ProvidersModel::class.java)) {
        result.putParcelable("providerModel", this.providerModel as Parcelable)
      } else if(Serializable::class.java.isAssignableFrom(ProvidersModel::class.java)) {
        result.putSerializable("providerModel", this.providerModel as Serializable)
      } else {
        throw UnsupportedOperationException(ProvidersModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun getActionId(): Int = R.id.action_providersFragment_to_offersFragment
  }

  companion object {
    fun actionProvidersFragmentToOffersFragment(providerModel: ProvidersModel): NavDirections =
        ActionProvidersFragmentToOffersFragment(providerModel)
  }
}
