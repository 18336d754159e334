/*
 * Shows and edits the user's own profile, as supplied by MyProfileViewModel. The view model pushes
 * MyProfileViewState objects into reflectState, which draws the profile, shows or clears the
 * loader, shows errors and navigates. Button clicks, the About-me editor and phone shakes go back
 * to the view model, which answers with a new state. The last UserModel drawn is cached in
 * userModel and feeds the edit actions. Picking a photo goes through EasyImage and then
 * EditorActivity, and onActivityResult links the two steps.
 */
package com.lorveza.linduu.presentation.main.profile.myProfile

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.lorveza.linduu.R
import com.lorveza.linduu.constants.IMAGE_EDITOR_REQUEST_CODE
import com.lorveza.linduu.domain.models.dataModels.UpdateProfileInfoDataModel
import com.lorveza.linduu.domain.models.dataModels.UserDataModel
import com.lorveza.linduu.domain.models.entities.user.EditUserInfoModel
import com.lorveza.linduu.domain.models.entities.user.ImagesItem
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.MenuItem
import com.lorveza.linduu.other.MenuItemMyProfile
import com.lorveza.linduu.other.custom.dialogs.ActionItemDataModel
import com.lorveza.linduu.other.custom.dialogs.CustomAlertDialog
import com.lorveza.linduu.other.custom.dialogs.CustomPopupDialog
import com.lorveza.linduu.other.custom.extensions.getMainActivity
import com.lorveza.linduu.other.custom.extensions.getNavOptions
import com.lorveza.linduu.other.custom.extensions.hideKeyboard
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.extensions.showKeyboard
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.fragments.ContainerWithMenu
import com.lorveza.linduu.other.custom.views.CustomChipView
import com.lorveza.linduu.presentation.editor.EditorActivity
import com.lorveza.linduu.presentation.main.profile.gallery.GalleryPagerAdapter
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.RxView
import com.squareup.seismic.ShakeDetector
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.invisible
import com.bravodex.mvvm.common.extensions.visible
import com.bravodex.mvvm.dialogs.Loader

import java.io.File

import kotlinx.android.synthetic.main.fragment_my_profile.view.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.koin.android.viewmodel.ext.android.viewModel

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Milliseconds to wait after the editor returns before the image pager jumps to its end.
 */
private const val PAGER_AUTO_SCROLL_DELAY = 100L

/**
 * Index of the camera row in the popup built from getUploadImageAction.
 */
private const val OPEN_CAMERA = 0

/**
 * Index of the media row in the same popup.
 */
private const val OPEN_GALLERY = 1

@LayoutResId(R.layout.fragment_my_profile)
class MyProfileFragment : BaseMenuFragment<MyProfileViewState, MyProfileViewModel>(), ShakeDetector.Listener {
    override fun getMenuItem(): MenuItem = MenuItemMyProfile

    override fun isLockedDrawer(): Boolean = true

    /**
     * Set in onAttach from the host context and used to switch full screen when the keyboard opens
     * or closes.
     */
    private lateinit var containerWithMenu: ContainerWithMenu

    /**
     * Stays null until the profile has at least one image; the delete, set-as and private buttons
     * do nothing while it is null.
     */
    private var pageAdapter: GalleryPagerAdapter? = null

    private val myProfileViewModel: MyProfileViewModel by viewModel()
    override fun provideViewModel(): MyProfileViewModel = myProfileViewModel
    /**
     * Holds the last profile drawn from drawData; the About-me save and the three edit buttons
     * read it and do nothing before it is set.
     */
    private var userModel: UserModel? = null
    private var rxPermissions: RxPermissions? = null

    /**
     * Created when the fragment is built, but it only listens between a start call and the stop in
     * onStop.
     */
    private val sd = ShakeDetector(this)

    /**
     * Handle for the keyboard listener, kept so it can be replaced in setupListeners and released
     * in onDestroyView.
     */
    private var keyboardUnregistrar: Unregistrar? = null


