/*
 * Runs the login screen by turning user input into LoginViewModel calls and turning each
 * LoginViewState it gets back into UI effects. Click, enter-key and focus listeners forward field
 * text and button presses to the view model. Google and Facebook results reach the view model
 * through the BaseSocialFragment callbacks. reflectState checks every nullable field of the state
 * and acts only on those whose value is non-null. It navigates, shows errors or validation
 * messages, shows or dismisses a loader dialog, or logs sign-in and sign-up events.
 */
package com.lorveza.linduu.presentation.auth.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.models.dataModels.UserRegistrationDataModel
import com.lorveza.linduu.other.Log
import com.lorveza.linduu.other.custom.extensions.hideKeyboard
import com.lorveza.linduu.other.custom.extensions.onEnterKeyListener
import com.lorveza.linduu.other.custom.extensions.setValidationResult
import com.lorveza.linduu.other.custom.extensions.setupLanguage
import com.lorveza.linduu.other.custom.extensions.showErrorMessage
import com.lorveza.linduu.other.custom.fragments.BaseSocialFragment
import com.lorveza.linduu.other.validator.ValidationFailure
import com.lorveza.linduu.other.validator.ValidationSuccess
import com.lorveza.linduu.presentation.main.MainActivity
import com.facebook.appevents.AppEventsLogger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.dialogs.Loader
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_login)
class LoginFragment : BaseSocialFragment<LoginViewState, LoginViewModel>() {

    /**
     * The Koin viewModel() delegate creates the view model lazily, and provideViewModel hands that
     * same instance to the base class.
     */
    private val viewModel: LoginViewModel by viewModel()
    override fun provideViewModel(): LoginViewModel {
        return viewModel
    }

    /**
     * Assigned in renderView, so reading it before renderView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rxPermissions: RxPermissions

    /**
     * The checks below are independent, so one state can trigger several of them in this order.
     * For example, if both showError and showLoader are set, the error branch dismisses any open
     * loader and shows the message, and then the loader branch opens a new loader.
     */
    override fun reflectState(viewState: LoginViewState) {
        viewState.goToRestorePasswordScreen?.value?.let {
            dismissLoader()
            goToRestorePasswordScreen()
        }
        viewState.goToMainScreen?.value?.let {
            dismissLoader()
            goToMainScreen()
        }
        viewState.showError?.value?.let {
            dismissLoader()
            drawError(it)
        }
        // This is the only branch that opens a dialog, and it does not dismiss first, so each
        // state with showLoader registers one more Loader.
        viewState.showLoader?.value?.let {
            drawLoader()
        }

        // A ValidationSuccess calls the setter with a null error, which clears the field's
        // message. A ValidationFailure passes its errorMessage to be shown under the field.
        viewState.validationEmailResult?.value?.let {
            dismissLoader()
            when (it) {
                is ValidationSuccess -> setEmailValidationResult()
                is ValidationFailure -> setEmailValidationResult(it.errorMessage)
            }
        }
        viewState.validationPasswordResult?.value?.let {
            dismissLoader()
            when (it) {
                is ValidationSuccess -> setPasswordValidationResult()
                is ValidationFailure -> setPasswordValidationResult(it.errorMessage)
            }
        }
        viewState.goToRegistrationLocationScreen?.value?.let {
            dismissLoader()
            goToRegistrationLocationScreen(it)
        }

        viewState.goToUserNameScreen?.value?.let {
            dismissLoader()
            goToUserNameScreen(it)
        }

        // Unlike most branches, the registration and language navigations leave any open loader in
        // place.
        viewState.goToRegistrationScreen?.value?.let {
            goToRegistrationScreen()
        }

        viewState.goToLanguageScreen?.value?.let {
            goToLanguageScreen()
        }

        // Success events only close the loader, log an AppEventsLogger event and write a debug
        // line. Any move to the main screen comes separately through goToMainScreen.
        viewState.successSignIn?.value?.let {
            dismissLoader()
            AppEventsLogger.newLogger(requireContext())
                .logEvent("dc_user_logged_in")
            Log.debug("SignIn")
        }
        viewState.successSignUp?.value?.let {
            dismissLoader()
            AppEventsLogger.newLogger(requireContext())
                .logEvent("dc_user_sign_up")
            Log.debug("SignUp")
        }
    }

    /**
     * Only the token is copied into the new model, so no other field of the incoming model reaches
     * the user name screen.
     */
    private fun goToUserNameScreen(model: UserRegistrationDataModel) {
        val modelData =
            UserRegistrationDataModel(
                token = model.token
            )
        findNavController().navigate(
            LoginFragmentDirections.actionLoginFragmentToUserNameFragment(
                modelData
            )
        )
    }

    private fun goToLanguageScreen() {
        findNavController().navigate(R.id.languageFragment)
    }

    private fun goToRegistrationScreen() {
        findNavController().navigate(R.id.registrationChooseFragment)
    }

