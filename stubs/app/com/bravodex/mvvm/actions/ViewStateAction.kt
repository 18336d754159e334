// Stand-in for the com.bravodex.mvvm framework (not served): one reducer step of a view state.
package com.bravodex.mvvm.actions

interface ViewStateAction<VS> {
    fun newState(oldState: VS): VS
}
