/*
 * Shows one gift's picture, name and coin cost, and sends it with the typed message to the user
 * named in the navigation argument when the button is tapped. reflectState turns each present
 * field of a view state into a loader, an error or alert dialog, or a navigation action. After a
 * successful send, confirming the dialog asks the view model for the screen named by the bundle's
 * type string. Keyboard visibility switches the host container in and out of full screen.
 */
package com.lorveza.linduu.presentation.main.gifts.sendGift

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.SendGiftDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleModel
import com.lorveza.linduu.domain.models.entities.user.GiftModel
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.fragments.ContainerWithMenu
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import kotlinx.android.synthetic.main.fragment_send_gift.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_send_gift)
class SendGiftFragment : BaseMenuFragment<SendGiftViewState, SendGiftViewModel>() {

    private val viewModel: SendGiftViewModel by viewModel()
    override fun provideViewModel(): SendGiftViewModel = viewModel
    /**
     * Assigned in onAttach, which runs before renderView and the keyboard callback read it.
     */
    private lateinit var containerWithMenu: ContainerWithMenu
    /**
     * Kept so the keyboard listener can be removed before registering again and when the view is
     * destroyed.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    /**
     * Each field is checked on its own, so one state can both close a loader and show a dialog.
     * The error, success and unsuccess branches close any open loader first so it does not stay
     * over their dialog.
     */
    override fun reflectState(viewState: SendGiftViewState) {
        viewState.showError?.value?.let {
            dismissLoader()
            drawError(it)
        }
        viewState.showLoader?.value?.let {
            drawLoader()
        }
        viewState.success?.value?.let {
            dismissLoader()
            drawSuccess(it)
        }
        viewState.unSuccess?.value?.let {
            dismissLoader()
            drawUnSuccess(it)
        }
        viewState.goToChatScreen?.value?.let { user ->
            findNavController().navigate(SendGiftFragmentDirections.actionSendGiftScreenToChatFragment(user))
        }
        viewState.goToFavoritesScreen?.value?.let {
            findNavController().navigate(SendGiftFragmentDirections.actionSendGiftScreenToFavoritesScreen())
        }
        viewState.goToFriendsScreen?.value?.let {
            findNavController().navigate(SendGiftFragmentDirections.actionSendGiftScreenToFriendsScreen())
        }
        viewState.goToUserProfileScreen?.value?.let { userId ->
            findNavController().navigate(
                SendGiftFragmentDirections.actionSendGiftScreenToUserProfileFragment(
                    UserDataModel(userId)
                )
            )
        }
        // The incoming and outgoing poke requests go to the same destination, as do the two visit
        // requests below, and no direction is passed along.
        viewState.goToIncomingPokesScreen?.value?.let {
            findNavController().navigate(SendGiftFragmentDirections.actionSendGiftScreenToPokeScreen())
        }
        viewState.goToOutgoingPokesScreen?.value?.let {
            findNavController().navigate(SendGiftFragmentDirections.actionSendGiftScreenToPokeScreen())
        }
        viewState.goToIncomingVisitsScreen?.value?.let {
            findNavController().navigate(SendGiftFragmentDirections.actionSendGiftScreenToVisitFragment())
        }
        viewState.goToOutgoingVisitsScreen?.value?.let {
            findNavController().navigate(SendGiftFragmentDirections.actionSendGiftScreenToVisitFragment())
        }
    }

    /**
     * Any code other than -2 shows nothing, so the screen only loses its loader.
     */
    private fun drawUnSuccess(errorCode: Int) {
        // -2: not enough coins to send the gift
        if (errorCode == -2)
            requireContext().showAlertDialog(getString(R.string.ErrorNotEnoughCoins))
    }

    /**
     * The type string in the result picks the next screen, and only after the user confirms the
     * dialog. For example, "USER_PROFILE_SCREEN" calls userProfileScreenRequested with the
     * bundle's userId. A type matching none of the listed strings just closes the dialog.
     */
    private fun drawSuccess(giftBundleDataModel: GiftBundleDataModel) {
        requireContext().showAlertDialog(getString(R.string.gift_sent_text)) { _, _ ->
            when (giftBundleDataModel.type) {
                "CHAT_SCREEN" -> viewModel.chatScreenRequested(
                    UserDataModel(
                        userId = giftBundleDataModel.userId, userName = giftBundleDataModel.userName
                    )
                )
                "FRIENDS_SCREEN" -> viewModel.friendsScreenRequested()
                "FAVORITES_SCREEN" -> viewModel.favoritesScreenRequested()
                "USER_PROFILE_SCREEN" -> viewModel.userProfileScreenRequested(giftBundleDataModel.userId)
                "INCOMING_VISIT_SCREEN" -> viewModel.incomingVisitsScreenRequested()
                "OUTGOING_VISIT_SCREEN" -> viewModel.outgoingVisitsScreenRequested()
                "INCOMING_POKES_SCREEN" -> viewModel.incomingPokesScreenRequested()
                "OUTGOING_POKES_SCREEN" -> viewModel.outgoingPokesScreenRequested()
            }
        }
    }

    private fun drawLoader() {
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(error: Throwable) {
        requireContext().showErrorMessage(error)
    }

    private fun setupOnClickListeners(giftBundleModel: GiftBundleModel) {
        // etMessage is read at tap time, so edits made after the screen opens are included. The
        // user id, gift id, type and name come from the navigation argument.
        btnSendGift.setOnClickListener {
            viewModel.sendGift(
                SendGiftDataModel(
                    giftBundleModel.userId,
                    giftBundleModel.model.id,
                    etMessage.text.toString(),
                    giftBundleModel.type,
                    giftBundleModel.userName
                )
            )
        }
        // Go full screen while the keyboard is shown
        keyboardUnregistrar?.unregister()
        // Unregistering first stops a repeated call from leaving two listeners that both toggle
        // full screen. The callback gets true while the keyboard is open.
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
            requireActivity()
        ) {
            containerWithMenu.setFullScreen(it)
        }
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        // fromBundle throws if the gift bundle is missing or null, so no view is filled without
        // it.
        val args = SendGiftFragmentArgs.fromBundle(requireArguments())
        setupData(args.giftBundleModel.model)
        setupOnClickListeners(args.giftBundleModel)
    }

    private fun setupData(giftModel: GiftModel) {
        // The gift's image path is appended directly to the base_url string resource.
        ivGiftImage.setImageURI(getString(R.string.base_url) + giftModel.image)
        titledRecycler.setTitle(giftModel.name)
        tvCoins.text = giftModel.cost.toString()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host does not implement ContainerWithMenu.
        containerWithMenu = context as ContainerWithMenu
    }

    override fun onDestroyView() {
        // The listener is removed before the view goes away so its callback no longer fires for a
        // destroyed view.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

}
