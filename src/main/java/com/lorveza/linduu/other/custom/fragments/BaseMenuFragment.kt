/*
 * Base fragment that links itself to its host activity's menu and drawer. On attach it keeps the
 * host as both container types. On every resume it pushes its full-screen flag, menu item and
 * drawer lock to them, so whichever fragment returns to the front sets the host's state.
 * Subclasses steer this through the open hooks at the end.
 */
package com.lorveza.linduu.other.custom.fragments

import android.content.Context
import android.os.Bundle
import android.view.View

import com.lorveza.linduu.other.MenuItem
import com.lorveza.linduu.other.interfaces.ContainerWithDrawer
import com.bravodex.mvvm.fragments.BaseFragment
import com.bravodex.mvvm.viewModels.BaseViewModel

abstract class BaseMenuFragment<VIEW_STATE, VIEW_MODEL: BaseViewModel<VIEW_STATE>> : BaseFragment<VIEW_STATE, VIEW_MODEL>() {

    private lateinit var containerWithMenu: ContainerWithMenu
    private lateinit var containerWithDrawer: ContainerWithDrawer

    /**
     * With the default null home-button view, no click listener is set.
     */
    override fun renderView(savedInstanceState: Bundle?) {
        getHomeButtonView()?.setOnClickListener { onHomeClicked() }
    }

    protected open fun onHomeClicked() {
        this.activity?.onBackPressed()
    }

    /**
     * The host context must implement both ContainerWithMenu and ContainerWithDrawer, or the casts
     * below throw ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerWithMenu = getContainerWithMenu(context)
        containerWithDrawer = getContainerWithDrawer(context)
    }

    private fun getContainerWithMenu(context: Context): ContainerWithMenu =
        context as ContainerWithMenu

    private fun getContainerWithDrawer(context: Context): ContainerWithDrawer =
        context as ContainerWithDrawer

    /**
     * Both containers must already be set by onAttach, which the fragment lifecycle runs before
     * onResume.
     */
    override fun onResume() {
        super.onResume()
        val isFullScreen = isFullScreen()
        val isLocked = isLockedDrawer()
        containerWithMenu.apply {
             setFullScreen(isFullScreen)
             selectMenuItem(getMenuItem())
        }
        containerWithDrawer.blockedDrawer(isLocked)
    }

    protected open fun isFullScreen() = false
    protected open fun isLockedDrawer() = false
    open fun getHomeButtonView(): View? = null
    open fun getMenuItem(): MenuItem? = null
}
