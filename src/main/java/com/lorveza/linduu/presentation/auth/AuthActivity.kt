/*
 * Hosts the authentication screens in the layout named by the annotation, and hides the status bar
 * before the base activity's onCreate runs. It has no state of its own to render. It forwards
 * activity results to the fragment held inside the container's child fragment manager.
 */
package com.lorveza.linduu.presentation.auth

import android.content.Intent
import android.os.Bundle

import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.extensions.hideStatusBar
import com.bravodex.mvvm.activities.BaseActivity
import com.bravodex.mvvm.common.LayoutResId

import org.koin.android.viewmodel.ext.android.getViewModel

@LayoutResId(R.layout.activity_auth)
class AuthActivity : BaseActivity<AuthViewState, AuthViewModel>() {
    override fun reflectState(viewState: AuthViewState) {
    }

    override fun renderView(savedInstanceState: Bundle?) {
    }


    /**
     * Resolved lazily through Koin, so the instance is created on the first provideViewModel call.
     */
    private val viewModel: AuthViewModel by lazy { getViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        hideStatusBar()
        super.onCreate(savedInstanceState)
    }

    override fun provideViewModel(): AuthViewModel {
        return viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to the first child of the fragment in R.id.container; the safe-call
        // chain does nothing if the container holds no fragment.
        supportFragmentManager
            .findFragmentById(
                R.id.container
            )
            ?.childFragmentManager
            ?.fragments
            ?.get(0)
            ?.onActivityResult(requestCode, resultCode, data)
    }
}
