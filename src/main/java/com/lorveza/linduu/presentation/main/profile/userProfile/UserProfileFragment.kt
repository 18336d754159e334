/*
 * Shows another user's full profile and turns view-model state into screen updates, dialogs,
 * navigation and analytics events. renderView asks the view model for the profile, wires the click
 * listeners and starts shake detection. Each state then passes through reflectState, which caches
 * the profile and the current user's model. The click listeners and the action popup read those
 * cached models, so they do nothing until a profile has arrived. The shake detector runs between
 * onStart and onStop, and each detected shake becomes a shaking request unless the stored switcher
 * preference is off.
 */
package com.lorveza.linduu.presentation.main.profile.userProfile

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.HorizontalScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.AddFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteFriendDataModel
import com.lorveza.linduu.domain.models.dataModels.UnBlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.FullProfileModel
import com.lorveza.linduu.domain.models.entities.user.GiftBundleDataModel
import com.lorveza.linduu.domain.models.entities.user.ImagesItem
import com.lorveza.linduu.domain.models.entities.user.ReportUserModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.extensions.getNavOptions
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.CustomChipView
import com.lorveza.linduu.other.custom.views.CustomUserInfoView
import com.lorveza.linduu.presentation.main.profile.gallery.GalleryPagerAdapter
import com.facebook.appevents.AppEventsLogger
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.tabs.TabLayout
import com.squareup.seismic.ShakeDetector
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible
import com.bravodex.mvvm.dialogs.Loader
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Line limit given to the about-me text when "show more" is tapped; before that the layout's own
 * limit applies.
 */
private const val ABOUT_ME_MAX_LINES_SIZE = 69

/**
 * Wait in milliseconds after the first step of the shake animation before it grows and shrinks the
 * image.
 */
const val SHAKE_ANIM_DELAY = 1200L
/**
 * Length in milliseconds of each of the three scale steps in startShakeAnimation, and also the gap
 * between the last two.
 */
const val SHAKE_ANIM_DURATION = 150L

