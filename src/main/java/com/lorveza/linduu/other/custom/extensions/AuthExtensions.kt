package com.lorveza.linduu.other.custom.extensions

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorveza.linduu.R
import com.lorveza.linduu.other.formatters.DateFormatter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import java.util.Calendar
import java.util.Locale

private fun Context.appLanguage() =
    getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE).getString("APP_LANGUAGE", "de") ?: "de"

/** Shows the chosen language (saved as APP_LANGUAGE, "de" by default) on the language button. */
@JvmName("setupLanguageOf")
fun setupLanguage(fragment: Fragment, textView: TextView) {
    textView.text = fragment.requireContext().appLanguage().uppercase(Locale.ROOT)
}

fun Fragment.setupLanguage(textView: TextView) = setupLanguage(this, textView)

/** Applies the language to the app's and the activity's resources. */
@Suppress("DEPRECATION")
fun Fragment.setLocale(language: String) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    listOf(requireContext().applicationContext.resources, requireActivity().resources).forEach {
        it.updateConfiguration(it.configuration.apply { setLocale(locale) }, it.displayMetrics)
    }
}

/** Full screen, no status bar; runs before the content view is set. */
fun Activity.hideStatusBar() =
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/** Runs the action on the keyboard's done/next key or Enter, and hides the keyboard. */
fun EditText.onEnterKeyListener(activity: Activity, action: () -> Unit) = setOnEditorActionListener { _, actionId, event ->
    val enter = actionId != EditorInfo.IME_ACTION_NONE || event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN
    if (enter) {
        activity.hideKeyboard()
        action()
    }
    enter
}

fun TextView.onTextChanged(action: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = action(s.toString())
    override fun afterTextChanged(s: Editable?) = Unit
})

/** No error: a check mark and no info text; an error: a cross and the error in the info view. */
fun TextView.setValidationResult(errorText: String?, infoView: TextView) {
    val ok = errorText.isNullOrEmpty()
    setCompoundDrawablesWithIntrinsicBounds(0, 0, if (ok) R.drawable.ic_check_circle else R.drawable.ic_clear_circle, 0)
    infoView.text = errorText.orEmpty()
}

@JvmName("setValidationResultOf")
fun setValidationResult(field: TextView, errorText: String?, infoView: TextView) = field.setValidationResult(errorText, infoView)

/** A birth-date picker that opens 18 years back and allows no date less than 16 years back. */
fun showDatePickerDialog(context: Context, onDateSet: (Calendar) -> Unit) {
    val start = DateFormatter.getCurrentDate()
    DatePickerDialog(context, { _, year, month, day -> onDateSet(Calendar.getInstance().apply { set(year, month, day) }) },
        start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        .apply { datePicker.maxDate = DateFormatter.getMaxBirthdayDate() }.show()
}

@Suppress("DEPRECATION")
fun isConnected(context: Context): Boolean =
    (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

/** Location permission granted and a location provider (GPS or network) on. */
fun Context.isAccessLocationAndGps(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).let {
            it.isProviderEnabled(LocationManager.GPS_PROVIDER) || it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

@JvmName("isAccessLocationAndGpsOf")
fun isAccessLocationAndGps(context: Context) = context.isAccessLocationAndGps()

/** Each click asks for the location permission: 0 granted but location off (open its settings), 1 usable, 2 denied. */
fun Observable<Any>.obtainAccessLocation(context: Context, rxPermissions: RxPermissions): Observable<Int> =
    flatMap { rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) }
        .map { granted -> if (!granted) 2 else if (context.isAccessLocationAndGps()) 1 else 0 }