    /**
     * Each field except drawData is read through .value, and most branches clear the loader before
     * acting. The loader check comes after the branches that clear it, so a state that carries
     * both drawData and showLoader ends with a loader on screen. drawData is not read through
     * .value, so the same UserModel is drawn again each time that state is reflected.
     */
    override fun reflectState(viewState: MyProfileViewState) {
        viewState.apply {
            showError?.value?.let {
                dismissLoader()
                drawError(it)
            }

            drawData?.let {
                dismissLoader()
                // Cached before drawing, so edit clicks made after this point use the new data.
                userModel = it
                drawUserData(it)
            }

            showLoader?.value?.let { drawLoader() }

            goToEditUserInfoScreen?.value?.let { goToEditUserInfoScreen(it) }

            goToInterestsCategoryScreen?.value?.let { goToInterestsCategoryScreen() }

            goToUserScreen?.value?.let {
                dismissLoader()
                goToUserScreen(it)
            }

            unSuccess?.value?.let {
                dismissLoader()
                requireContext().showAlertDialog(it)
            }

            imageNotVerifiedError?.value?.let {
                dismissLoader()
                requireContext().showAlertDialog(getString(R.string.ErrorGalleryNotVerified))
            }

            // Logs an event through the Facebook AppEventsLogger for each successful shake
            // request.
            shakingRequestSuccess?.value?.let {
                dismissLoader()
                AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_shake_to_land")
            }
        }
    }

