// Stand-in for the com.bravodex.mvvm framework (not served): an activity bound to its view model.
package com.bravodex.mvvm.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bravodex.mvvm.common.LayoutResId
import com.bravodex.mvvm.viewModels.BaseViewModel
import io.reactivex.disposables.Disposable

/** Sets the layout of its @LayoutResId, calls renderView, then reflects each state of its view model. */
abstract class BaseActivity<VS, VM : BaseViewModel<VS>> : AppCompatActivity() {
    private var stateDisposable: Disposable? = null

    abstract fun provideViewModel(): VM

    abstract fun renderView(savedInstanceState: Bundle?)

    abstract fun reflectState(viewState: VS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(javaClass.getAnnotation(LayoutResId::class.java)!!.value)
        renderView(savedInstanceState)
        stateDisposable = provideViewModel().observeState().subscribe { reflectState(it) }
    }

    override fun onDestroy() {
        stateDisposable?.dispose()
        super.onDestroy()
    }
}
