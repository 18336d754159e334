/*
 * Turns a list of nearby profiles into a new screen state by copying the old state and replacing
 * only its profiles field.
 */
package com.lorveza.linduu.presentation.main.nearMe.actions

import com.lorveza.linduu.domain.models.entities.user.NearbyProfileModel
import com.lorveza.linduu.presentation.main.nearMe.NearMeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawDataAction(private val profiles: List<NearbyProfileModel>) : ViewStateAction<NearMeViewState> {
    override fun newState(oldState: NearMeViewState): NearMeViewState {
        // An empty list is wrapped as is rather than left as null.
        return oldState.copy(
            profiles = DisposableValue(profiles)
        )
    }
}
