/*
 * Casts a fragment's host activity to MainActivity; this throws when the fragment is detached or
 * has another host.
 */
package com.lorveza.linduu.other.custom.extensions

import androidx.fragment.app.Fragment
import com.lorveza.linduu.presentation.main.MainActivity

fun Fragment.getMainActivity(): MainActivity = requireActivity() as MainActivity

@JvmName("mainActivityOf")
fun getMainActivity(fragment: Fragment): MainActivity = fragment.getMainActivity()
