/*
 * Shows the account menu of logout, change password and delete account as a list, and sends the
 * user's choices to MyAccountViewModel. Logout and account deletion first ask for confirmation in
 * a yes/no dialog. The view model answers by publishing view state, and reflectState turns that
 * state into screen changes: navigation, a loader, an error message, or leaving the session. Both
 * logout and deletion end in startAuthActivity, which clears notifications and replaces this
 * activity with AuthActivity.
 */
package com.lorveza.linduu.presentation.main.account

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.constants.MY_ACCOUNT_CHANGE_PASSWORD
import com.lorveza.linduu.constants.MY_ACCOUNT_DELETE_ACCOUNT
import com.lorveza.linduu.constants.MY_ACCOUNT_LOGOUT
import com.lorveza.linduu.other.custom.dialogs.CustomAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.MyAccountItem
import com.lorveza.linduu.other.items.MyAccountItemDataModel
import com.lorveza.linduu.presentation.auth.AuthActivity
import com.facebook.appevents.AppEventsLogger
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_my_account)
class MyAccountFragment : BaseMenuFragment<MyAccountViewState, MyAccountViewModel>() {

    private val viewModel by viewModel<MyAccountViewModel>()

    /**
     * The adapter is kept in a field so the recycler, its items and its click hook all share the
     * same instance.
     */
    private val actionsAdapter = FastItemAdapter<MyAccountItem>()

    override fun provideViewModel(): MyAccountViewModel = viewModel

    /**
     * Each state field is acted on only when it and its value are non-null, in this order:
     * navigation, logout, deletion, error, loader.
     */
    override fun reflectState(viewState: MyAccountViewState) {
        viewState.run {
            goToChangePasswordScreen?.value?.let { goToChangePasswordScreen() }
            logout?.value?.let { logout() }
            deleteAccount?.value?.let { deleteAccount() }
            // The loader is dismissed before the error is shown, so a loader opened by an earlier
            // ShowLoaderAction does not stay on top of the message.
            showError?.value?.let {
                dismissLoader()
                drawError(it)
            }
            showLoader?.value?.let { drawLoader() }
        }
    }

    /**
     * Runs after the view model reports a successful logout. It records an analytics event, clears
     * one stored preference and returns to the auth screen.
     */
    private fun logout() {
        val logger = AppEventsLogger.newLogger(requireContext())
        val logoutEvent = "dc_user_logged_out"
        logger.logEvent(logoutEvent)
        // Only the "SWITCHER_STATE" key is removed. Other entries in that preferences file are
        // kept, and apply() writes the change in the background.
        requireContext().getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE).edit().remove("SWITCHER_STATE").apply()
        startAuthActivity()
    }

    /**
     * Runs after deletion succeeds. The dialog has one button and no close button, and its click
     * listener leads to the auth screen.
     */
    private fun deleteAccount(){
        CustomAlertDialog.Builder(requireContext())
                .title(getString(R.string.delete_account_confirm_title))
                .description(getString(R.string.delete_account_confirm_desc))
                .buttonText(getString(R.string.alert_dialog_btn_success_text), "", "")
                .onClickListener { startAuthActivity() }
                .hasCloseBtn(false)
                .show()
    }

    /**
     * All of the app's posted notifications are cancelled so none remain after the session ends.
     */
    private fun startAuthActivity(){
        (requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        val authActivityIntent = Intent(requireContext(), AuthActivity::class.java)
        // The host activity is finished and AuthActivity is then started from this fragment, so
        // back navigation does not return to the menu.
        requireActivity().finish()
        startActivity(authActivityIntent)
    }

    /**
     * The loader is registered so that dismissAndClearDialogs can close it later.
     */
    private fun drawLoader() = registerDialog(Loader.show(requireContext()))

    private fun dismissLoader() = dismissAndClearDialogs()

    private fun drawError(throwable: Throwable) = requireContext().showErrorMessage(throwable)

    private fun goToChangePasswordScreen() = findNavController().navigate(R.id.changePasswordFragment)

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        setupRecycler()
    }

    private fun setupRecycler() {
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.adapter = actionsAdapter
        // One list item is created per entry of myAccountItemActions, in the same order.
        actionsAdapter.set(myAccountItemActions.map { MyAccountItem(it) })
        // Clicks are matched by position against the MY_ACCOUNT_* constants, so those constants
        // must follow the order of myAccountItemActions. A position that matches none of them does
        // nothing.
        actionsAdapter.addEventHook(MyAccountItem.MyAccountItemClickEvent { position, _ ->
            when(position){
                MY_ACCOUNT_LOGOUT -> drawLogoutDialog()
                // Changing the password needs no confirmation and goes straight to the view model.
                MY_ACCOUNT_CHANGE_PASSWORD -> viewModel.changePasswordRequested()
                MY_ACCOUNT_DELETE_ACCOUNT -> drawDeleteAccountDialog()
            }
        })
    }

    private fun drawDeleteAccountDialog() {
        CustomAlertDialog.Builder(requireContext())
                .title(getString(R.string.my_account_delete_account_title))
                .description(getString(R.string.delete_account_dialog_desc_text))
                .buttonText("", getString(R.string.common_yes), getString(R.string.common_no))
                .onClickListener { viewModel.deleteAccount() }
                .show()
    }

    private fun drawLogoutDialog() {
        CustomAlertDialog.Builder(requireContext())
                .title(getString(R.string.my_account_logout_title))
                .description(getString(R.string.logout_account_dialog_title))
                .buttonText("", getString(R.string.common_yes), getString(R.string.common_no))
                .onClickListener { viewModel.logout() }
                .show()
    }

    /**
     * A getter, so a new list is built on every read. Its order sets the item positions used in
     * setupRecycler.
     */
    private val myAccountItemActions: List<MyAccountItemDataModel>
        get() = listOf(
                MyAccountItemDataModel(R.drawable.ic_logout, R.string.my_account_logout_title),
                MyAccountItemDataModel(R.drawable.ic_change_passwort, R.string.my_account_change_password_title),
                MyAccountItemDataModel(R.drawable.ic_delete_account, R.string.my_account_delete_account_title)
        )
}
