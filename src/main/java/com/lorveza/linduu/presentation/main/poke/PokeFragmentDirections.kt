/*
 * Builds type-safe navigation actions from the poke screen to the user profile, gift categories,
 * report user and chat destinations. Callers use only the companion factories, each of which wraps
 * one model in a private data class typed as NavDirections. The navigation controller then reads
 * the action id and the argument Bundle from that object. Each Bundle holds exactly one entry,
 * under the key the destination reads back.
 */
package com.lorveza.linduu.presentation.main.poke

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel

import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; its companion object is the only
 * entry point.
 */
class PokeFragmentDirections private constructor() {
    
    /**
     * Being a data class, two actions carrying equal models compare equal.
     */
    private data class ActionPokeScreenToUserProfileFragment(
        val userDataModel: UserDataModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pokeScreen_to_userProfileFragment
        
        /**
         * The declared model class is checked at run time, so the storage format follows what that
         * class implements and not the runtime type of the value.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a class that implements both is stored
            // with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(UserDataModel::class.java)) {
                result.putParcelable("userDataModel", this.userDataModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserDataModel::class.java)) {
                result.putSerializable("userDataModel", this.userDataModel as Serializable)
            } else {
                // Reached only if the model class implements neither interface; the error comes
                // when the arguments are requested, not when the action is built.
                throw UnsupportedOperationException(UserDataModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
    
    private data class ActionPokeScreenToGiftCategoriesScreen(
        val model: GiftBundleDataModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pokeScreen_to_giftCategoriesScreen
        
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(GiftBundleDataModel::class.java)) {
                result.putParcelable("model", this.model as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GiftBundleDataModel::class.java)) {
                result.putSerializable("model", this.model as Serializable)
            } else {
                throw UnsupportedOperationException(GiftBundleDataModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
    
    /**
     * The report action puts its model under the key "reportUserModel", following the same
     * Parcelable-then-Serializable order as the other actions.
     */
    private data class ActionPokeScreenToReportUserFragment(
        val reportUserModel: ReportUserModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pokeScreen_to_reportUserFragment
        
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
                result.putParcelable("reportUserModel", this.reportUserModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReportUserModel::class.java)) {
                result.putSerializable("reportUserModel", this.reportUserModel as Serializable)
            } else {
                throw UnsupportedOperationException(ReportUserModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
    
    /**
     * Shares the "userDataModel" key with the profile action, so both destinations read the same
     * argument name.
     */
    private data class ActionPokeScreenToChatFragment(
        val userDataModel: UserDataModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_pokeScreen_to_chatFragment
        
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

    /**
     * Each factory returns the NavDirections interface, which keeps the concrete action classes
     * private to this file.
     */
    companion object {
        fun actionPokeScreenToUserProfileFragment(userDataModel: UserDataModel): NavDirections = ActionPokeScreenToUserProfileFragment(userDataModel)
        
        fun actionPokeScreenToGiftCategoriesScreen(model: GiftBundleDataModel): NavDirections = ActionPokeScreenToGiftCategoriesScreen(model)
        
        fun actionPokeScreenToReportUserFragment(reportUserModel: ReportUserModel): NavDirections = ActionPokeScreenToReportUserFragment(reportUserModel)
        
        fun actionPokeScreenToChatFragment(userDataModel: UserDataModel): NavDirections = ActionPokeScreenToChatFragment(userDataModel)
    }
}
