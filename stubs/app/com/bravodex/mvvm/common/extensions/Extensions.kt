// Stand-in for the com.bravodex.mvvm framework (not served): Rx and view helpers.
package com.bravodex.mvvm.common.extensions

import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Works on the io scheduler and delivers on the main thread. */
fun <T> Observable<T>.async(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> just(value: T): Observable<T> = Observable.just(value)

@JvmName("justOf")
fun <T> T.just(): Observable<T> = Observable.just(this)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()
