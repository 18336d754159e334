// Stand-in for the com.bravodex.mvvm framework (not served): a view model that reduces actions into states.
package com.bravodex.mvvm.viewModels

import androidx.lifecycle.ViewModel
import com.bravodex.mvvm.actions.ViewStateAction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Actions are reduced in order, from any thread, starting from [getInitialState]; the newest state is kept and
 * handed on the main thread to the view, also to a view that subscribes later.
 */
abstract class BaseViewModel<VS> : ViewModel() {
    private val states = BehaviorSubject.create<VS>()
    private val disposables = CompositeDisposable()
    private var started = false
    private var state: VS? = null

    protected abstract fun getInitialState(): VS

    protected fun dispatchAction(action: ViewStateAction<VS>) {
        synchronized(states) {
            @Suppress("UNCHECKED_CAST")
            val newState = action.newState(if (started) state as VS else getInitialState())
            started = true
            state = newState
            states.onNext(newState)
        }
    }

    fun observeState(): Observable<VS> {
        synchronized(states) {
            if (!started) {
                started = true
                state = getInitialState()
                states.onNext(state!!)
            }
        }
        return states.observeOn(AndroidSchedulers.mainThread())
    }

    protected fun registerDisposables(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun registerDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
