// Stand-in for the com.bravodex.mvvm framework (not served): the layout a screen inflates.
package com.bravodex.mvvm.common

import androidx.annotation.LayoutRes

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class LayoutResId(@LayoutRes val value: Int)
