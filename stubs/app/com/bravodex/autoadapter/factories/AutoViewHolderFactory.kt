// Stand-in for the com.bravodex.autoadapter library (not served): maps renderers to layouts and view holders.
package com.bravodex.autoadapter.factories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bravodex.autoadapter.renderables.AutoViewHolder
import com.bravodex.autoadapter.renderables.IRenderer

abstract class AutoViewHolderFactory {
    abstract fun getLayoutId(renderer: IRenderer<*>): Int
    abstract fun createViewHolder(parent: ViewGroup, layoutId: Int): AutoViewHolder?

    protected fun createView(parent: ViewGroup, layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
