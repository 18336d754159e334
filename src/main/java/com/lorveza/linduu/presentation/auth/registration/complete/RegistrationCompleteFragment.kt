/*
 * Collects the last profile fields a new user needs after the first registration step and hands
 * them to the view model. renderView reads the registration model from the navigation arguments,
 * fills the views and wires their listeners. When that model has coordinates, it reverse-geocodes
 * them to show the country and postal code as hints and lock both fields. Taps on gender, country
 * and date of birth store the choices in fields or views, and the complete button turns them into
 * a CompleteProfileDataModel, with or without coordinates, for validateField. The view model
 * answers through view state, and reflectState turns that into loaders, error messages, the
 * country dialog and the final navigation.
 */
package com.lorveza.linduu.presentation.auth.registration.complete

import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.text.InputType
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.CompleteProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.CompleteProfileModel
import com.lorveza.linduu.domain.models.dataModels.UserLocationDataModel
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel
import com.lorveza.linduu.other.custom.extensions.onTextChanged
import com.lorveza.linduu.other.custom.extensions.setValidationResult
import com.lorveza.linduu.other.custom.extensions.showAlertDialog
import com.lorveza.linduu.other.custom.extensions.showDatePickerDialog
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.formatters.DateFormatter
import com.lorveza.linduu.other.validator.ValidationFailure
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible
import com.bravodex.mvvm.dialogs.Loader
import com.bravodex.mvvm.fragments.BaseFragment
import com.facebook.appevents.AppEventsLogger
import kotlinx.android.synthetic.main.fragment_registration_complete.view.*
import org.koin.android.viewmodel.ext.android.getViewModel
import java.io.IOException
import java.util.Locale

