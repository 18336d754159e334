package com.lorveza.linduu.domain.useCases

import io.reactivex.Observable

class ResetBadgeUseCase(repository: com.lorveza.linduu.domain.repository.Repository) :
    com.lorveza.linduu.other.base.BaseRxUseCase<Unit, com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel>(
        repository
    ) {

    override fun start(arg: Unit?): Observable<com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel> {
        val repos = repository

        // Each reset starts only after the previous one emits, so the first error skips the rest;
        // only the poke badge response reaches the caller.
        return repos.resetFriendshipBadge().flatMap {
            repos.resetFriendshipBadge().flatMap {
                repos.resetGiftsBadge().flatMap {
                    repos.resetVisitsBadge().flatMap {
                        repos.resetPokeBadge()
                    }
                }
            }
        }
    }
}
