/*
 * Lets the user edit one profile attribute at a time (the gender searched for, what they are
 * looking for, or marital status) from a single titled list whose content is picked by the passed
 * model's type. renderView reads the navigation arguments, attaches the adapter for that type,
 * then fills it: gender options are built locally, while the other two lists are requested from
 * the view model and arrive through reflectState. The option matching the profile's current value
 * is pre-checked. Tapping an option sends a full profile update in which only that one field
 * differs from the passed user model.
 */
package com.lorveza.linduu.presentation.main.profile.editUserInfo

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.UpdateProfileInfoDataModel
import com.lorveza.linduu.domain.models.entities.user.EditUserInfoModel
import com.lorveza.linduu.domain.models.entities.user.MaritalStatusModel
import com.lorveza.linduu.domain.models.entities.user.SearchingModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.items.GenderItem
import com.lorveza.linduu.other.items.GenderItemDataModel
import com.lorveza.linduu.other.items.MaritalStatusItem
import com.lorveza.linduu.other.items.SearchingItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import kotlinx.android.synthetic.main.fragment_edit_user_info.view.titledRecycler
import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.fragment_edit_user_info)
class EditUserInfoFragment :
    BaseMenuFragment<EditUserInfoViewState, EditUserInfoViewModel>() {

    /**
     * Resolved lazily so the view model is only created when provideViewModel or a draw step first
     * asks for it.
     */
    private val viewModel: EditUserInfoViewModel by lazy {
        getViewModel()
    }

    /**
     * Each list type has its own adapter; only the one chosen in setupRecyclerView is attached,
     * but click hooks are added to all three.
     */
    private var genderAdapter: FastItemAdapter<GenderItem> = FastItemAdapter()

    private var searchingAdapter: FastItemAdapter<SearchingItem> = FastItemAdapter()

    private var maritalStatusAdapter: FastItemAdapter<MaritalStatusItem> = FastItemAdapter()

    /**
     * Display texts of the current values, compared against option texts to decide which row
     * starts checked.
     */
    private var currentSelectedGender: String? = null

    private var currentSelectedSearching: String? = null

    private var currentSelectedMaritalStatus: String? = null

    override fun provideViewModel(): EditUserInfoViewModel {
        return viewModel
    }

    /**
     * Every branch other than showLoader closes any open loader first, so the spinner opened by
     * drawLoader is dismissed on error, on data and on either list arriving.
     */
    override fun reflectState(viewState: EditUserInfoViewState) {
        viewState.apply {
            showLoader?.getValue()?.let { drawLoader() }
            showError?.getValue()?.let {
                dismissLoader()
                drawError(it)
            }
            // Only clears the loader; drawing the passed model happens once, from renderView.
            drawData?.getValue()?.let { dismissLoader() }
            drawAllSearchingData?.getValue()?.let {
                dismissLoader()
                drawAllSearchingData(it)
            }
            drawAllMaritalStatusData?.getValue()?.let {
                dismissLoader()
                drawAllMaritalStatusData(it)
            }
        }
    }

    private fun drawLoader() {
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        showErrorMessage(requireContext(), throwable)
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)

        // The arguments carry an EditUserInfoModel whose type picks the list and whose user model
        // supplies the current values.
        val args: EditUserInfoFragmentArgs = EditUserInfoFragmentArgs.fromBundle(requireArguments())

        // The adapter must be attached before drawData runs, because type 1 fills genderAdapter
        // right away.
        setupRecyclerView(args.userModel)
        drawData(args.userModel)
    }

    private fun drawData(model: EditUserInfoModel) {
        // Maps the stored searches code to its display text, falling back to the "both" text for
        // unknown codes or null, e.g. "w" gives the female string and "x" gives the both string.
        currentSelectedGender = when (model.userModel.searches) {
            "b" -> getString(R.string.user_both_text)
            "m" -> getString(R.string.user_male_text)
            "w" -> getString(R.string.user_female_text)
            else -> getString(R.string.user_both_text)
        }
        currentSelectedSearching = model.userModel.searching?.text
        currentSelectedMaritalStatus = model.userModel.maritalStatus?.text

        // type: 1 = gender, 2 = looking for, 3 = marital status
        when (model.type) {
            // A type outside 1 to 3 sets no title and loads nothing, although setupRecyclerView
            // still attaches the marital status adapter.
            1 -> {
                with(requireView().titledRecycler) {
                    setTitle(getString(R.string.edit_user_info_gender_title))
                }
                drawGenderData()
            }
            2 -> {
                with(requireView().titledRecycler) {
                    setTitle(getString(R.string.edit_user_info_looking_for_title))
                }
                viewModel.getAllSearching()
            }
            3 -> {
                with(requireView().titledRecycler) {
                    setTitle(getString(R.string.edit_user_info_marital_status_title))
                }
                viewModel.getAllMaritalStatus()
            }
        }
    }

    /**
     * Builds the three fixed options and checks the one whose title equals currentSelectedGender
     * before wrapping them as items.
     */
    private fun drawGenderData() {
        getGenderActions()
            .onEach {
                if (it.title == currentSelectedGender)
                    it.isChecked = true
            }
            .also {
                genderAdapter?.set(it.map(::GenderItem))
            }
    }

    /**
     * Marks the loaded model whose text matches the current value; the models themselves are
     * mutated, then each is wrapped in a SearchingItem.
     */
    private fun drawAllSearchingData(allSearching: List<SearchingModel>) {
        allSearching.onEach {
            if (it.text == currentSelectedSearching)
                it.isChecked = true
        }
            .also {
                searchingAdapter?.set(allSearching.map(::SearchingItem))
            }
    }

    private fun drawAllMaritalStatusData(maritalStatuses: List<MaritalStatusModel>) {
        maritalStatuses.onEach {
            if (it.text == currentSelectedMaritalStatus)
                it.isChecked = true
        }
            .also {
                maritalStatusAdapter?.set(maritalStatuses.map(::MaritalStatusItem))
            }
    }

    private fun setupRecyclerView(model: EditUserInfoModel) {

        with(requireView().titledRecycler) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())

            // Type 1 shows genders, 2 shows searching options, and any other value shows marital
            // statuses.
            recyclerView.adapter = when (model.type) {
                1 -> genderAdapter
                2 -> searchingAdapter
                else -> maritalStatusAdapter
            }
        }

        // Turns the tapped title back into the stored code ("m", "w", otherwise "b") before
        // saving, the reverse of the mapping in drawData.
        genderAdapter.addEventHook(GenderItem.GenderItemClickEvent { position, title ->
            when (title) {
                getString(R.string.user_male_text) -> updateProfileGenderInfo(
                    model.userModel,
                    "m"
                )
                getString(R.string.user_female_text) -> updateProfileGenderInfo(
                    model.userModel,
                    "w"
                )
                else -> updateProfileGenderInfo(
                    model.userModel,
                    "b"
                )
            }

            // Clears the checked flag on every other row so the list behaves like a single choice.
            genderAdapter.adapterItems
                .filterIndexed { index, _ -> index != position }
                .forEach { it.model.isChecked = false }

            genderAdapter.notifyDataSetChanged()

            // Marks the tapped row's model as checked, so each list keeps exactly one selected row
            // after a tap.
            genderAdapter.adapterItems[position].model.isChecked = true
        })

        // Sends the tapped item's label as the new searching value; the other fields keep the
        // values from the passed user model.
        searchingAdapter.addEventHook(SearchingItem.SearchingItemClickEvent { position, label ->
            updateProfileLookingForInfo(model.userModel, label)

            searchingAdapter.adapterItems
                .filterIndexed { index, _ -> index != position }
                .forEach { it.model.isChecked = false }

            searchingAdapter.notifyDataSetChanged()

            searchingAdapter.adapterItems[position].model.isChecked = true
        })

        // Same single-choice handling as the searching list, saving the tapped label as the
        // marital status.
        maritalStatusAdapter.addEventHook(MaritalStatusItem.MaritalStatusItemClickEvent { position, label ->
            updateProfileMaritalStatusInfo(model.userModel, label)

            maritalStatusAdapter.adapterItems
                .filterIndexed { index, _ -> index != position }
                .forEach { it.model.isChecked = false }

            maritalStatusAdapter.notifyDataSetChanged()

            maritalStatusAdapter.adapterItems[position].model.isChecked = true
        })
    }

    /**
     * Sends the whole profile because the update takes every field; only the searches code is
     * replaced by the given gender.
     */
    private fun updateProfileGenderInfo(model: UserModel, gender: String) {
        val interests = StringBuilder()
        // Joins interest ids with a trailing comma, e.g. ids 3 and 7 give "3,7,"; null or empty
        // interests give an empty string.
        model.interests?.forEach { interests.append("${it.id},") }

        viewModel.updateProfileInfo(
            UpdateProfileInfoDataModel(
                model.flirttext,
                gender,
                interests.toString(),
                model.birthdate,
                model.maritalStatus?.label,
                model.searching?.label
            )
        )
    }

    /**
     * Keeps the stored searches code, marital status label and other fields, and replaces only the
     * searching label.
     */
    private fun updateProfileLookingForInfo(model: UserModel, searches: String) {
        val interests = StringBuilder()
        model.interests?.forEach { interests.append("${it.id},") }

        viewModel.updateProfileInfo(
            UpdateProfileInfoDataModel(
                model.flirttext,
                model.searches,
                interests.toString(),
                model.birthdate,
                model.maritalStatus?.label,
                searches
            )
        )
    }

    /**
     * Keeps all other fields from the passed user model and replaces only the marital status
     * label.
     */
    private fun updateProfileMaritalStatusInfo(model: UserModel, maritalStatus: String) {
        val interests = StringBuilder()
        model.interests?.forEach { interests.append("${it.id},") }

        viewModel.updateProfileInfo(
            UpdateProfileInfoDataModel(
                model.flirttext,
                model.searches,
                interests.toString(),
                model.birthdate,
                maritalStatus,
                model.searching?.label
            )
        )
    }

    /**
     * Options are listed male, female, both, all unchecked until drawGenderData marks the current
     * one.
     */
    private fun getGenderActions() = listOf(
        GenderItemDataModel(getString(R.string.user_male_text), false),
        GenderItemDataModel(getString(R.string.user_female_text), false),
        GenderItemDataModel(getString(R.string.user_both_text), false)
    )
}
