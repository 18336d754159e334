/*
 * Holds the favorites screen's state as one immutable data class whose properties all default to
 * null, so a state can be built naming only the values that are present, and copy can change
 * single fields.
 */
package com.lorveza.linduu.presentation.main.favorites

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.FavoriteModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every property except userModel is wrapped in DisposableValue; userModel is a plain nullable
 * UserModel, while updateList and goToUserScreen carry an Int.
 */
data class FavoritesViewState(
    val favorites: DisposableValue<List<FavoriteModel>>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val dismissLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val updateList: DisposableValue<Int>? = null,
    val unSuccess: DisposableValue<String>? = null,
    val pokeSuccess: DisposableValue<Boolean>? = null,
    val notEnoughCoinsError: DisposableValue<Boolean>? = null,
    val friendshipIsPendingError: DisposableValue<Boolean>? = null,
    val userModel: UserModel? = null,
    val friendRequestSuccess: DisposableValue<Boolean>? = null,
    val goToUserScreen: DisposableValue<Int>? = null,
    val goToReportUser: DisposableValue<ReportUserModel>? = null,
    val goToChatScreen: DisposableValue<UserDataModel>? = null,
    val goToGiftCategoriesScreen: DisposableValue<GiftBundleDataModel>? = null,
)
