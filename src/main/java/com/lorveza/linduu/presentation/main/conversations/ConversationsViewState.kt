/*
 * Holds the conversations screen's UI outputs, each wrapped in DisposableValue and null unless
 * set.
 */
package com.lorveza.linduu.presentation.main.conversations

import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.ConversationModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Since every field defaults to null, a state can name only the outputs it carries, and copy() can
 * set one while keeping the rest.
 */
data class ConversationsViewState(
    val showLoader: DisposableValue<Boolean>? = null,
    val dismissLoader: DisposableValue<Boolean>? = null,
    val conversations: DisposableValue<List<ConversationModel>>? = null,
    val showError: DisposableValue<Throwable>? = null,
    val goToChatScreenState: DisposableValue<UserDataModel>? = null,
    val unSuccess: DisposableValue<String>? = null,
    val updateList: DisposableValue<Int>? = null,
    val updateCount: DisposableValue<Int>? = null,
    val shakingRequestSuccess: DisposableValue<Boolean>? = null,
    val locationAccessDenied: DisposableValue<Boolean>? = null,
    val goToUserScreen: DisposableValue<UserDataModel>? = null
)
