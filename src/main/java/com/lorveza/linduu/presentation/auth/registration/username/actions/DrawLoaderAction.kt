/*
 * Returns a copy of the old state with showLoader set to a new DisposableValue(true);
 * dismissLoader keeps whatever value earlier actions left there.
 */
package com.lorveza.linduu.presentation.auth.registration.username.actions

import com.lorveza.linduu.presentation.auth.registration.username.UserNameViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawLoaderAction : ViewStateAction<UserNameViewState> {
    override fun newState(oldState: UserNameViewState): UserNameViewState {
        return oldState.copy(showLoader = DisposableValue(true))
    }
}
