/*
 * Shows the search filter form and turns what the user picks into a search request. View states
 * from FilterViewModel fill the form with the user's country and postcode, the stored filter and a
 * list of countries to choose from, and they show the loader, errors and navigation. The Search
 * button reads the form into a FilterDataModel and hands it to the view model. The view model's
 * goToSearchScreen state then opens the search screen. The selected country code lives in a field,
 * apart from the displayed name. A keyboard listener, registered in setupListeners and removed in
 * onDestroyView, switches the host container to full screen while the keyboard is open.
 */
package com.lorveza.linduu.presentation.main.filter

import android.content.Context
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.FilterDataModel
import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.fragments.ContainerWithMenu
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.facebook.appevents.AppEventsLogger
import com.jaygoo.widget.RangeSeekBar
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import org.koin.android.viewmodel.ext.android.getViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import kotlin.math.roundToInt

@LayoutResId(R.layout.fragment_filter)
class FilterFragment : BaseMenuFragment<FilterViewState, FilterViewModel>() {


    /**
     * Country code sent with the search, while tvCountry shows the name. It stays null until
     * drawData or a dialog choice sets it, and it is passed on as null in that case.
     */
    private var country: String? = null
    /**
     * Set in onAttach from the host context and read by the keyboard listener.
     */
    private lateinit var containerWithMenu: ContainerWithMenu
    /**
     * Kept so the listener can be removed before it is registered again and when the view is
     * destroyed.
     */
    private var keyboardUnregistrar: Unregistrar? = null

    /**
     * Lazy, so provideViewModel and the click listeners use the same instance.
     */
    private val viewModel: FilterViewModel by lazy {
        getViewModel<FilterViewModel>()
    }

    override fun provideViewModel(): FilterViewModel {
        return viewModel
    }

    /**
     * Each state field is acted on only when its wrapped value is non-null. Error, navigation and
     * the countries list each dismiss the loader first, but user data and filter data do not.
     */
    override fun reflectState(viewState: FilterViewState) {
        with(viewState) {
            drawUserData?.value?.let { drawData(it) }
            showLoader?.value?.let { drawLoader() }
            showError?.value?.let {
                dismissLoader()
                drawError(it)
            }
            goToSearchScreen?.value?.let {
                dismissLoader()
                goToSearchScreen(it)
            }
            // Drawn once per stored filter, so choices made since stay on later states.
            drawFilterData?.value?.let {
                drawFilterData(it)
            }
            drawSearchCountriesData?.value?.let {
                dismissLoader()
                drawCountriesDialog(it)
            }
        }
    }

    /**
     * The dialog lists names only, and the tapped index goes back into the same list, so name and
     * code stay paired. Picking the second row sets tvCountry to items[1].name and country to
     * items[1].code.
     */
    private fun drawCountriesDialog(items: List<SearchCountriesModel>) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setItems(items.map{it.name}.toTypedArray()
        ) { _, which ->
            requireView().findViewById<AppCompatTextView>(R.id.tvCountry).text = items[which].name
            country = items[which].code
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Online status checks either rbOnline or rbAll. A gender other than "b", "m" or "w" leaves
     * the gender buttons as they were.
     */
    private fun drawFilterData(model: FilterModel) {
        if (model.online) {
            requireView().findViewById<AppCompatRadioButton>(R.id.rbOnline).isChecked = true
        } else requireView().findViewById<AppCompatRadioButton>(R.id.rbAll).isChecked = true
        when (model.gender) {
            "b" -> requireView().findViewById<AppCompatRadioButton>(R.id.rbBoth).isChecked = true
            "m" -> requireView().findViewById<AppCompatRadioButton>(R.id.rbMale).isChecked = true
            "w" -> requireView().findViewById<AppCompatRadioButton>(R.id.rbFemale).isChecked = true
        }
        // Moves both thumbs, lower to ageFrom and upper to ageTo.
        requireView().findViewById<RangeSeekBar>(R.id.sbAgeOfChildren)
            .setProgress(model.ageFrom, model.ageTo)
        // A null stored name leaves whatever the field already holds. Otherwise the field is
        // cleared first, so it ends up holding only the stored name.
        if (model.userName != null) {
            requireView().findViewById<AppCompatEditText>(R.id.etUserName).text?.clear()
            requireView().findViewById<AppCompatEditText>(R.id.etUserName)
                .append(model.userName)
        }

    }

    /**
     * Logs the search event and then passes the whole FilterDataModel as the navigation argument.
     */
    private fun goToSearchScreen(model: FilterDataModel) {
        val appEvents: AppEventsLogger = AppEventsLogger.newLogger(requireContext())
        appEvents.logEvent("dc_user_search_profiles")
        findNavController().navigate(
            FilterFragmentDirections.actionFilterFragmentToSearchScreen(
                model
            )
        )
    }

    /**
     * Registering the loader lets dismissAndClearDialogs close it later.
     */
    private fun drawLoader() {
        registerDialog(Loader.show(requireContext()))
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun drawError(throwable: Throwable) {
        requireContext().showErrorMessage(throwable)
    }

    private fun drawData(model: UserModel) {
        requireView().findViewById<AppCompatTextView>(R.id.tvCountry).text = model.countryName
        country = model.country
        requireView().findViewById<AppCompatEditText>(R.id.etPostCode).setText(model.postcode)
    }

    /**
     * Hides the titled recycler, formats the slider and then attaches the listeners.
     */
    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).showRecyclerView(false)
        setupSlider()
        setupListeners()

    }


