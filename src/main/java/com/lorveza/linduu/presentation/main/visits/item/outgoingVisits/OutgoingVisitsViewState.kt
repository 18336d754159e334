/*
 * Holds the outgoing-visits screen state as one data class whose fields all default to null, so a
 * fresh state carries nothing. Every field except userModel wraps its value in DisposableValue:
 * the visits list, an error, loader and poke flags, an Int list position, a message string, a
 * coins error, and targets for the user, chat, report and gift screens.
 */
package com.lorveza.linduu.presentation.main.visits.item.outgoingVisits

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingVisitsModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Being a data class, it is changed by copy, which replaces only the named fields, as
 * UpdateListAction does for the incoming state.
 */
data class OutgoingVisitsViewState(
    val visits: DisposableValue<List<OutgoingVisitsModel>>? = null,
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
