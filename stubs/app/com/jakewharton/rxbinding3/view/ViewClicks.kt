// Stand-in for rxbinding3's View.clicks() extension (see RxView.kt).
package com.jakewharton.rxbinding3.view

import android.view.View
import io.reactivex.Observable

fun View.clicks(): Observable<Unit> = RxView.clicks(this)
