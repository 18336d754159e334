/*
 * Shows the settings menu as a list and turns taps into navigation by a round trip through the
 * view model. renderView fills the list from settingsItemActions and installs a click hook that
 * maps the tapped position to a SettingsViewModel request. reflectState later receives the state
 * and navigates for each navigation field whose wrapper holds a value. Each goTo method only calls
 * the navigation controller with a fixed destination, and only the terms screen takes an argument.
 */
package com.lorveza.linduu.presentation.main.settings

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.constants.QUESTIONS_AND_ANSWERS
import com.lorveza.linduu.constants.SETTINGS_BLOCKED_USERS
import com.lorveza.linduu.constants.SETTINGS_MY_ACCOUNT
import com.lorveza.linduu.constants.SETTINGS_NOTIFICATION
import com.lorveza.linduu.constants.SETTINGS_PROVIDERS
import com.lorveza.linduu.constants.SETTINGS_QUESTIONS_AND_ANSWERS
import com.lorveza.linduu.constants.SETTINGS_SHAKE
import com.lorveza.linduu.constants.SETTINGS_STATIC_TEXT
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.SettingActionItem
import com.lorveza.linduu.other.items.SettingItemDataModel
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.fragment_settings)
class SettingsFragment : BaseMenuFragment<SettingsViewState, SettingsViewModel>() {

    /**
     * Resolved through Koin on first use. The same instance is handed to the base class by
     * provideViewModel and used by the click hook.
     */
    private val viewModel by lazy { getViewModel<SettingsViewModel>() }

    /**
     * Created with the fragment but filled only in setupRecyclerActions.
     */
    private val actionsAdapter = FastItemAdapter<SettingActionItem>()

    override fun provideViewModel(): SettingsViewModel {
        return viewModel
    }

    /**
     * Checks the fields in a fixed order, so if several hold a value in one state, every matching
     * screen is navigated to in turn. A null field or an empty wrapper skips its screen.
     */
    override fun reflectState(viewState: SettingsViewState) {
        viewState.goToNotificationsScreen?.value?.let { goToNotificationsScreen() }
        viewState.goToProvidersScreen?.value?.let { goToProvidersScreen() }
        viewState.goToStaticTextScreen?.value?.let { goToStaticTextScreen() }
        // The wrapped value is passed on as the terms screen's type argument, for example
        // QUESTIONS_AND_ANSWERS from the menu tap.
        viewState.goToTermsAndConditionsScreen?.value?.let { goToTermsAndConditionsScreen(it) }
        viewState.goToMyAccountScreen?.value?.let { goToMyAccountScreen() }
        viewState.goToShakeScreen?.value?.let { goToShakeScreen() }
        viewState.goToBlockedProfilesScreen?.value?.let { goToBlockedProfilesScreen() }
    }

    private fun goToBlockedProfilesScreen() {
        findNavController().navigate(R.id.blockedUsersFragment)
    }

    private fun goToShakeScreen() {
        findNavController().navigate(R.id.shakeFragment)
    }

    private fun goToMyAccountScreen() {
        findNavController().navigate(R.id.myAccountFragment)
    }

    private fun goToTermsAndConditionsScreen(type: Int) {
        findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentToTermsAndConditionsFragment(type))
    }

    private fun goToStaticTextScreen() {
        findNavController().navigate(R.id.staticTextFragment)
    }

    private fun goToProvidersScreen() {
        findNavController().navigate(R.id.providersFragment)
    }

    private fun goToNotificationsScreen() {
        findNavController().navigate(R.id.pushNotificationFragment)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)

        setupRecyclerActions()
    }

    /**
     * requireView throws if the view is gone, so this runs only from renderView.
     */
    private fun setupRecyclerActions() {
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.adapter = actionsAdapter
        actionsAdapter.set(settingsItemActions.map { SettingActionItem(it) })
        // The hook gets the adapter position, so each SETTINGS_ constant must equal the index of
        // its entry in settingsItemActions. A position matching no branch does nothing.
        actionsAdapter.addEventHook(SettingActionItem.SettingActionItemClickEvent { position, _ ->
            when (position) {
                SETTINGS_NOTIFICATION -> viewModel.notificationRequested()
                SETTINGS_PROVIDERS -> viewModel.providersRequested()
                SETTINGS_STATIC_TEXT -> viewModel.staticTextRequested()
                SETTINGS_QUESTIONS_AND_ANSWERS -> viewModel.termsAndConditionsRequested(QUESTIONS_AND_ANSWERS)
                SETTINGS_MY_ACCOUNT -> viewModel.myAccountRequested()
                SETTINGS_SHAKE -> viewModel.shakeRequested()
                SETTINGS_BLOCKED_USERS -> viewModel.blockedUserRequested()
            }
        })
    }

    /**
     * A getter, so each read builds a new list. Its order sets the on-screen order that the
     * position checks in the click hook rely on.
     */
    private val settingsItemActions get() = listOf(
        SettingItemDataModel(R.drawable.ic_settings_notifications, R.string.fragment_settings_notifications),
        SettingItemDataModel(R.drawable.ic_settings_coins, R.string.fragment_settings_coins),
        SettingItemDataModel(R.drawable.ic_settings_agb, R.string.fragment_settings_agb),
        SettingItemDataModel(R.drawable.ic_settings_hilfe, R.string.fragment_settings_help),
        SettingItemDataModel(R.drawable.ic_settings_mein_konto, R.string.fragment_settings_my_account),
        SettingItemDataModel(R.drawable.ic_settings_schuttelfunktion, R.string.fragment_settings_shaking),
        SettingItemDataModel(R.drawable.ic_block_user, R.string.fragment_settings_blocked_users)
    )
}