@LayoutResId(R.layout.fragment_registration_complete)
class RegistrationCompleteFragment :
        BaseFragment<RegistrationCompleteViewState, RegistrationCompleteViewModel>() {

    /**
     * Built lazily through Koin on first use; provideViewModel hands the base class this same
     * instance, so the state it reflects comes from the view model the click handlers call.
     */
    private val viewModel: RegistrationCompleteViewModel by lazy {
        getViewModel<RegistrationCompleteViewModel>()
    }

    /**
     * Holds "m" or "w" once a gender icon is tapped. It stays empty until then and is sent as it
     * is, so the view model's gender validation decides what happens to an empty value.
     */
    private var userGender: String = ""
    /**
     * A country code from the countries dialog, empty until the user picks one; both profile
     * builders fall back to it.
     */
    private var country: String = ""
    /**
     * Set once in setupViews, only when both coordinates are present; validateFieldName reads it
     * to choose the profile builder.
     */
    private var isLocationEnable: Boolean = false

    override fun provideViewModel() = viewModel

    /**
     * Every branch checks its own field, so one state can set off several reactions, in the order
     * written here. Most branches dismiss the loader first, so a loader drawn for the request does
     * not stay over the result.
     */
    override fun reflectState(viewState: RegistrationCompleteViewState) {
        // Only a non-null value acts; a null value or a missing holder skips the branch.
        viewState.showLoader?.value?.let { drawLoader() }
        viewState.throwable?.value?.let {
            dismissLoader()
            drawError(it)
        }

        // Gender, postal code and country failures show as a general error message, while a birth
        // date failure goes to the inline info view below the field.
        viewState.genderValidationResult?.value?.let { validator ->
            dismissLoader()

            if (validator is ValidationFailure) {
                showMessageError(validator.errorMessage)
            }
        }

        viewState.birthDateValidationResult?.value?.let { validator ->
            dismissLoader()

            if (validator is ValidationFailure) {
                setBirthDateValidationResult(validator.errorMessage)
            }
        }

        viewState.postalCodeValidationResult?.value?.let { validator ->
            dismissLoader()

            if (validator is ValidationFailure) {
                showMessageError(validator.errorMessage)
            }
        }

        viewState.countryValidationResult?.value?.let { validator ->
            dismissLoader()

            if (validator is ValidationFailure) {
                showMessageError(validator.errorMessage)
            }
        }

        // The sign-up event is logged before the dialog. The dialog cannot be cancelled, so
        // leaving the screen only happens through its button, which navigates to the splash
        // screen.
        viewState.registrationComplete?.value?.let {
            dismissLoader()
            AppEventsLogger.newLogger(requireContext()).logEvent("dc_user_sign_up_completed")
            showAlertDialog(
                    context = requireContext(),
                    message = getString(R.string.registration_complete_screen_success_text),
                    isCancelAllowed = false
            ) { _, _ ->
                findNavController().navigate(R.id.splashFragment)
            }
        }

        viewState.goBack?.value?.let { activity?.onBackPressed() }

        viewState.goToWelcomeScreen?.value?.let { goToWelcomeScreen() }
        // The picked date is written as UI text into etDateOfBirth. This fires that field's
        // onTextChanged listener, which hides tvDateOfBirthInfo, and the same text is later sent
        // as the birthdate.
        viewState.showDatePickerDialog?.value?.let {
            showDatePickerDialog(context = requireContext()) { date ->
                requireView().etDateOfBirth.setText(DateFormatter.getUiDate(date))
            }
        }
        // Carries the list that answers getCountries, which a tap on the country field requests.
        viewState.drawData?.value?.let {
            dismissLoader()
            drawCountriesDialog(it)
        }
    }

    /**
     * Items are the country names in list order, so the clicked position indexes the same list and
     * the name and code come from one entry.
     */
    private fun drawCountriesDialog(countries: List<AvailableCountriesModel>) {
        AlertDialog.Builder(requireContext())
                .setItems(countries.map { it.name }.toTypedArray()) { _, position ->
                    requireView().etLand.setHintText(countries[position].name)
                    // The name is only shown as a hint. The code is what gets sent, and the
                    // with-location builder sends it only when the lookup gives no country.
                    country = countries[position].code
                }.create().show()
    }

    private fun goToWelcomeScreen() {
        findNavController().navigate(R.id.action_back_to_welcome_fragment)
    }

    /**
     * setupViews runs before setupOnClickListeners, so isLocationEnable and the field setup are
     * ready before any click can reach validateFieldName.
     */
    override fun renderView(savedInstanceState: Bundle?) {
        RegistrationCompleteFragmentArgs.fromBundle(requireArguments())
                .run {
                    setupViews(this.registrationModel)
                    setupOnClickListeners(this.registrationModel)
                }
    }

    private fun setupViews(data: UserRegistrationDataModel) {
        requireView().tvUserName.text = getString(R.string.say_hello_template, data.userName)
        // If one coordinate is null, the screen is treated as having no location at all.
        isLocationEnable = data.latitude != null && data.longitude != null

        // The country field is made clickable but not focusable, so a tap opens the countries
        // dialog instead of the keyboard.
        requireView().etLand.etText.isFocusable = false
        requireView().etLand.etText.isClickable = true
        if (data.latitude != null && data.longitude != null) {
            // This lookup only fills the hints; the values that get submitted come from a second
            // lookup in createProfileModelWithLocation.
            getCountryAndPostCode(
                    context = requireContext(),
                    lat = data.latitude!!,
                    longitude = data.longitude!!
            ).run {
                if (!this.isEmpty()) {
                    requireView().etLand.setHintText(this.countryName.toString())
                    requireView().etPostCode.setHintText(this.postCode.toString())

                    // With both fields disabled, the user cannot type over the geocoded values,
                    // and the empty typed text only matters if the second lookup fails.
                    requireView().etLand.etText.setEnabled(false)
                    requireView().etPostCode.etText.setEnabled(false)

                    // The titles are hidden because the hints already show the values.
                    gone(requireView().etLand.tvTitle)
                    gone(requireView().etPostCode.tvTitle)
                }
            }
        }

        // This styling runs whether or not a location was found.
        requireView().etLand.apply {
            this.setInputType(InputType.TYPE_CLASS_TEXT)
            this.changeTextColor()
            this.changeLineColor()
        }

        requireView().etPostCode.apply {
            this.setInputType(InputType.TYPE_CLASS_TEXT)
            this.changeTextColor()
            this.changeLineColor()
        }

    }

    /**
     * The registration model is captured by the complete button's listener, so the profile is
     * built from the same arguments renderView read.
     */
    private fun setupOnClickListeners(data: UserRegistrationDataModel) {
        requireView().etLand. etText.setOnClickListener {
            viewModel.getCountries()
        }
        requireView().vBackButtonClickArea.setOnClickListener {
            viewModel.backButtonRequested()
        }
        requireView().tvBackToHomePage.setOnClickListener {
            viewModel.welcomeScreenRequested()
        }
        requireView().btnComplete.setOnClickListener {
            validateFieldName(data)
        }
        // Each gender icon tints itself as selected, dims the other one and overwrites userGender,
        // so only the last tap counts.
        requireView().ivMale.setOnClickListener {
            enableMaleGender()
            userGender = "m"
        }
        requireView().ivFemale.setOnClickListener {
            enableFemaleGender()
            userGender = "w"
        }
        requireView().etDateOfBirth.setOnClickListener {
            viewModel.showDatePickerDialog()
        }
        // These three listeners share one rule: while the field has text, its helper or title is
        // hidden, and it shows again when the text is cleared.
        requireView().etDateOfBirth.onTextChanged {
            if (requireView().etDateOfBirth.length() > 0) {
                gone(requireView().tvDateOfBirthInfo)
            } else {
                visible(requireView().tvDateOfBirthInfo)
            }
        }
        requireView().etPostCode.etText.onTextChanged {
            if (requireView().etPostCode.etText.length() > 0) {
                gone(requireView().etPostCode.tvTitle)
            } else {
                visible(requireView().etPostCode.tvTitle)
            }
        }
        requireView().etLand.etText.onTextChanged {
            if (requireView().etLand.etText.length() > 0) {
                gone(requireView().etLand.tvTitle)
            } else {
                visible(requireView().etLand.tvTitle)
            }
        }
    }

    /**
     * The when has a nullable type because the with-location builder is declared nullable; only a
     * non-null model is passed to validateField, and the view model does the checking.
     */
    private fun validateFieldName(data: UserRegistrationDataModel) {
        when (isLocationEnable) {
            true -> {
                createProfileModelWithLocation(data)
            }
            else -> {
                createProfileModelWithoutLocation(data)
            }
        }?.let {
            viewModel.validateField(it)
        }
    }

    /**
     * Nothing is checked here. An empty gender, an unpicked country or an empty date or postal
     * code is sent as it is, and the view model decides.
     */
    private fun createProfileModelWithoutLocation(data: UserRegistrationDataModel): CompleteProfileDataModel {
        return CompleteProfileDataModel(
                password = data.password,
                profileData = CompleteProfileModel(
                        gender = userGender,
                        birthdate = requireView().etDateOfBirth.text.toString(),
                        country = country,
                        username = data.userName,
                        postcode = requireView().etPostCode.etText.text.toString()
                )
        )
    }

    /**
     * Geocodes the stored coordinates again at submit time instead of reusing the lookup from
     * setupViews. Country comes from the first result's country code, lowercased (for example "DE"
     * becomes "de"), and the postal code from the same result. Where the lookup throws IOException,
     * returns null or gives no country or postal code, the country picked in the dialog and the
     * typed postal code are sent with the coordinates instead.
     */
    private fun createProfileModelWithLocation(data: UserRegistrationDataModel): CompleteProfileDataModel? {
        try {
            Geocoder(context, Locale.getDefault())
                    .getFromLocation(
                            data.latitude!!,
                            data.longitude!!,
                            1
                    )?.let {
                        // An empty result list skips this return and falls through to the fallback
                        // at the end.
                        if (it.isNotEmpty()) {
                            return CompleteProfileDataModel(
                                    password = data.password,
                                    profileData = CompleteProfileModel(
                                            gender = userGender,
                                            birthdate = requireView().etDateOfBirth.text.toString(),
                                            country = it[0].countryCode?.lowercase() ?: country,
                                            username = data.userName,
                                            postcode = it[0].postalCode ?: requireView().etPostCode.etText.text.toString(),
                                            latitude = data.latitude,
                                            longitude = data.longitude
                                    )
                            )
                        }
                    }
        } catch (e: IOException) {
            return CompleteProfileDataModel(
                    password = data.password,
                    profileData = CompleteProfileModel(
                            gender = userGender,
                            birthdate = requireView().etDateOfBirth.text.toString(),
                            country = country,
                            username = data.userName,
                            postcode = requireView().etPostCode.etText.text.toString(),
                            latitude = data.latitude,
                            longitude = data.longitude
                    )
            )
        }

        // No address resolved: send the coordinates with the picked country and typed postal code
        return CompleteProfileDataModel(
                password = data.password,
                profileData = CompleteProfileModel(
                        gender = userGender,
                        birthdate = requireView().etDateOfBirth.text.toString(),
                        country = country,
                        username = data.userName,
                        postcode = requireView().etPostCode.etText.text.toString(),
                        latitude = data.latitude,
                        longitude = data.longitude
                )
        )
    }

    /**
     * Takes lat and longitude in that order, matching getFromLocation. It asks for at most one
     * address.
     */
    private fun getCountryAndPostCode(
            context: Context,
            lat: Double,
            longitude: Double
    ): UserLocationDataModel {
        // Uses the Address display name for the country (for example a German address shows its
        // localized country name as the hint), while the submit path sends the lowercased country
        // code instead.
        try {
            Geocoder(context, Locale.getDefault())
                    .getFromLocation(
                            lat,
                            longitude,
                            1
                    )?.let {
                        // An empty list gives a model with both values null; setupViews then
                        // leaves the fields editable if the model's isEmpty check treats it as
                        // empty.
                        return if (it.isEmpty()) {
                            UserLocationDataModel(
                                    countryName = null,
                                    postCode = null
                            )
                        } else {
                            UserLocationDataModel(
                                    countryName = it[0].countryName,
                                    postCode = it[0].postalCode
                            )
                        }
                    }
        } catch (e: IOException) {
        }

        // Reached when getFromLocation returns null or throws IOException, and gives the same
        // all-null result as an empty list.
        return UserLocationDataModel(
                countryName = null,
                postCode = null
        )
    }

    /**
     * SRC_IN swaps the icon's colour and keeps its alpha, so the chosen icon turns accent-coloured
     * and the other turns the disabled colour.
     */
    private fun enableMaleGender() {
        requireView().ivFemale.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorGenderDisable),
                android.graphics.PorterDuff.Mode.SRC_IN
        )
        requireView().ivMale.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorAccent),
                android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    private fun enableFemaleGender() {
        requireView().ivMale.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorGenderDisable),
                android.graphics.PorterDuff.Mode.SRC_IN
        )
        requireView().ivFemale.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorAccent),
                android.graphics.PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * The TextView validation extension writes the error into tvDateOfBirthInfo.
     */
    private fun setBirthDateValidationResult(errorText: String? = null) {
        // A null errorText is the default here, but reflectState always passes the failure's
        // message.
        requireView().etDateOfBirth.setValidationResult(
                errorText,
                requireView().tvDateOfBirthInfo
        )
    }

    /**
     * The loader is registered so that dismissAndClearDialogs, which every result branch calls,
     * can close it.
     */
    private fun drawLoader() {
        registerDialog(
                Loader.show(context = requireContext())
        )
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        showErrorMessage(context = requireContext(), throwable = throwable)
    }

    /**
     * Wrapping the message in a Throwable routes validation errors through the same display as
     * request errors; the message may be null.
     */
    private fun showMessageError(message: String?) {
        showErrorMessage(context = requireContext(), throwable = Throwable(message = message))
    }
}
