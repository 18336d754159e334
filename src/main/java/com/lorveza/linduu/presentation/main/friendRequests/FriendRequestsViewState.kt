/*
 * Holds the friend-requests screen state as nullable DisposableValue fields, each null by default,
 * so a fresh state carries no data and no event.
 */
package com.lorveza.linduu.presentation.main.friendRequests

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.FriendRequestsModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Because this is a data class, copy keeps every field it is not given, so a value set by one
 * action stays in place through later actions.
 */
data class FriendRequestsViewState(
    val friends: DisposableValue<List<FriendRequestsModel>>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val dismissLoader: DisposableValue<Boolean>? = null,
    val updateList: DisposableValue<Int>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val unSuccess: DisposableValue<String>? = null,
    val goToChatScreenState: DisposableValue<UserDataModel>? = null,
    val goToUserScreen: DisposableValue<Int>? = null,
    val goToReportUser: DisposableValue<ReportUserModel>? = null
)
