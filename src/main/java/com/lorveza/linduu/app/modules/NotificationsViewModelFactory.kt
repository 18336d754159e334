/*
 * Supplies Koin with a NotificationsViewModel built from four use cases for feeds, unread pushes,
 * shake profiles and badge resetting, all fetched from the given scope.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetFeedsUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.domain.useCases.ResetBadgeUseCase
import com.lorveza.linduu.domain.useCases.UpdateUnreadPushesUseCase
import com.lorveza.linduu.presentation.main.notifications.NotificationsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * NotificationsViewModel factory
 */
internal object NotificationsViewModelFactory : Function2<Scope, DefinitionParameters, NotificationsViewModel> {
    override fun invoke(scope: Scope, parameterHolder: DefinitionParameters): NotificationsViewModel {
        // Each use case comes back according to its own definition kind, whether shared or fresh,
        // which this factory neither knows nor controls.
        return NotificationsViewModel(
            scope.get<GetFeedsUseCase>(),
            scope.get<UpdateUnreadPushesUseCase>(),
            scope.get<GetShakeProfileUseCase>(),
            scope.get<ResetBadgeUseCase>()
        )
    }
}