    /**
     * The shake flag decides the transition: a shake-started move uses the options from
     * getNavOptions, and any other move uses the graph's defaults.
     */
    private fun goToUserScreen(it: UserDataModel) {
        if (it.shake)
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileScreenToUserProfileFragment(it), getNavOptions(this))
        else
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileScreenToUserProfileFragment(it))
    }

    private fun goToInterestsCategoryScreen() {
        findNavController().navigate(R.id.interestsCategoryFragment)
    }

    private fun goToEditUserInfoScreen(it: EditUserInfoModel) {
        // Copies type and userModel into a fresh EditUserInfoModel instead of passing the received
        // object on.
        findNavController().navigate(MyProfileFragmentDirections.actionMyProfileScreenToEditUserInfoFragment(EditUserInfoModel(it.type, it.userModel)))
    }

    /**
     * Each field is applied only when it is non-null, so a null field leaves whatever the view
     * showed before. Unknown gender codes leave the placeholder and the gender icon unchanged.
     */
    private fun drawUserData(data: UserModel) {
        // Collapsing is restored here because the About-me editor turns ellipsizing off when it
        // opens.
        view!!.tvAboutMeContent.ellipsize = TextUtils.TruncateAt.END
        showIndicator(data)
        data.flirttext?.let {
            view!!.tvAboutMeContent.text = it
        }
        data.username?.let {
            view!!.tvUserName.text = it
        }
        data.images?.let {
            // With no images, the pager is hidden and the per-image buttons are disabled and
            // unselected, since no page exists to act on.
            if (it.isEmpty()) {
                view!!.pager_images.visibility = View.INVISIBLE
                view!!.ivPlaceholder.visible()
                view!!.btnDelete.isEnabled = false
                view!!.btnPrivatePicture.isEnabled = false
                view!!.btnPrivatePicture.isSelected = false
                view!!.btnSetAs.isSelected = false
                view!!.btnSetAs.isEnabled = false
                data.gender?.let {
                    when (it) {
                        "m" -> view!!.ivPlaceholder.setImageResource(R.drawable.male_placeholder)
                        "w" -> view!!.ivPlaceholder.setImageResource(R.drawable.female_placeholder)
                    }
                }
            } else {
                view!!.ivPlaceholder.gone()
                view!!.pager_images.visibility = View.VISIBLE
                view!!.btnDelete.isEnabled = true
                view!!.btnPrivatePicture.isEnabled = true
                view!!.btnSetAs.isEnabled = true
                // Replaces the pager adapter with one built from the new list.
                updateImagesInViewPager(it)

            }
        }
        data.age?.let {
            view!!.tvAge.text = getString(R.string.user_profile_age_text, it.toString())
        }
        data.searches?.let {
            // Any code other than "m" or "w", such as an empty string, is shown as both.
            val gender = when (it) {
                "m" -> getString(R.string.user_male_text)
                "w" -> getString(R.string.user_female_text)
                else -> getString(R.string.user_both_text)
            }
            view!!.cuiSearchingFor.setContent(gender)
        }
        data.interests?.let {
            // Walks the children backwards so removeViewAt does not shift the indexes still to be
            // visited. Only CustomChipView children whose tag is missing from the new list are
            // removed. For example, chips A, B, C against a list of B, D lose A and C here, and
            // the loop below then adds D.
            for (i in view!!.listInterests.childCount - 1 downTo 0) {
                val chip = view!!.listInterests.getChildAt(i)
                if (chip is CustomChipView && it.none { item -> item == chip.tag })
                    view!!.listInterests.removeViewAt(i)
            }
            it.forEach { interestItem ->
                if (view!!.listInterests.findViewWithTag<View>(interestItem) == null)
                    view!!.listInterests.addView(CustomChipView(requireContext(), interestItem.text).apply { tag = interestItem })
            }
        }
        data.searching?.let {
            view!!.cuiLookingFor.setContent(it.text)
        }
        data.maritalStatus?.let {
            view!!.cuiRelationShip.setContent(it.text)
        }
        data.location?.let {
            view!!.cuiLocation.setContent(it.place)
        }
        data.gender?.let {
            when (it) {
                "m" -> view!!.ivGender.setImageResource(R.drawable.ic_gender_men)
                "w" -> view!!.ivGender.setImageResource(R.drawable.ic_gender_woman)
            }
        }
    }

    /**
     * A count of 0 or 1 hides the tab dots, a count such as 2 shows them, and an unknown (null)
     * count also shows them.
     */
    private fun showIndicator(data: UserModel) {
        if (null != data.imagesCount) {
            if (data.imagesCount == 0 || data.imagesCount == 1) {
                view!!.pager_tab_layout.gone()
            } else {
                view!!.pager_tab_layout.visible()
            }
        } else {
            view!!.pager_tab_layout.visible()
        }
    }

    private fun drawLoader() {
        // The loader is registered with the base fragment, and dismissLoader later closes it
        // through dismissAndClearDialogs.
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(it: Throwable) {
        requireContext().showErrorMessage(it)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        // Created on each render, tied to this fragment.
        rxPermissions = RxPermissions(this)

        setupToolbar()
        setupListeners()

        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Sets the shake threshold before the detector starts listening.
        sd.setSensitivity(11)
        sd.start(sensorManager)
    }

    override fun onStart() {
        super.onStart()
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Restarts detection after onStop has stopped it, such as when the fragment returns from
        // the background.
        sd.start(sensorManager)
    }

    override fun onDestroyView() {
        // Releases the activity-level keyboard listener together with the view, so its callback no
        // longer fires after this view is gone.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Stops the detector and unregisters it from the SensorManager, so no shakes are handled
        // while the fragment is stopped.
        sd.stop()
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.unregisterListener(sd)
    }

    override fun hearShake() {
        val sp: SharedPreferences = requireContext().getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE)
        // The switch defaults to true, so shaking is enabled until that preference is saved as
        // false.
        if (sp.getBoolean("SWITCHER_STATE", true))
            myProfileViewModel.shakingRequested()
    }

    private fun setupToolbar() {
        view!!.titledRecycler.showRecyclerView(false)
        view!!.titledRecycler.hasHamburgerMenu(true)
    }

    private fun setupListeners() {
        view!!.pager_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Scrolls the outer scroll view to the horizontal position of the selected tab.
                view!!.scrollView.smoothScrollTo(tab.view.left, tab.view.right)
            }
        })

        // The subscription is registered with the base fragment so it can be disposed together
        // with its other disposables.
        registerDisposables(RxView.clicks(view!!.titledRecycler.vSlideMenuClickArea)
            .subscribe {
                getMainActivity().openDrawer()
            })

        view!!.btnDelete.setOnClickListener {
            CustomPopupDialog.Builder(requireContext(), getDeleteImageAction())
                .onClickListener {
                    // The selected tab index is used as the image index, which holds because
                    // setupWithViewPager links the tabs to the pager pages.
                    if (pageAdapter != null)
                        myProfileViewModel.deleteImage(view!!.pager_tab_layout.selectedTabPosition)
                }
                .show()
        }

        view!!.btnUpload.setOnClickListener {
            var launcher: ActivityResultLauncher<String>? = null
            // A fresh permission launcher is registered on the activity's registry under the key
            // "camera" on each click. Its callback unregisters it first, so it is used once. The
            // launcher variable is filled by also before launch runs, so the callback can reach
            // it. If the permission is refused, nothing else happens.
            requireActivity().activityResultRegistry.register("camera", ActivityResultContracts.RequestPermission()) {
                launcher?.unregister()
                if (it) {
                    CustomPopupDialog.Builder(requireContext(), getUploadImageAction())
                        .onClickListener { which ->
                            when (which) {
                                // OPEN_CAMERA and OPEN_GALLERY follow the order of
                                // getUploadImageAction: camera first, then media.
                                OPEN_CAMERA -> EasyImage.openCameraForImage(this, 0)
                                OPEN_GALLERY -> EasyImage.openGallery(this, 0)
                            }
                        }
                        .show()
                }
            }.also { launcher = it }.launch("android.permission.CAMERA")
        }

        view!!.btnSetAs.setOnClickListener {
            pageAdapter?.let {
                // Images that are not yet verified get an information dialog only, and the view
                // model is called for verified images alone.
                if (!it.isVerified(view!!.pager_tab_layout.selectedTabPosition)) {
                    CustomAlertDialog.Builder(requireContext())
                        .title(this.getString(R.string.image_on_verification_title))
                        .description(this.getString(R.string.image_on_verification_description))
                        .buttonText(this.getString(R.string.alert_dialog_btn_success_text), "", "")
                        .onClickListener { }
                        .show()
                } else {
                    myProfileViewModel.setMainImage(view!!.pager_tab_layout.selectedTabPosition)
                }
            }
        }
        view!!.btnPrivatePicture.setOnClickListener {
            pageAdapter?.let {
                // The same verification check as set-as, here before the image at the selected tab
                // is marked private.
                if (!it.isVerified(view!!.pager_tab_layout.selectedTabPosition)) {
                    CustomAlertDialog.Builder(requireContext())
                        .title(this.getString(R.string.image_on_verification_title))
                        .description(this.getString(R.string.image_on_verification_description))
                        .buttonText(this.getString(R.string.alert_dialog_btn_success_text), "", "")
                        .onClickListener { }
                        .show()
                } else {
                    myProfileViewModel.setPrivateImage(view!!.pager_tab_layout.selectedTabPosition)
                }
            }
        }
        // The button's selected state marks edit mode. Opening copies the shown text into the
        // cleared edit field and brings up the keyboard. Closing sends the edited text and shows
        // the label again. The state is flipped at the end, so each tap switches mode.
        view!!.ivEditAboutMe.setOnClickListener {
            view!!.tvAboutMeContent.ellipsize = null
            // Read before the field is cleared, so when closing it holds what the user typed.
            val fullText = view!!.etAboutMeContent.text.toString()
            view!!.etAboutMeContent.text?.clear()

            if (!it.isSelected) {
                view!!.tvAboutMeContent.gone()
                view!!.etAboutMeContent.append(view!!.tvAboutMeContent.text)

                view!!.etAboutMeContent.visible()
                view!!.etAboutMeContent.requestFocus()

                requireActivity().showKeyboard()
            } else {
                requireActivity().hideKeyboard()

                view!!.tvAboutMeContent.visible()
                view!!.etAboutMeContent.invisible()

                userModel?.let { userModel ->
                    val interestsBuilder = StringBuilder()
                    // Interest ids are joined with a trailing comma, for example ids 3 and 7 give
                    // "3,7,".
                    userModel.interests?.forEach { interest ->
                        interestsBuilder.append(interest.id).append(",")
                    }

                    // Every other field is resent from the cached profile, so only the About-me
                    // text changes.
                    myProfileViewModel.updateProfileInfo(
                        UpdateProfileInfoDataModel(
                            fullText,
                            userModel.searches,
                            interestsBuilder.toString(),
                            userModel.birthdate,
                            userModel.maritalStatus?.label,
                            userModel.searching?.label
                        )
                    )
                }
            }
            it.isSelected = !it.isSelected
        }

        view!!.ivEditSearchingFor.setOnClickListener {
            // The number passed to editUserInfoRequested differs for each button, and the view
            // model returns it in goToEditUserInfoScreen.
            userModel?.let { userModel ->
                myProfileViewModel.editUserInfoRequested(1, userModel)
            }
        }

        view!!.ivLookingFor.setOnClickListener {
            userModel?.let { userModel ->
                myProfileViewModel.editUserInfoRequested(2, userModel)
            }
        }
        view!!.ivRelationShip.setOnClickListener {
            userModel?.let { userModel ->
                myProfileViewModel.editUserInfoRequested(3, userModel)
            }
        }

        view!!.ivEditInterests.setOnClickListener {
            myProfileViewModel.interestsCategoryRequested()
        }

        // Drops any listener from an earlier render before registering a new one, so listeners do
        // not pile up on the activity.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity(), object: KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if(isOpen) {
                    // The container goes full screen while the keyboard is open and returns to
                    // normal when it closes.
                    containerWithMenu.setFullScreen(true)
                }else{
                    containerWithMenu.setFullScreen(false)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            IMAGE_EDITOR_REQUEST_CODE -> {
                pageAdapter?.let {
                    Log.d("count", it.count.toString())
                    // Moves the pager after PAGER_AUTO_SCROLL_DELAY ms to index count, which
                    // ViewPager clamps to the last page, so the newest image is shown.
                    view!!.pager_images.postDelayed({ view!!.pager_images.currentItem = it.count }, PAGER_AUTO_SCROLL_DELAY)
                }
            }
        }

        // Runs for every activity result, including the editor's code handled above.
        EasyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : DefaultCallback() {
            override fun onImagePickerError(e: Exception, source: EasyImage.ImageSource, type: Int) {
            }

            override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource, type: Int) {
                val intent = Intent(requireContext(), EditorActivity::class.java)
                // Only the first picked file is passed to the editor, as a string path under
                // "KEY_IMAGE_URI".
                intent.putExtra("KEY_IMAGE_URI", imageFiles[0].toString())
                // IMAGE_EDITOR_REQUEST_CODE is what the branch above matches when the editor returns.
                startActivityForResult(intent, IMAGE_EDITOR_REQUEST_CODE)
            }

            override fun onCanceled(source: EasyImage.ImageSource, type: Int) {
                // Remove the photo taken with the camera when picking was canceled
                if (source == EasyImage.ImageSource.CAMERA_IMAGE)
                    EasyImage.lastlyTakenButCanceledPhoto(requireContext())?.delete()
            }
        })
    }

    /**
     * One row only, so the popup's click callback ignores which row was chosen.
     */
    fun getDeleteImageAction(): List<ActionItemDataModel> = listOf(
        ActionItemDataModel(R.drawable.ic_dialog_delete, R.string.custom_popup_dialog_delete_picture_text)
    )

    /**
     * The popup reports a row's position in this list, which is what OPEN_CAMERA and OPEN_GALLERY
     * match.
     */
    fun getUploadImageAction(): List<ActionItemDataModel> = listOf(
        ActionItemDataModel(R.drawable.ic_dialog_camera, R.string.custom_popup_dialog_open_camera_text),
        ActionItemDataModel(R.drawable.ic_dialog_media, R.string.custom_popup_dialog_open_media_text)
    )

    private fun updateImagesInViewPager(images: List<ImagesItem>) {
        // A new adapter is built each time the profile is drawn with images, replacing the one the
        // buttons use.
        pageAdapter =  GalleryPagerAdapter(childFragmentManager, images, "MY_PROFILE_ADAPTER")
        view!!.pager_images.adapter = pageAdapter
        // Links the tab dots to the pager, so the selected tab position follows the current page.
        view!!.pager_tab_layout.setupWithViewPager(view!!.pager_images)
        view!!.pager_images.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            // Updates the set-as and private button states while pages scroll, so they reflect the
            // image under the finger.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageAdapter?.let {
                    view!!.btnSetAs.isSelected = it.isMain(position)
                    view!!.btnPrivatePicture.isSelected = it.isPrivate(position)
                }
            }

            override fun onPageSelected(position: Int) {}
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ContainerWithMenu; any other host makes this cast throw
        // a ClassCastException.
        containerWithMenu = context as ContainerWithMenu
    }
}
