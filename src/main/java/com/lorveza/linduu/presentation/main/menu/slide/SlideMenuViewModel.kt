/*
 * Holds the slide menu's state and converts user data and menu clicks into view-state actions for
 * SlideMenuFragment. At construction it subscribes to the current-user use case and sends each
 * emitted user on as a DrawDataAction. The public request methods dispatch navigation actions,
 * which the fragment reads back from the state. The subscription is handed to registerDisposables.
 */
package com.lorveza.linduu.presentation.main.menu.slide

import com.lorveza.linduu.constants.MENU_ITEM_FAVORITES
import com.lorveza.linduu.constants.MENU_ITEM_FRIENDS
import com.lorveza.linduu.constants.MENU_ITEM_FRIEND_REQUESTS
import com.lorveza.linduu.constants.MENU_ITEM_GIFTS
import com.lorveza.linduu.constants.MENU_ITEM_POKES
import com.lorveza.linduu.constants.MENU_ITEM_VISITS
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.presentation.main.menu.slide.actions.DrawDataAction
import com.lorveza.linduu.presentation.main.menu.slide.actions.GoToFavoritesScreenAction
import com.lorveza.linduu.presentation.main.menu.slide.actions.GoToFriendRequestsScreenAction
import com.lorveza.linduu.presentation.main.menu.slide.actions.GoToFriendsScreenAction
import com.lorveza.linduu.presentation.main.menu.slide.actions.GoToGiftsScreenAction
import com.lorveza.linduu.presentation.main.menu.slide.actions.GoToMyProfileScreenAction
import com.lorveza.linduu.presentation.main.menu.slide.actions.GoToPokeScreenAction
import com.lorveza.linduu.presentation.main.menu.slide.actions.GoToProvidersScreenAction
import com.lorveza.linduu.presentation.main.menu.slide.actions.GoToSettingsScreenAction
import com.lorveza.linduu.presentation.main.menu.slide.actions.GoToVisitsScreenAction
import com.lorveza.linduu.presentation.main.menu.slide.actions.ShowErrorAction
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.common.extensions.async
import com.bravodex.mvvm.viewModels.BaseViewModel

class SlideMenuViewModel(getCurrentUserUseCase: GetCurrentUserUseCase) :
    BaseViewModel<SlideMenuViewState>() {

    /**
     * The subscription starts in init, so user data begins loading as soon as the view model is
     * created, before any view exists.
     */
    init {
        getCurrentUserUseCase
            .start()
            .map<ViewStateAction<SlideMenuViewState>> { DrawDataAction(it) }
            .onErrorReturn { ShowErrorAction(it) }
            .async()
            .subscribe(::dispatchAction)
            .let(::registerDisposables)
    }

    override fun getInitialState(): SlideMenuViewState = SlideMenuViewState()

    fun providersScreenRequested() {
        dispatchAction(GoToProvidersScreenAction())
    }

    fun myProfileScreenRequested() {
        dispatchAction(GoToMyProfileScreenAction())
    }

    /**
     * Maps a row position to a navigation action; any unmatched position, including the settings
     * row, falls through to else and opens settings.
     */
    fun handleClickMenuItem(position: Int) {
        dispatchAction(
            when (position) {
                MENU_ITEM_FRIENDS -> GoToFriendsScreenAction()
                MENU_ITEM_FRIEND_REQUESTS -> GoToFriendRequestsScreenAction()
                MENU_ITEM_FAVORITES -> GoToFavoritesScreenAction()
                MENU_ITEM_POKES -> GoToPokeScreenAction()
                MENU_ITEM_VISITS -> GoToVisitsScreenAction()
                MENU_ITEM_GIFTS -> GoToGiftsScreenAction()
                else -> GoToSettingsScreenAction()
            }
        )
    }

}
