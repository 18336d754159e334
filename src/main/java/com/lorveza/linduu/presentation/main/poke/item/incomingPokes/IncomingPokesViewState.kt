/*
 * Holds the whole state of the incoming-pokes screen as one immutable value. Each ViewStateAction
 * in the actions package replaces it through copy, changing one field per action. Every field
 * starts null, so a fresh state carries no data, event or navigation target.
 */
package com.lorveza.linduu.presentation.main.poke.item.incomingPokes

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.IncomingPokesModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Apart from userModel, which is stored bare, each field is wrapped in a DisposableValue, and copy
 * passes every untouched wrapper on to the next state.
 */
data class IncomingPokesViewState(
    val pokes: DisposableValue<List<IncomingPokesModel>>? = null,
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
