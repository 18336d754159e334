// Stand-in for the com.bravodex.autoadapter library (not served): something that binds itself to a view holder.
package com.bravodex.autoadapter.renderables

interface IRenderer<VH> {
    fun apply(vh: VH)
}
