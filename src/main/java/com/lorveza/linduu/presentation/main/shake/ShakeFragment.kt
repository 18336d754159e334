/*
 * Saves a switch's checked state to the app's private shared preferences by passing each toggle
 * through ShakeViewModel. renderView hides the titled list, attaches the toggle listener, then
 * restores the switch from the stored flag, which defaults to true. Each toggle dispatches an
 * action, and reflectState writes the resulting Boolean back to preferences.
 */
package com.lorveza.linduu.presentation.main.shake

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import com.lorveza.linduu.R
import com.lorveza.linduu.other.custom.fragments.BaseMenuFragment
import com.lorveza.linduu.other.custom.views.TitledRecyclerView
import com.bravodex.mvvm.common.LayoutResId
import org.koin.android.viewmodel.ext.android.viewModel

@LayoutResId(R.layout.fragment_shake)
class ShakeFragment() :
    BaseMenuFragment<ShakeViewState, ShakeViewModel>() {

    private val viewModel: ShakeViewModel by viewModel()
    override fun provideViewModel(): ShakeViewModel {
        return viewModel
    }


    override fun reflectState(viewState: ShakeViewState) {
        // Only writes when the state holds a value and getValue returns non-null.
        viewState.drawData?.getValue()?.let {
            drawData(it)
        }
    }

    private fun drawData(b:Boolean) {
        requireContext().getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE).edit()
            .putBoolean("SWITCHER_STATE", b).apply()
    }

    override fun renderView(savedInstanceState: Bundle?) {
        super.renderView(savedInstanceState)
        requireView().findViewById<TitledRecyclerView>(R.id.titledRecycler).showRecyclerView(false)
        setupListeners()
        // The listener is already attached, so restoring a different stored value fires it and
        // writes that same value back.
        val switcher = requireView().findViewById<SwitchCompat>(R.id.switcher)
        switcher.isChecked = requireContext().getSharedPreferences("LINDUU_SHAREDPREFS", Context.MODE_PRIVATE).getBoolean("SWITCHER_STATE", true)
    }

    private fun setupListeners(){
        requireView().findViewById<SwitchCompat>(R.id.switcher)
            .setOnCheckedChangeListener{ _, b ->
                viewModel.switcherRequested(b)
            }
    }
}