@LayoutResId(R.layout.fragment_user_profile)
class UserProfileFragment : BaseMenuFragment<UserProfileViewState, UserProfileViewModel>(),
    ShakeDetector.Listener {

    /**
     * Built on first use through Koin; provideViewModel hands the base class this same instance,
     * so the fragment and the base class share one view model.
     */
    private val profileViewModel by lazy { getViewModel<UserProfileViewModel>() }

    override fun provideViewModel() = profileViewModel

    override fun isFullScreen(): Boolean = true

    /**
     * The base menu fragment gets vBackClickArea as the view that acts as the home button.
     */
    override fun getHomeButtonView(): View? = requireView().findViewById(R.id.vBackClickArea)

    /**
     * Latest profile from the view state. The favorite, message and more-actions listeners read it
     * and do nothing while it is null.
     */
    private var fullProfileModel: FullProfileModel? = null
    /**
     * Latest model of the current user. getFriendsActions reads its free pokes and config to put
     * costs on the popup entries.
     */
    private var userModel: UserModel? = null


    /**
     * Fields read through value are one-shot events; fullProfileModel and userModel are read
     * directly and handled on every state that carries them. The order matters: the loader is
     * opened before the profile branch decides whether to close it, and an error closes the loader
     * before its message is shown.
     */
    override fun reflectState(viewState: UserProfileViewState) {

        // consumed without drawing anything
        viewState.startAnim?.value?.let { }

        // True only when this state opened the loader, so that the profile branch below keeps it
        // open.
        val loaderShown = viewState.showLoader?.value?.let { drawLoader() } != null

        viewState.showError?.value?.let {
            dismissLoader()
            drawError(it)
        }

        // Every state that carries a profile also closes the loader, unless that same state opened
        // it, and redraws the whole screen.
        // This is why drawUserData has to be safe to run more than once.
        viewState.fullProfileModel?.let { userProfile ->
            if (!loaderShown) dismissLoader()
            fullProfileModel = userProfile
            drawUserData(userProfile)
        }

        viewState.pokeSuccess?.value?.let {
            dismissLoader()
            drawPokeSuccess()
        }

        viewState.unSuccess?.value?.let {
            dismissLoader()
            drawUnSuccess(it)
        }

        // Only cached here, with nothing redrawn; its values are used the next time the
        // more-actions popup is built.
        viewState.userModel?.let {
            userModel = it
        }

        viewState.friendshipIsPendingError?.value?.let {
            dismissLoader()
            requireContext().showAlertDialog(getString(R.string.ErrorFriendshipIsPending))
        }

        viewState.notEnoughCoinsError?.value?.let {
            dismissLoader()
            requireContext().showAlertDialog(getString(R.string.ErrorNotEnoughCoins))
        }

        // Navigation events do not touch the loader.
        viewState.goToChatScreenState?.value?.let {
            goToChatScreen(it)
        }
        viewState.goToGiftCategoriesScreenState?.value?.let {
            goToGiftCategoriesScreen(it)
        }
        viewState.goToReportUserScreenState?.value?.let {
            goToReportUserScreen(it)
        }

        // Logs the analytics event only and leaves the loader as it is.
        viewState.friendRequestSuccess?.value?.let {
            AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_send_friend_request")
        }

        viewState.shakingRequestSuccess?.value?.let {
            dismissLoader()
            AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_shake_to_land")
        }

        viewState.drawNewUserScreen?.value?.let {
            dismissLoader()
            drawNewUserScreen(it)
        }
    }

    /**
     * Pops this screen before navigating to the same destination, so the new user's profile
     * replaces the current one and the two do not stack up.
     */
    private fun drawNewUserScreen(model: UserDataModel) {
        findNavController().popBackStack()
        findNavController().navigate(
            R.id.userProfileFragment,
            UserProfileFragmentArgs(model).toBundle(),
            getNavOptions()
        )
    }

    /**
     * Passes on a new ReportUserModel that copies only the user id and user name from the event.
     */
    private fun goToReportUserScreen(model: ReportUserModel) {
        findNavController().navigate(
            UserProfileFragmentDirections
                .actionUserProfileFragmentToReportUserFragment(
                    ReportUserModel(
                        userId = model.userId,
                        userName = model.userName
                    )
                )
        )
    }

    private fun goToGiftCategoriesScreen(model: GiftBundleDataModel) {
        findNavController().navigate(
            UserProfileFragmentDirections.actionUserProfileFragmentToGiftCategoriesScreen(model)
        )
    }

    private fun goToChatScreen(model: UserDataModel) {
        findNavController().navigate(
            UserProfileFragmentDirections.actionUserProfileFragmentToChatFragment(model)
        )
    }

    /**
     * Only non-null fields change their views, so a later profile with a missing field leaves the
     * old value on screen. If the image list is empty, the pager is hidden and a placeholder is
     * picked by gender: "m" and "w" choose an image, and any other gender keeps the layout's
     * image. Interest chips are tagged with their interest and added only when no view with an
     * equal tag exists, so running this again adds no duplicates, and chips are never removed.
     */
    private fun drawUserData(model: FullProfileModel) {
        showIndicator(model)
        model.flirttext?.let {
            requireView().findViewById<AppCompatTextView>(R.id.tvAboutMeContent).text = it
        }
        model.images?.let { images ->
            if (images.isEmpty()) {
                requireView().findViewById<ViewPager>(R.id.pager_images).visibility =
                    View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.ivPlaceholder).visible()
                model.gender?.let {
                    when (it) {
                        "m" -> {
                            requireView().findViewById<AppCompatImageView>(R.id.ivPlaceholder)
                                .setImageResource(R.drawable.male_placeholder)
                        }
                        "w" -> {
                            requireView().findViewById<AppCompatImageView>(R.id.ivPlaceholder)
                                .setImageResource(R.drawable.female_placeholder)
                        }
                    }
                }
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.ivPlaceholder).gone()
                updateImagesInViewPager(images)
            }
        }
        model.username?.let {
            requireView().findViewById<AppCompatTextView>(R.id.tvUserName).text = it
        }
        model.age?.let {
            requireView().findViewById<AppCompatTextView>(R.id.tvAge).text =
                getString(R.string.user_profile_age_text, it.toString())
        }
        model.searches?.let {
            // Any value other than "m" or "w" shows the text for both.
            val stringResult = when (it) {
                "m" -> getString(R.string.user_male_text)
                "w" -> getString(R.string.user_female_text)
                else -> getString(R.string.user_both_text)
            }
            requireView().findViewById<CustomUserInfoView>(R.id.cuiSearchingFor).setContent(
                stringResult
            )
        }
        model.interests?.let { interests ->
            for (interest in interests) {
                if (requireView().findViewById<FlexboxLayout>(R.id.listInterests)
                        .findViewWithTag<View>(interest) == null
                ) {
                    requireView().findViewById<FlexboxLayout>(R.id.listInterests)
                        .addView(CustomChipView(requireContext(), interest.text).apply {
                            tag = interest
                        })
                }
            }
        }
        model.searching?.let {
            requireView().findViewById<CustomUserInfoView>(R.id.cuiLookingFor)
                .setContent(it.text)
        }
        model.maritalStatus?.let {
            requireView().findViewById<CustomUserInfoView>(R.id.cuiRelationShip)
                .setContent(it.text)
        }
        model.location?.let {
            requireView().findViewById<CustomUserInfoView>(R.id.cuiLocation)
                .setContent(it.place)
        }
        model.gender?.let {
            when (it) {
                "m" -> {
                    requireView().findViewById<AppCompatImageView>(R.id.ivGender)
                        .setImageResource(R.drawable.ic_gender_men)
                }
                "w" -> {
                    requireView().findViewById<AppCompatImageView>(R.id.ivGender)
                        .setImageResource(R.drawable.ic_gender_woman)
                }
            }
        }

        // Set on every redraw, so a new profile state undoes any local toggle made by the favorite
        // click listener.
        requireView().findViewById<AppCompatImageView>(R.id.ivFavorite).apply {
            isSelected = model.isFavorite
        }
        // The show-more link appears only when the about-me text is longer than 100 characters.
        // For example, a 150-character text shows the group and the link, a 40-character text
        // shows the group without the link, and null or empty text hides both.
        if (model.flirttext.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.groupAboutMe).gone()
            requireView().findViewById<AppCompatTextView>(R.id.tvShowMore).gone()
        } else {
            if (model.flirttext!!.length > 100) {
                requireView().findViewById<AppCompatTextView>(R.id.tvShowMore).visible()
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tvShowMore).gone()
            }
            requireView().findViewById<Group>(R.id.groupAboutMe).visible()
        }

        // Unlike the chips, this group is hidden when the list is null or empty.
        if (model.interests.isNullOrEmpty()) {
            requireView().findViewById<Group>(R.id.groupInterests).gone()
        } else {
            requireView().findViewById<Group>(R.id.groupInterests).visible()
        }
    }

    /**
     * The adapter and the image list it was built from, kept so that a redraw with equal images
     * can keep the current pager pages.
     */
    private var pageAdapter: GalleryPagerAdapter? = null
    private var pagerImages: List<ImagesItem>? = null

    private fun updateImagesInViewPager(images: List<ImagesItem>) {
        // A new adapter is built when the images change or the pager has not got it yet. It uses
        // childFragmentManager so the page fragments belong to this fragment.
        val pager = requireView().findViewById<ViewPager>(R.id.pager_images)
        // Equal lists are compared with equals, so a new list with the same items still counts as
        // unchanged while the pager keeps this adapter.
        if (pager.adapter != null && pager.adapter === pageAdapter && images == pagerImages) return
        pagerImages = images
        pageAdapter = GalleryPagerAdapter(
            childFragmentManager,
            images,
            "USER_PROFILE_ADAPTER"
        )
        requireView().findViewById<ViewPager>(R.id.pager_images).apply {
            adapter = pageAdapter
        }
        // Links the tab layout to the pager so it shows one tab per page of the new adapter.
        requireView().findViewById<TabLayout>(R.id.pager_tab_layout)
            .setupWithViewPager(requireView().findViewById(R.id.pager_images))
    }

    private fun drawLoader() {
        // The loader is registered with the base class, so dismissLoader can close it with the
        // other registered dialogs.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        // Closes every dialog registered with the base class, not just the loader.
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        requireContext().showErrorMessage(throwable)
    }

    private fun drawPokeSuccess() {
        requireContext().showAlertDialog(getString(R.string.poke_sent_text))
        AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_send_poke")
    }

    private fun drawUnSuccess(it: String) {
        requireContext().showAlertDialog(it)
    }

    /**
     * A null shake flag counts as false, both for the request and for the animation.
     */
    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        val args = UserProfileFragmentArgs.fromBundle(requireArguments())
        profileViewModel.getFullProfile(args.userDataModel.userId, args.userDataModel.shake == true)
        setupListeners()
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The fragment itself is the listener, so hearShake runs whenever the detector reports a
        // shake.
        sd.setSensitivity(11)
        // Started on every renderView and onStart. onStop stops it and also unregisters it from
        // the SensorManager.
        sd.start(sensorManager)
        if (args.userDataModel.shake == true) {
            startShakeAnimation()
        }
    }

    /**
     * Timeline: from 0 the image scales to 1 over 150 ms; at 1200 ms it grows to 1.3; at 1350 ms
     * it shrinks to 0, ending near 1500 ms. Alpha is set to 1 at the start and is never reset
     * here, so the image is only hidden by scaling it to 0.
     */
    private fun startShakeAnimation() {
        requireView().findViewById<AppCompatImageView>(R.id.ivShakeAnim).alpha = 1f
        requireView().findViewById<AppCompatImageView>(R.id.ivShakeAnim).animate().scaleX(1f)
            .scaleY(1f).setDuration(SHAKE_ANIM_DURATION).start()
        // the view may already be gone when the delayed steps run
        Handler().postDelayed({
            view?.findViewById<AppCompatImageView>(R.id.ivShakeAnim)
                ?.animate()?.scaleX(1.3f)?.scaleY(1.3f)?.setDuration(SHAKE_ANIM_DURATION)?.start()
            Handler().postDelayed({
                view?.findViewById<AppCompatImageView>(R.id.ivShakeAnim)
                    ?.animate()?.scaleX(0f)?.scaleY(0f)?.setDuration(SHAKE_ANIM_DURATION)?.start()
            }, SHAKE_ANIM_DURATION)
        }, SHAKE_ANIM_DELAY)
    }

    /**
     * Created with the fragment. It is declared after renderView but is ready before renderView
     * runs, because property initializers run in the constructor.
     */
    private val sd = ShakeDetector(this)

    /**
     * Restarts detection each time the fragment becomes visible again after onStop.
     */
    override fun onStart() {
        super.onStart()
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sd.start(sensorManager)
    }

    override fun onStop() {
        super.onStop()
        sd.stop()
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.unregisterListener(sd)
    }

    /**
     * The preference is read on each shake. When the key is missing, the default of true applies
     * and the shake is sent to the view model.
     */
    override fun hearShake() {
        if (requireContext().getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
                .getBoolean("SWITCHER_STATE", true)
        ) {
            profileViewModel.shakingRequested()
        }
    }

    /**
     * Only an imagesCount of exactly 1 hides the tab indicator; 0, null or any larger count shows
     * it.
     */
    private fun showIndicator(fullProfileModel: FullProfileModel) {
        if (fullProfileModel.imagesCount == 1) {
            requireView().findViewById<TabLayout>(R.id.pager_tab_layout).gone()
        } else {
            requireView().findViewById<TabLayout>(R.id.pager_tab_layout).visible()
        }
    }

    private fun setupListeners() {

        requireView().findViewById<TabLayout>(R.id.pager_tab_layout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Scrolls the horizontal scroll view to the selected tab's left edge, with that
                // tab's right edge as the second argument.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    requireView().findViewById<HorizontalScrollView>(R.id.scrollView)
                        .smoothScrollTo(tab.view.left, tab.view.right)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

        // The add or remove choice reads the icon's state before it is flipped. The icon then
        // flips at once without waiting for the view model.
        requireView().findViewById<AppCompatImageView>(R.id.ivFavorite).setOnClickListener {
            fullProfileModel?.let { profile ->
                if (it.isSelected) {
                    profileViewModel.removeFavorites(profile.userId)
                } else {
                    profileViewModel.addFavorites(profile.userId)
                }
            }
            requireView().findViewById<AppCompatImageView>(R.id.ivFavorite).apply {
                isSelected = !isSelected
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivMessage).setOnClickListener {
            fullProfileModel?.let {
                profileViewModel.chatScreenRequested(
                    UserDataModel(
                        userId = it.userId,
                        userName = it.username
                    )
                )
            }
        }

        // Expands the text to the larger line limit and hides the link; this screen gives no way
        // to collapse it again.
        requireView().findViewById<AppCompatTextView>(R.id.tvShowMore).setOnClickListener {
            requireView().findViewById<AppCompatTextView>(R.id.tvAboutMeContent).maxLines = ABOUT_ME_MAX_LINES_SIZE
            it.gone()
        }

        requireView().findViewById<AppCompatImageView>(R.id.btnMore).setOnClickListener { more ->
            fullProfileModel?.let { fullProfileModel ->
                CustomPopupDialog.Builder(
                    requireContext(),
                    getFriendsActions(fullProfileModel)
                )
                    .onClickListener {
                        // positions follow the order of getFriendsActions
                        when (it) {
                            // Index 0 is the first entry of getFriendsActions. Friends get delete
                            // friend, and anyone else gets add friendship, matching that entry's
                            // label.
                            0 -> {
                                if (fullProfileModel.isFriend) {
                                    profileViewModel.deleteFriend(DeleteFriendDataModel(fullProfileModel.userId))
                                } else {
                                    profileViewModel.addFriendship(
                                        AddFriendshipDataModel(
                                            fullProfileModel.userId
                                        )
                                    )
                                }
                            }
                            // The popup entry shows the poke cost, but the request sends only the
                            // user id.
                            1 -> profileViewModel.sendPoke(
                                UserIdParam(
                                    fullProfileModel.userId
                                )
                            )
                            2 -> profileViewModel.giftCategoriesRequested(
                                GiftBundleDataModel(
                                    userId = fullProfileModel.userId,
                                    type = "USER_PROFILE_SCREEN"
                                )
                            )
                            // Checks isBlocked == true, so a null value sends a block request.
                            3 -> {
                                if (fullProfileModel.isBlocked == true) {
                                    profileViewModel.unBlockProfile(
                                        UnBlockProfileDataModel(
                                            fullProfileModel.userId
                                        )
                                    )
                                } else {
                                    profileViewModel.blockProfile(
                                        BlockProfileDataModel(
                                            fullProfileModel.userId
                                        )
                                    )
                                }
                            }
                            else -> {
                                // Any index other than 0 to 3, which in practice is the fifth
                                // entry, opens the report flow.
                                profileViewModel.reportUserRequested(
                                    ReportUserModel(
                                        userId = fullProfileModel.userId,
                                        userName = fullProfileModel.username
                                    )
                                )
                            }
                        }
                    }.show()
            }
        }
    }

    /**
     * Both lists have five entries in the same order (friend action, poke, gift, block or unblock,
     * report), which the popup's index switch depends on. Only the first entry differs: a friend
     * gets "remove" with no cost, and anyone else gets "add friend" with the friendship cost from
     * the cached user config.
     */
    private fun getFriendsActions(fullProfileModel: FullProfileModel): List<ActionItemDataModel> =
        if (fullProfileModel.isFriend) {
            listOf(
                ActionItemDataModel(
                    R.drawable.ic_dialog_delete,
                    R.string.custom_popup_dialog_remove_user_text
                ),
                ActionItemDataModel(
                    R.drawable.ic_dialog_poke,
                    R.string.custom_popup_dialog_poke_text,
                    if (userModel?.freePokes != 0) {
                        // The poke is labelled free unless freePokes is exactly 0. If userModel is
                        // still null, null != 0 is true, so the cost shown is 0; with freePokes 0
                        // the cost comes from config.pokeCost.
                        0
                    } else {
                        userModel?.config!!.pokeCost
                    }
                ),
                ActionItemDataModel(
                    R.drawable.ic_dialog_send_gift,
                    R.string.custom_popup_dialog_send_gift_text
                ),
                ActionItemDataModel(
                    R.drawable.ic_block_user,
                    if (fullProfileModel.isBlocked!!) {
                        // The label follows the block state, so the same index 3 in the popup can
                        // mean block or unblock.
                        R.string.custom_popup_dialog_unblock_user_text
                    } else {
                        R.string.custom_popup_dialog_block_user_text
                    }
                ),
                ActionItemDataModel(
                    R.drawable.ic_report_user,
                    R.string.custom_popup_dialog_report_user_text
                )
            )
        } else {
            // Same list as above except for the first entry, which carries the friendship cost as
            // its third value.
            listOf(
                ActionItemDataModel(
                    R.drawable.ic_dialog_add_user,
                    R.string.custom_popup_dialog_add_friend_text,
                    userModel?.config?.friendshipCost!!
                ),
                ActionItemDataModel(
                    R.drawable.ic_dialog_poke,
                    R.string.custom_popup_dialog_poke_text,
                    if (userModel?.freePokes != 0) {
                        0
                    } else {
                        userModel?.config!!.pokeCost
                    }
                ),
                ActionItemDataModel(
                    R.drawable.ic_dialog_send_gift,
                    R.string.custom_popup_dialog_send_gift_text
                ),
                ActionItemDataModel(
                    R.drawable.ic_block_user,
                    if (fullProfileModel.isBlocked!!) {
                        R.string.custom_popup_dialog_unblock_user_text
                    } else {
                        R.string.custom_popup_dialog_block_user_text
                    }
                ),
                ActionItemDataModel(
                    R.drawable.ic_report_user,
                    R.string.custom_popup_dialog_report_user_text
                )
            )
        }

}
