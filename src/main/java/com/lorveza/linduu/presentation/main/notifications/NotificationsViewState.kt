/*
 * Holds the notifications screen state as one immutable value; each action in this package makes
 * the next state by copying it and filling one field.
 */
package com.lorveza.linduu.presentation.main.notifications

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.FeedsModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every field defaults to null, so the no-argument constructor gives the empty starting state;
 * showLoader and dismissLoader are separate fields, so both can be set at once.
 */
data class NotificationsViewState(val feeds : DisposableValue<List<FeedsModel>>? = null,
                                  val showError : DisposableValue<Throwable>? = null,
                                  val showLoader : DisposableValue<Boolean>? = null,
                                  val dismissLoader : DisposableValue<Boolean>? = null,
                                  val unSuccess: DisposableValue<String>? = null,
                                  val shakingRequestSuccess: DisposableValue<Boolean>? = null,
                                  val locationAccessDenied: DisposableValue<Boolean>? = null,
                                  val goToUserScreen: DisposableValue<UserDataModel>? = null)
