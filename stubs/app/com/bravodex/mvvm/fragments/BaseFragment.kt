// Stand-in for the com.bravodex.mvvm framework (not served): a fragment bound to its view model.
package com.bravodex.mvvm.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.viewModels.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Inflates the layout of its @LayoutResId, calls renderView, then reflects each state of its view model. */
abstract class BaseFragment<VS, VM : BaseViewModel<VS>> : Fragment() {
    private val dialogs = mutableListOf<Dialog>()
    private val disposables = CompositeDisposable()
    private var stateDisposable: Disposable? = null

    abstract fun provideViewModel(): VM

    abstract fun renderView(savedInstanceState: Bundle?)

    abstract fun reflectState(viewState: VS)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(javaClass.getAnnotation(LayoutResId::class.java)!!.value, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderView(savedInstanceState)
        stateDisposable = provideViewModel().observeState().subscribe { reflectState(it) }
    }

    override fun onDestroyView() {
        stateDisposable?.dispose()
        disposables.clear()
        dismissAndClearDialogs()
        super.onDestroyView()
    }

    fun registerDialog(dialog: Dialog) {
        dialogs.add(dialog)
    }

    fun dismissAndClearDialogs() {
        dialogs.forEach { it.dismiss() }
        dialogs.clear()
    }

    fun registerDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }
}
