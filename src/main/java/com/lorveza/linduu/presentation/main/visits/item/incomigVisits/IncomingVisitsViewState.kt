/*
 * Holds the incoming visits screen state as an immutable data class. The action classes change it
 * only by copying it with one field replaced. Every field defaults to null, so
 * IncomingVisitsViewState() is the empty starting state.
 */
package com.lorveza.linduu.presentation.main.visits.item.incomigVisits

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.IncomingVisitsModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * userModel is the only field not wrapped in a DisposableValue.
 */
data class IncomingVisitsViewState(
    val visits: DisposableValue<List<IncomingVisitsModel>>? = null,
    val userModel: UserModel? = null,
    val showError: DisposableValue<Throwable>? = null,
    val updateList: DisposableValue<Int>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val unSuccess: DisposableValue<String>? = null,
    val pokeSuccess: DisposableValue<Boolean>? = null,
    val notEnoughCoinsError: DisposableValue<Boolean>? = null,
    val goToUserScreen: DisposableValue<Int>? = null,
    val goToChatScreen: DisposableValue<UserDataModel>? = null,
    val goToReportUser: DisposableValue<ReportUserModel>? = null,
    val goToGiftCategoriesScreen: DisposableValue<GiftBundleDataModel>? = null
)
