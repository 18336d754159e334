/*
 * State of the bottom menu: one-shot navigation and error values, plus badge data that stays until
 * it is replaced. Null means not set yet.
 */
package com.lorveza.linduu.presentation.main.menu.bottom

import com.lorveza.linduu.domain.models.entities.user.UnreadConversations
import com.lorveza.linduu.domain.models.entities.user.UnreadCounts
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every field defaults to null, so the initial state shows no badges and starts no navigation.
 */
data class BottomMenuViewState(
    val goToNearMeScreen: DisposableValue<Boolean>? = null,
    val goToConversationsScreen: DisposableValue<Boolean>? = null,
    val goToSearchScreen: DisposableValue<Boolean>? = null,
    val goToMyProfileScreen: DisposableValue<Boolean>? = null,
    val goToNotificationsScreen: DisposableValue<Boolean>? = null,
    val unreadCounts: UnreadCounts? = null,
    val unreadConversations: List<UnreadConversations>? = null,
    val showError: DisposableValue<Throwable>? = null
)