    /**
     * Both branches build the same FilterModel from the form. Slider progress is rounded, so 24.6
     * becomes 25. The postcode goes through toIntOrNull, so an empty or non-numeric entry becomes
     * null, and "01234" becomes 1234.
     */
    private fun setupListeners() {
        requireView().findViewById<AppCompatButton>(R.id.btnSearch).setOnClickListener {
            // An empty name means a filter-only search with userName null. A name made only of
            // spaces is not empty, so it takes the name branch.
            if (requireView().findViewById<AppCompatEditText>(R.id.etUserName).text.isNullOrEmpty()) {
                viewModel.searchScreenRequested(
                    FilterDataModel(
                        isSearchingByUserName = false,
                        userName = null,
                        model = FilterModel(
                            gender = handleCheckGenderRadioGroup(
                                requireView().findViewById(
                                    R.id.rgGender
                                )
                            ),
                            ageFrom = requireView().findViewById<RangeSeekBar>(R.id.sbAgeOfChildren)
                                .leftSeekBar.progress.roundToInt(),
                            ageTo = requireView().findViewById<RangeSeekBar>(R.id.sbAgeOfChildren)
                                .rightSeekBar.progress.roundToInt(),
                            country = country,
                            postCode = requireView().findViewById<AppCompatEditText>(R.id.etPostCode).text.toString()
                                .toIntOrNull(),
                            online = handleCheckStatusRadioGroup(
                                requireView().findViewById(
                                    R.id.rgStatus
                                )
                            )
                        )
                    )
                )
            } else {
                // A name search copies the typed name into both FilterDataModel and FilterModel,
                // along with the other filters.
                viewModel.searchScreenRequested(
                    FilterDataModel(
                        isSearchingByUserName = true,
                        userName = requireView().findViewById<AppCompatEditText>(R.id.etUserName).text.toString(),
                        model = FilterModel(
                            userName = requireView().findViewById<AppCompatEditText>(R.id.etUserName).text.toString(),
                            gender = handleCheckGenderRadioGroup(
                                requireView().findViewById(R.id.rgGender)
                            ),
                            ageFrom = requireView().findViewById<RangeSeekBar>(R.id.sbAgeOfChildren).leftSeekBar.progress.roundToInt(),
                            ageTo = requireView().findViewById<RangeSeekBar>(R.id.sbAgeOfChildren).rightSeekBar.progress.roundToInt(),
                            country = country,
                            postCode = requireView().findViewById<AppCompatEditText>(R.id.etPostCode).text.toString().toIntOrNull(),
                            online = handleCheckStatusRadioGroup(
                                requireView().findViewById(
                                    R.id.rgStatus
                                )
                            )
                        )
                    )
                )
            }

        }
        // Only asks for the country list. The dialog opens when drawSearchCountriesData arrives in
        // reflectState.
        requireView().findViewById<AppCompatTextView>(R.id.tvCountry).setOnClickListener {
            viewModel.getSearchCountries()
        }
        // Removes any earlier listener so that repeated setup never leaves two listeners switching
        // full screen.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(
            requireActivity(),
            object : KeyboardVisibilityEventListener {
                // Passes the keyboard state straight to setFullScreen: full screen while the
                // keyboard is open, normal when it closes.
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (isOpen) {
                        containerWithMenu.setFullScreen(true)
                    } else {
                        containerWithMenu.setFullScreen(false)
                    }
                }
            })

    }

    /**
     * Depends on the child order in rgGender: the first child gives "w", the second gives "m", and
     * anything else gives "b". Each child read must be a RadioButton, or the cast throws.
     */
    private fun handleCheckGenderRadioGroup(radioGroup: RadioGroup) =
        if ((radioGroup.getChildAt(0) as RadioButton).isChecked) "w" else if ((radioGroup.getChildAt(
                1
            ) as RadioButton).isChecked
        ) "m" else "b"


    /**
     * True only when the first child of rgStatus, the online option, is checked.
     */
    private fun handleCheckStatusRadioGroup(radioGroup: RadioGroup) =
        (radioGroup.getChildAt(0) as RadioButton).isChecked

    private fun setupSlider() {
        // The "0" pattern shows the thumb indicators as whole numbers.
        requireView().findViewById<RangeSeekBar>(R.id.sbAgeOfChildren).setIndicatorTextDecimalFormat("0")
    }

    /**
     * Removes the keyboard listener before the view goes, so no callback reaches the container
     * afterwards.
     */
    override fun onDestroyView() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ContainerWithMenu, otherwise this cast throws when the fragment
        // attaches.
        containerWithMenu = context as ContainerWithMenu
    }
}
