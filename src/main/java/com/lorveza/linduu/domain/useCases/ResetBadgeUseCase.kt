/*
 * Resets badge counters by chaining repository calls, so each call starts only after the previous
 * one emits; the caller receives only the final poke badge response, and earlier responses are
 * discarded.
 */
package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class ResetBadgeUseCase(repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<Unit, com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel>(
        repository
    ) {

    override fun start(arg: Unit?): Observable<com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel> {
        // An error from any call in the chain stops it, so later badges are not reset.
        return repository.resetFriendshipBadge().flatMap {
            repository.resetFriendshipBadge().flatMap {
                repository.resetGiftsBadge().flatMap {
                    repository.resetVisitsBadge().flatMap {
                        repository.resetPokeBadge()
                    }
                }
            }
        }
    }
}
