// Stand-in for RxPermissions (not served): asks for runtime permissions through the fragment's own permission request
// (a headless child fragment receives the answer) and emits true when all of them are granted. Permissions that are
// granted already answer at once, without a request.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable

class RxPermissions(private val fragment: Fragment) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val context = fragment.requireContext()
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            host().request(arrayOf(*permissions)) { granted ->
                emitter.onNext(granted)
                emitter.onComplete()
            }
        }
    }

    private fun host(): RxPermissionsFragment {
        val manager = fragment.childFragmentManager
        return manager.findFragmentByTag(TAG) as RxPermissionsFragment?
            ?: RxPermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}

/** The headless fragment that requests the permissions and receives the answer. */
class RxPermissionsFragment : Fragment() {
    private val pending = mutableMapOf<Int, (Boolean) -> Unit>()
    private var nextRequestCode = 1

    @Suppress("DEPRECATION")
    fun request(permissions: Array<String>, answer: (Boolean) -> Unit) {
        val requestCode = nextRequestCode++
        pending[requestCode] = answer
        requestPermissions(permissions, requestCode)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        pending.remove(requestCode)?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }
}
