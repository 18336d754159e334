// Stand-in for rxbinding3's view clicks (the served 3.x facade can't be imported from Kotlin): RxView.clicks(view) and
// view.clicks() emit Unit on each click while subscribed.
package com.jakewharton.rxbinding3.view

import android.view.View
import io.reactivex.Observable

object RxView {
    @JvmStatic fun clicks(view: View): Observable<Unit> = Observable.create { emitter ->
        view.setOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
        emitter.setCancellable { view.setOnClickListener(null) }
    }
}
