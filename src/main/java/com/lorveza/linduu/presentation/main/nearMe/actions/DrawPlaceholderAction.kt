/*
 * Copies the old screen state and sets only placeholderWithList to the given profiles.
 */
package com.lorveza.linduu.presentation.main.nearMe.actions

import com.lorveza.linduu.domain.models.entities.user.NearbyProfileModel
import com.lorveza.linduu.presentation.main.nearMe.NearMeViewState
import com.bravodex.mvvm.actions.ViewStateAction
import com.bravodex.mvvm.models.DisposableValue

class DrawPlaceholderAction(private val profiles: List<NearbyProfileModel>) : ViewStateAction<NearMeViewState> {
    override fun newState(oldState: NearMeViewState): NearMeViewState {
        // The profiles field is left untouched, so any list stored there earlier remains beside
        // the placeholder list.
        return oldState.copy(
            placeholderWithList = DisposableValue(profiles)
        )
    }
}
