/*
 * Lets the checkout library launch a billing intent sender from a fragment, so the result returns
 * to that fragment's onActivityResult with the same request code.
 */
package com.lorveza.linduu.other.custom.fragments.billing

import android.content.Intent
import android.content.IntentSender

import androidx.fragment.app.Fragment

import org.solovyev.android.checkout.IntentStarter

class FragmentIntentStarter(private val fragment: Fragment) : IntentStarter {
    override fun startForResult(intentSender: IntentSender, requestCode: Int, intent: Intent) {
        // No fill-in flag changes and no launch options are passed.
        fragment.startIntentSenderForResult(intentSender, requestCode, intent, 0, 0, 0, null)
    }
}
