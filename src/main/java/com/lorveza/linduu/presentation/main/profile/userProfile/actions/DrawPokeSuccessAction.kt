/*
 * Marks a poke as successful in the profile view state by setting pokeSuccess to a newly wrapped
 * true.
 */
package com.lorveza.linduu.presentation.main.profile.userProfile.actions

import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawPokeSuccessAction : ViewStateAction<UserProfileViewState> {
	override fun newState(oldState: UserProfileViewState): UserProfileViewState {
		// All other fields are copied unchanged from oldState.
		return oldState.copy(
			pokeSuccess = DisposableValue(true)
		)
	}
}
