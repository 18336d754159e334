/*
 * Shows a slide-out drawer menu with the current user's name, age, country, coins and avatar, plus
 * a fixed list of menu actions, and turns state from SlideMenuViewModel into screen navigation.
 * Clicks on the coins card, the avatar or a list row are forwarded to the view model, which
 * dispatches an action. The resulting SlideMenuViewState comes back through reflectState, where
 * each non-null go-to field triggers one navigate call. The drawer host is captured in onAttach
 * and used to close the drawer before navigating.
 */
package com.lorveza.linduu.presentation.main.menu.slide

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.extensions.navigate
import com.lorveza.linduu.other.interfaces.ContainerWithDrawer
import com.lorveza.linduu.other.items.SlideMenuActionItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.fragments.BaseFragment
import kotlinx.android.synthetic.main.fragment_slide_menu.*
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_slide_menu)
class SlideMenuFragment : BaseFragment<SlideMenuViewState, SlideMenuViewModel>() {

    /**
     * Set in onAttach, which runs before renderView installs the click listeners that use it.
     */
    private lateinit var containerWithDrawer: ContainerWithDrawer

    private val viewModel by viewModel<SlideMenuViewModel>()

    /**
     * Kept as a field, so it outlives a recreated view; that is why setupRecyclerActions clears it
     * before refilling.
     */
    private val actionsAdapter = FastItemAdapter<SlideMenuActionItem>()

    override fun provideViewModel(): SlideMenuViewModel = viewModel

    /**
     * Checks every field independently, so several non-null fields in one state produce several
     * actions in the written order.
     */
    override fun reflectState(viewState: SlideMenuViewState): Unit = with(viewState) {

        user?.value?.let(::drawUserData)
        showError?.value?.let(::drawError)

        goToFriendsScreen?.value?.let {
            findNavController().navigate(R.id.friendsScreen, null, false, true)
        }
        goToFriendRequestsScreen?.value?.let {
            findNavController().navigate(R.id.friendRequestsScreen, null, false, true)
        }
        goToFavoritesScreen?.value?.let {
            findNavController().navigate(R.id.favoritesScreen, null, false, true)
        }
        goToPokeScreen?.value?.let {
            findNavController().navigate(R.id.pokeScreen, null, false, true)
        }
        goToGiftsScreen?.value?.let {
            findNavController().navigate(R.id.giftsScreen, null, false, true)
        }
        goToSettingsScreen?.value?.let {
            findNavController().navigate(R.id.settingsFragment, null, false, true)
        }

        goToProvidersScreen?.value?.let {
            findNavController().navigate(R.id.providersFragment, null, false, true)
        }

        goToVisitsScreen?.value?.let {
            findNavController().navigate(R.id.visitFragment, null, false, true)
        }

        // Only this route closes the drawer here, because the avatar click that leads to it does
        // not close the drawer itself; it also passes true as the third navigate argument where
        // the others pass false.
        goToMyProfileScreen?.value?.let {
            containerWithDrawer.closeDrawer()
            findNavController().navigate(R.id.myProfileScreen, null, true, true)
        }
    }

    /**
     * Fills the header views from the user model; the coins count is inserted as a string into the
     * user_coins_template resource.
     */
    private fun drawUserData(userModel: UserModel) {
        val baseUrl = getString(R.string.base_url)
        tvUserName.text = userModel.username
        tvAge.text = userModel.age.toString()
        tvCountry.text = userModel.countryName
        tvCoinsTitle.text = getString(R.string.user_coins_template, userModel.coins.toString())

        // With no images, a placeholder is chosen by gender; any gender other than "m" or "w"
        // leaves the avatar unchanged.
        if (userModel.images.isNullOrEmpty()) {
            when (userModel.gender) {
                "m" -> ivAvatar.setActualImageResource(R.drawable.male_placeholder)
                "w" -> ivAvatar.setActualImageResource(R.drawable.female_placeholder)
            }
        } else
            ivAvatar.setImageURI("$baseUrl${userModel.images?.get(0)?.path}")
    }

    private fun drawError(throwable: Throwable) {}

    override fun renderView(savedInstanceState: Bundle?) {
        setupRecyclerActions()
        setupListeners()
    }

    private fun setupListeners(){
        cvCoins.setOnClickListener {
            containerWithDrawer.closeDrawer()
            viewModel.providersScreenRequested()
        }
        ivAvatar.setOnClickListener {
            viewModel.myProfileScreenRequested()
        }
    }

    /**
     * Order matters for clicks: the row position is passed as is to handleClickMenuItem, so this
     * list must stay in step with the MENU_ITEM_* constants.
     */
    private fun setupRecyclerActions() {
        recyclerActions.layoutManager = LinearLayoutManager(context)
        recyclerActions.adapter = actionsAdapter
        actionsAdapter.clear()
        actionsAdapter.add(getSlideMenuActions().map { SlideMenuActionItem(it) })
        // Closes the drawer before dispatching, then returns true to mark the click as handled.
        actionsAdapter.onClickListener = { _, _, _, position ->
            containerWithDrawer.closeDrawer()
            viewModel.handleClickMenuItem(position)
            true
        }
    }

    /**
     * Row order here is what handleClickMenuItem relies on; inserting or reordering an entry
     * changes which screen each row opens, and any row whose position matches no constant opens
     * settings.
     */
    private fun getSlideMenuActions(): List<ActionItemDataModel> {
        return listOf(
            ActionItemDataModel(
                R.drawable.ic_friends_square, R.string.fragment_slide_menu_friends
            ),
            ActionItemDataModel(
                R.drawable.ic_friends_request_square, R.string.fragment_slide_menu_friends_request
            ),
            ActionItemDataModel(
                R.drawable.ic_favorites_square, R.string.fragment_slide_menu_favorites
            ),
            ActionItemDataModel(
                R.drawable.ic_poke_square, R.string.fragment_slide_menu_poke
            ),
            ActionItemDataModel(
                R.drawable.ic_visit_square, R.string.fragment_slide_menu_visits
            ),
            ActionItemDataModel(
                R.drawable.ic_gift_square, R.string.fragment_slide_menu_gifts
            ),
            ActionItemDataModel(
                R.drawable.ic_settings_square, R.string.fragment_slide_menu_settings
            )
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host Activity does not implement ContainerWithDrawer.
        containerWithDrawer = context as ContainerWithDrawer
    }
}
