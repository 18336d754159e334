/*
 * Describes the user profile screen's state as one immutable value: the loaded full profile and
 * user models, plus flags for errors, loading, animation and request results, and payloads for
 * moving to the chat, gift category or report screens, each wrapped in DisposableValue.
 */
package com.lorveza.linduu.presentation.main.profile.userProfile

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.FullProfileModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every property defaults to null, so a state can be built by naming only the fields it sets, and
 * copy() can derive the next state by changing a few fields and keeping the rest.
 */
data class UserProfileViewState(
    val fullProfileModel: FullProfileModel? = null,
    val userModel: UserModel? = null,
    val showError: DisposableValue<Throwable>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val startAnim: DisposableValue<Boolean>? = null,
    val unSuccess: DisposableValue<String>? = null,
    val friendshipIsPendingError: DisposableValue<Boolean>? = null,
    val friendRequestSuccess: DisposableValue<Boolean>? = null,
    val notEnoughCoinsError: DisposableValue<Boolean>? = null,
    val pokeSuccess: DisposableValue<Boolean>? = null,
    val shakingRequestSuccess: DisposableValue<Boolean>? = null,
    val drawNewUserScreen: DisposableValue<UserDataModel>? = null,
    val goToChatScreenState: DisposableValue<UserDataModel>? = null,
    val goToGiftCategoriesScreenState: DisposableValue<GiftBundleDataModel>? = null,
    val goToReportUserScreenState: DisposableValue<ReportUserModel>? = null,
)
