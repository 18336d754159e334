/*
 * Holds the slide menu's whole screen state as one immutable value: nine navigation requests, the
 * user to draw and an error to show, each wrapped in DisposableValue.
 */
package com.lorveza.linduu.presentation.main.menu.slide

import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.bravodex.mvvm.models.DisposableValue

/**
 * Every field defaults to null, so a fresh instance requests no navigation, draws no user and
 * shows no error.
 */
data class SlideMenuViewState(
    val goToFriendsScreen: DisposableValue<Boolean>? = null,
    val goToFriendRequestsScreen: DisposableValue<Boolean>? = null,
    val goToFavoritesScreen: DisposableValue<Boolean>? = null,
    val goToPokeScreen: DisposableValue<Boolean>? = null,
    val goToVisitsScreen: DisposableValue<Boolean>? = null,
    val goToGiftsScreen: DisposableValue<Boolean>? = null,
    val goToSettingsScreen: DisposableValue<Boolean>? = null,
    val goToProvidersScreen: DisposableValue<Boolean>? = null,
    val goToMyProfileScreen: DisposableValue<Boolean>? = null,
    val user: DisposableValue<UserModel>? = null,
    val showError: DisposableValue<Throwable>? = null,
)
