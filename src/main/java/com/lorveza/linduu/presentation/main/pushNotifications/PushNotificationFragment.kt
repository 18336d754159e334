/*
 * Shows six push notification rows and redraws their checks from the view model's state.
 * setupRecyclerView adds the rows in a fixed order, and getItemByPushId depends on that order by
 * index. Row clicks go to the view model, and each list state that comes back rebuilds the checks.
 * Error and loader states drive dialogs through registerDialog and dismissAndClearDialogs.
 */
package com.lorveza.linduu.presentation.main.pushNotifications

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.constants.SETTING_PUSH_FRIEND_REQUESTS
import com.lorveza.linduu.constants.SETTING_PUSH_GIFTS
import com.lorveza.linduu.constants.SETTING_PUSH_POKES
import com.lorveza.linduu.constants.SETTING_PUSH_SYSTEM_MESSAGES
import com.lorveza.linduu.constants.SETTING_PUSH_VISITORS
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.lorveza.linduu.other.items.PushNotificationItem
import com.lorveza.linduu.other.items.PushNotificationItemDataModel
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.fragment_push_notifications)
class PushNotificationFragment : BaseMenuFragment<PushNotificationViewState, PushNotificationViewModel>() {

    /**
     * Koin resolves this on first use, so provideViewModel and the click hook share one instance.
     */
    private val viewModel: PushNotificationViewModel by lazy { getViewModel<PushNotificationViewModel>() }
    /**
     * Holds the six rows for the life of the fragment, and reflectState changes their models in
     * place.
     */
    private val adapter = FastItemAdapter<PushNotificationItem>()

    override fun provideViewModel(): PushNotificationViewModel = viewModel

    override fun reflectState(viewState: PushNotificationViewState) {
        // Rebuilds the checks from scratch: rows 1–5 are cleared, the listed ids are checked, and
        // then row 0 mirrors the rest. For the ids [visitors, gifts], rows 1 and 2 end checked and
        // row 0 ends unchecked.
        viewState.list?.value?.let {
            dismissLoader()

            adapter.adapterItems.drop(1).forEach {
                it.model.isChecked = false
            }

            it.forEach { pushType ->
                getItemByPushId(pushType)?.model?.isChecked = true
            }

            // Row 0 is the all-types row, and indexing it requires that setupRecyclerView has
            // added the rows before any state arrives.
            adapter.adapterItems[0].model.isChecked = isAllChecked()

            adapter.notifyAdapterDataSetChanged()
        }

        viewState.showError?.value?.let {
            dismissLoader()
            drawError(it)
        }

        // This runs last, so a state that carries both a list and a loader leaves the loader
        // showing.
        viewState.showLoader?.value?.let {
            drawLoader()
        }
    }

    // Maps a push type id to its row in the list
    private fun getItemByPushId(pushType: Int): PushNotificationItem? {
        // The indices follow the order in getPushNotificationsItem, and an id that matches no
        // constant returns null, which the caller skips.
        return when (pushType) {
            SETTING_PUSH_SYSTEM_MESSAGES -> adapter.adapterItems[5]
            SETTING_PUSH_GIFTS -> adapter.adapterItems[2]
            SETTING_PUSH_FRIEND_REQUESTS -> adapter.adapterItems[4]
            SETTING_PUSH_VISITORS -> adapter.adapterItems[1]
            SETTING_PUSH_POKES -> adapter.adapterItems[3]
            else -> null
        }
    }

    /**
     * Skips row 0, so the result is true only when rows 1–5 are all checked.
     */
    private fun isAllChecked(): Boolean {
        return adapter.adapterItems.drop(1).all { it.model.isChecked }
    }

    private fun drawError(throwable: Throwable) {
        requireContext().showErrorMessage(throwable)
    }

    private fun drawLoader() {
        registerDialog(Loader.show(requireContext()))
    }

    /**
     * Closes every dialog registered through registerDialog, not only the loader.
     */
    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Called from renderView, and the double-bang throws if view is null at that point.
        view!!.findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.layoutManager = LinearLayoutManager(context)
        view!!.findViewById<TitledRecyclerView>(R.id.titledRecycler).recyclerView.adapter = adapter
        adapter.set(getPushNotificationsItem().map { PushNotificationItem(it) })

        // Forwards the tapped row's position and checked flag, and the checks are then rewritten
        // from the list state that the view model returns.
        adapter.addEventHook(PushNotificationItem.PushNotificationItemClickEvent { position, model ->
            viewModel.handleClickItem(position, model.isChecked)
        })
    }

    private fun getPushNotificationsItem(): List<PushNotificationItemDataModel> {
        return listOf(
            PushNotificationItemDataModel(R.drawable.ic_push_notifications_check, R.string.push_notification_screen_check, false),
            PushNotificationItemDataModel(R.drawable.ic_push_notifications_eye, R.string.push_notification_screen_visitors, false),
            PushNotificationItemDataModel(R.drawable.ic_push_notifications_gift, R.string.push_notification_screen_gift, false),
            PushNotificationItemDataModel(R.drawable.ic_push_notifications_finger, R.string.push_notification_screen_pokes, false),
            PushNotificationItemDataModel(R.drawable.ic_push_notifications_user, R.string.push_notification_screen_friend_request, false),
            PushNotificationItemDataModel(R.drawable.ic_push_notifications_system, R.string.push_notification_screen_system, false)
        )
    }
}
