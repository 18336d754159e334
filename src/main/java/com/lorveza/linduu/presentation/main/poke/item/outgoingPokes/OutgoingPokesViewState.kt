package com.lorveza.linduu.presentation.main.poke.item.outgoingPokes

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingPokesModel
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Data class represents current state of the ViewModel
 *
 * @property pokes - sent pokes
 * @property userModel - user model
 * @property showError - show an error
 * @property showLoader - show a loader
 * @property unSuccess - response unsuccessful
 * @property updateList - update a single item in the list
 * @property pokeSuccess - poke successful
 * @property notEnoughCoinsError - error when coins are not enough
 * @property goToUserScreen - go to other user screen
 * @property goToChatScreen - go to user chat screen
 * @property goToGiftCategoriesScreen - go to gift categories screen
 * @property goToReportUser - go to report user screen
 */
data class OutgoingPokesViewState(
    val pokes: DisposableValue<List<OutgoingPokesModel>>? = null,
    val userModel: UserModel? = null,
    val showError: DisposableValue<Throwable>? = null,
    val showLoader: DisposableValue<Boolean>? = null,
    val unSuccess: DisposableValue<String>? = null,
    val updateList: DisposableValue<Int>? = null,
    val pokeSuccess: DisposableValue<Boolean>? = null,
    val notEnoughCoinsError: DisposableValue<Boolean>? = null,
    val goToUserScreen: DisposableValue<Int>? = null,
    val goToChatScreen: DisposableValue<UserDataModel>? = null,
    val goToReportUser: DisposableValue<ReportUserModel>? = null,
    val goToGiftCategoriesScreen: DisposableValue<GiftBundleDataModel>? = null
)
