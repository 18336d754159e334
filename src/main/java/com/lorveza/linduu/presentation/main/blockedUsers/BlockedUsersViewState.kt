/*
 * Holds the blocked-users screen state as one immutable value. The actions in this package build
 * each new state from the old one with copy.
 */
package com.lorveza.linduu.presentation.main.blockedUsers

import com.lorveza.linduu.domain.models.entities.user.BlockedUserModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every field defaults to null. A fresh state has no list, loader, error or navigation value until
 * an action sets one.
 */
data class BlockedUsersViewState(
    val blockedProfiles: DisposableValue<List<BlockedUserModel>>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val updateList: DisposableValue<Int>? = null,
    val goToUserScreen: DisposableValue<Int>? = null,
    val goToReportUserScreen: DisposableValue<ReportUserModel>? = null
)
