package com.lorveza.linduu.presentation.main.menu.bottom

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.findNavController
import com.lorveza.linduu.R
import com.lorveza.linduu.other.MenuItem
import com.lorveza.linduu.other.MenuItemConversations
import com.lorveza.linduu.other.MenuItemMyProfile
import com.lorveza.linduu.other.MenuItemNearMe
import com.lorveza.linduu.other.MenuItemNotifications
import com.lorveza.linduu.other.MenuItemSearch
import com.lorveza.linduu.other.custom.extensions.navigate
import com.lorveza.linduu.other.custom.views.BadgeView
import com.jakewharton.rxbinding3.view.clicks
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.fragments.BaseFragment
import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.fragment_bottom_menu)
class BottomMenuFragment : BaseFragment<BottomMenuViewState, BottomMenuViewModel>() {



    /**
     * Resolved lazily, so Koin looks up the view model on first use rather than at construction;
     * provideViewModel returns this same instance.
     */
    private val viewModel by lazy { getViewModel<BottomMenuViewModel>() }


    override fun provideViewModel(): BottomMenuViewModel = viewModel

    /**
     * Each navigation branch runs only when both the wrapper and its value are non-null.
     */
    override fun reflectState(viewState: BottomMenuViewState) {

        viewState.goToNearMeScreen?.value?.let {
            findNavController().navigate(R.id.nearMeScreen, null, true, true)
        }


        viewState.goToConversationsScreen?.value?.let {
            findNavController().navigate(R.id.conversationsScreen, null, true, true)
        }

        viewState.goToSearchScreen?.value?.let {
            findNavController().navigate(R.id.searchScreen, null, true, true)
        }

        viewState.goToMyProfileScreen?.value?.let {
            findNavController().navigate(R.id.myProfileScreen, null, true, true)
        }

        viewState.goToNotificationsScreen?.value?.let {
            findNavController().navigate(R.id.notificationsScreen, null, true, true)
        }

        // The notification badge leaves out unread messages: a totalCount of 12 with
        // unreadMessages of 5 shows 7.
        viewState.unreadCounts?.let {
            val badgeView = requireView().findViewById<BadgeView>(R.id.bvNotification)
            badgeView.setCounter(it.totalCount - it.unreadMessages)
        }

        // Adds up count over all conversations, so counts of 2, 0 and 3 give a badge of 5; an
        // empty list shows 0.
        viewState.unreadConversations?.let {
            var total = 0
            it.map {conversations ->
                if (conversations.count != 0)
                    total = total.plus(conversations.count)
            }
            val badgeView = requireView().findViewById<BadgeView>(R.id.bvConversations)
            badgeView.setCounter(total)
        }

        viewState.showError?.value?.let {

        }

    }

    /**
     * Listeners are set up here because every view lookup goes through requireView(), which needs
     * the inflated view.
     */
    override fun renderView(savedInstanceState: Bundle?) {
        setupListeners()
    }

    /**
     * Each click only forwards its menu item to the view model; navigation is driven from view
     * state in reflectState.
     */
    private fun setupListeners() {
        registerDisposables(
            requireView().findViewById<AppCompatImageView>(R.id.menuItemNearMe)
                .clicks()
                .subscribe { viewModel.handleClickMenuItem(MenuItemNearMe) },

            requireView().findViewById<AppCompatImageView>(R.id.menuItemConversations)
                .clicks()
                .subscribe { viewModel.handleClickMenuItem(MenuItemConversations) },

            requireView().findViewById<AppCompatImageView>(R.id.menuItemSearch)
                .clicks()
                .subscribe { viewModel.handleClickMenuItem(MenuItemSearch) },

            requireView().findViewById<AppCompatImageView>(R.id.menuItemMyProfile)
                .clicks()
                .subscribe { viewModel.handleClickMenuItem(MenuItemMyProfile) },

            requireView().findViewById<AppCompatImageView>(R.id.menuItemNotifications)
                .clicks()
                .subscribe { viewModel.handleClickMenuItem(MenuItemNotifications) }
        )

    }

    /**
     * Clears all five items first so at most one stays selected; a null item leaves none selected.
     */
    fun selectMenuItem(menuItem: MenuItem?) {
        val views = listOf(
            requireView().findViewById<AppCompatImageView>(R.id.menuItemNearMe),
            requireView().findViewById<AppCompatImageView>(R.id.menuItemConversations),
            requireView().findViewById<AppCompatImageView>(R.id.menuItemSearch),
            requireView().findViewById<AppCompatImageView>(R.id.menuItemMyProfile),
            requireView().findViewById<AppCompatImageView>(R.id.menuItemNotifications)
        )

        for (v in views) {
            v.isSelected = false
        }

        menuItem?.let(::getViewByMenuItem)?.isSelected = true
    }

    private fun getViewByMenuItem(menuItem: MenuItem): View {
        // Any item not matched by the first four branches falls back to the notifications view.
        return when (menuItem) {
            MenuItemNearMe -> requireView().findViewById<AppCompatImageView>(R.id.menuItemNearMe)
            MenuItemConversations -> requireView().findViewById<AppCompatImageView>(R.id.menuItemConversations)
            MenuItemSearch -> requireView().findViewById<AppCompatImageView>(R.id.menuItemSearch)
            MenuItemMyProfile -> requireView().findViewById<AppCompatImageView>(R.id.menuItemMyProfile)
            else -> requireView().findViewById<AppCompatImageView>(R.id.menuItemNotifications)
        }
    }
}
