/*
 * Holds the friends screen's view state as one immutable value: the friend list, loader and error
 * signals, the current user, and navigation targets for the report, chat, user and gift category
 * screens, most of them wrapped in DisposableValue.
 */
package com.lorveza.linduu.presentation.main.friends

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.FriendModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every property defaults to null, so a state built by naming one field leaves all the others
 * null; userModel is the only property held directly rather than wrapped in DisposableValue.
 */
data class FriendsViewState(
    val friends: DisposableValue<List<FriendModel>>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val dismissLoader: DisposableValue<Boolean>? = null,
    val updateList: DisposableValue<Int>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val unSuccess: DisposableValue<String>? = null,
    val userModel: UserModel? = null,
    val pokeSuccess: DisposableValue<Boolean>? = null,
    val notEnoughCoinsError: DisposableValue<Boolean>? = null,
    val goToReportUser: DisposableValue<ReportUserModel>? = null,
    val goToChatScreenState: DisposableValue<UserDataModel>? = null,
    val goToUserScreen: DisposableValue<Int>? = null,
    val goToGiftCategoriesScreen: DisposableValue<GiftBundleDataModel>? = null
)