    /**
     * Only email, userName and password are carried into the model passed to the registration
     * location screen, so other fields such as token are left out.
     */
    private fun goToRegistrationLocationScreen(model: UserRegistrationDataModel) {
        val email = model.email
        val userName = model.userName
        val password = model.password
        val modelData =
            UserRegistrationDataModel(
                password = password,
                userName = userName,
                email = email
            )
        findNavController().navigate(
            LoginFragmentDirections.actionLoginFragmentToRegistrationLocationFragment(
                modelData
            )
        )
    }

    override fun onSuccessGoogleAuthorization(idToken: String) {
        viewModel.onGoogleLoginRequested(idToken = idToken)
    }

    override fun onSuccessFacebookAuthorization(accessToken: String) {
        viewModel.onFacebookLoginRequested(accessToken)
    }

    /**
     * Social sign-in failures are shown the same way as errors coming from the view model.
     */
    override fun onErrorSocialAuthorization(error: Throwable) {
        drawError(error)
    }

    fun Fragment.drawError(throwable: Throwable) {
        showErrorMessage(requireContext(), throwable)
    }

    /**
     * Uses requireView, so it needs the fragment's view to exist. It creates RxPermissions bound
     * to this fragment, links tvLanguage through setupLanguage, and then attaches the listeners.
     */
    override fun renderView(savedInstanceState: Bundle?) {
        rxPermissions = RxPermissions(this)
        setupLanguage(this, requireView().findViewById(R.id.tvLanguage))
        setupOnClickListeners()
    }

    /**
     * with(requireView()) makes each findViewById below search the fragment's root view.
     */
    private fun setupOnClickListeners() = with(requireView()) {
        findViewById<View>(R.id.vBackButtonClickArea).setOnClickListener {
            // If the fragment is not attached to an activity, the safe call makes the back click
            // do nothing.
            activity?.onBackPressed()
        }

        findViewById<TextView>(R.id.tvForgotPassword).setOnClickListener {
            viewModel.goToRestorePasswordScreen()
        }
        // btnLogin gets both this focus listener and the click listener below. Gaining focus only
        // hides the keyboard.
        findViewById<AppCompatButton>(R.id.btnLogin).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {

                hideKeyboard(requireActivity())
            }
        }
        // Pressing enter on the email field only checks that it is not empty. The full check of
        // both fields runs from validateFields when the login button is clicked.
        findViewById<EditText>(R.id.etLogin).onEnterKeyListener(requireActivity()) {
            viewModel.isNotEmptyEmailField(
                email = requireView().findViewById<EditText>(R.id.etLogin).text.toString()
            )
        }
        findViewById<EditText>(R.id.etPassword).onEnterKeyListener(requireActivity()) {
            viewModel.validatePassword(
                password = requireView().findViewById<EditText>(R.id.etPassword).text.toString()
            )
        }

        findViewById<AppCompatButton>(R.id.btnLogin).setOnClickListener {
            validateFields()
        }
        findViewById<AppCompatButton>(R.id.btnRegFacebook).setOnClickListener {
            onFacebookLoginRequested()
        }
        findViewById<AppCompatButton>(R.id.btnRegGoogle).setOnClickListener {
            onGoogleLoginRequested()
        }
        // Registration and language clicks go through the view model rather than navigating here.
        // The resulting state flags drive the navigation in reflectState.
        findViewById<TextView>(R.id.tvRegistration).setOnClickListener {
            viewModel.registrationScreenRequested()
        }
        findViewById<AppCompatTextView>(R.id.tvLanguage).setOnClickListener {
            viewModel.languageScreenRequested()
        }
    }

    /**
     * The raw field text is passed untrimmed, with the email as username and the password as hash,
     * so empty strings still reach validateField.
     */
    private fun validateFields() {
        val email = requireView().findViewById<EditText>(R.id.etLogin).text.toString()
        val password = requireView().findViewById<EditText>(R.id.etPassword).text.toString()
        val model =
            LoginUserModel(
                username = email,
                hash = password,
                webp = false
            )
        viewModel.validateField(model)
    }

    /**
     * With the default null errorText, the field is shown as valid. Otherwise, setValidationResult
     * shows the text in the matching info TextView.
     */
    private fun setEmailValidationResult(errorText: String? = null) {
        setValidationResult(
            requireView().findViewById(R.id.etLogin),
            errorText,
            requireView().findViewById(R.id.tvEmailInfo)
        )
    }

    private fun setPasswordValidationResult(errorText: String? = null) {
        setValidationResult(
            requireView().findViewById(R.id.etPassword),
            errorText,
            requireView().findViewById(R.id.tvPasswordInfo)
        )
    }

    /**
     * The dialog is registered so that dismissAndClearDialogs can close it later.
     */
    private fun drawLoader() {
        registerDialog(Loader.show(requireContext()))
    }

    private fun drawError(throwable: Throwable) {
        showErrorMessage(requireContext(), throwable)
    }

    private fun dismissLoader() {
        dismissAndClearDialogs()
    }

    private fun goToRestorePasswordScreen() {
        findNavController().navigate(R.id.restorePasswordFragment)
    }

    /**
     * NEW_TASK and CLEAR_TOP are set before MainActivity starts. Finishing the current activity
     * afterwards removes the login flow from the back stack.
     */
    private fun goToMainScreen() {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        requireActivity().finish()
    }
}
