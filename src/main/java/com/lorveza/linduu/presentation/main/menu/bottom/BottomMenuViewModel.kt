/*
 * Feeds the bottom menu. Its init subscribes to the unread counts and the unread conversations and
 * copies each emission into the state for the badges. It also triggers one server fetch whose
 * result is ignored; an error is its only visible effect here. A menu click sets one of five
 * one-shot navigation flags. Every state change goes through the action helper, which turns a copy
 * lambda into a ViewStateAction.
 */
package com.lorveza.linduu.presentation.main.menu.bottom

import com.lorveza.linduu.domain.useCases.GetUnreadCountsUseCase
import com.lorveza.linduu.domain.useCases.SelectUnreadConversationsUseCase
import com.lorveza.linduu.domain.useCases.SelectUnreadCountsUseCase
import com.lorveza.linduu.other.MenuItem
import com.lorveza.linduu.other.MenuItemConversations
import com.lorveza.linduu.other.MenuItemMyProfile
import com.lorveza.linduu.other.MenuItemNearMe
import com.lorveza.linduu.other.MenuItemNotifications
import com.lorveza.linduu.other.MenuItemSearch
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.models.DisposableValue
import com.bravodex.mvvm.viewModels.BaseViewModel

/** Badges follow the unread counts kept in Room; the server's counts are fetched into Room once at start. */
class BottomMenuViewModel(
    getUnreadCountsUseCase: GetUnreadCountsUseCase,
    selectUnreadCountsUseCase: SelectUnreadCountsUseCase,
    selectUnreadConversationsUseCase: SelectUnreadConversationsUseCase
) : BaseViewModel<BottomMenuViewState>() {

    /**
     * onErrorReturn ends a stream after its error, so after a failed read that badge stops
     * following the stored data until a new view model subscribes.
     */
    init {
        registerDisposables(
            selectUnreadCountsUseCase.start()
                .map<ViewStateAction<BottomMenuViewState>> { c -> action { copy(unreadCounts = c) } }
                .onErrorReturn { e -> action { copy(showError = DisposableValue(e)) } }
                .async().subscribe(::dispatchAction),
            selectUnreadConversationsUseCase.start()
                .map<ViewStateAction<BottomMenuViewState>> { c -> action { copy(unreadConversations = c) } }
                .onErrorReturn { e -> action { copy(showError = DisposableValue(e)) } }
                .async().subscribe(::dispatchAction),
            getUnreadCountsUseCase.start()
                .async().subscribe({}, { e -> dispatchAction(action { copy(showError = DisposableValue(e)) }) })
        )
    }

    override fun getInitialState() = BottomMenuViewState()

    /**
     * when is used as a value here, so it must cover every MenuItem; a new menu item will not
     * compile until it gets a branch.
     */
    fun handleClickMenuItem(item: MenuItem) = dispatchAction(action {
        when (item) {
            MenuItemNearMe -> copy(goToNearMeScreen = DisposableValue(true))
            MenuItemConversations -> copy(goToConversationsScreen = DisposableValue(true))
            MenuItemSearch -> copy(goToSearchScreen = DisposableValue(true))
            MenuItemMyProfile -> copy(goToMyProfileScreen = DisposableValue(true))
            MenuItemNotifications -> copy(goToNotificationsScreen = DisposableValue(true))
        }
    })

    /**
     * The lambda runs with the old state as its receiver, so a copy inside it changes only the
     * fields it names.
     */
    private fun action(f: BottomMenuViewState.() -> BottomMenuViewState) = object : ViewStateAction<BottomMenuViewState> {
        override fun newState(oldState: BottomMenuViewState) = oldState.f()
    }
}
