/*
 * Wires up the UserProfileViewModel: invoke resolves thirteen use cases from the Koin scope, one
 * local per type, and passes them positionally to the constructor. The locals are fetched in the
 * same order they are passed, which keeps the two lists easy to compare when the constructor
 * changes. Each invoke yields a new view model.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.AddFavoriteUseCase
import com.lorveza.linduu.domain.useCases.AddFriendshipUseCase
import com.lorveza.linduu.domain.useCases.AddVisitUseCase
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.DeleteFriendUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetFullProfileUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.domain.useCases.RemoveFavoriteUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UnBlockProfileUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserProfileViewModelDefinition : (Scope, DefinitionParameters) -> UserProfileViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): UserProfileViewModel {
        val gfpuc: GetFullProfileUseCase = scope.get()
        val avuc: AddVisitUseCase = scope.get()
        val afuc: AddFavoriteUseCase = scope.get()
        val rfuc: RemoveFavoriteUseCase = scope.get()
        val bpuc: BlockProfileUseCase = scope.get()
        val ubpuc: UnBlockProfileUseCase = scope.get()
        val dfuc: DeleteFriendUseCase = scope.get()
        // Not to be confused with afuc: this local holds AddFriendshipUseCase while afuc holds
        // AddFavoriteUseCase, and each is resolved by its own type.
        val afuc2: AddFriendshipUseCase = scope.get()
        val ucuc: UpdateCoinsUseCase = scope.get()
        val ufcuc: UpdateFreeCoinsUseCase = scope.get()
        val gspuc: GetShakeProfileUseCase = scope.get()
        val spuc: SendPokeUseCase = scope.get()
        val gcuuc: GetCurrentUserUseCase = scope.get()
        // This list must match the constructor's parameters one for one, and any added dependency
        // needs both a new scope.get() above and a new argument here.
        return UserProfileViewModel(
            gfpuc,
            avuc,
            afuc,
            rfuc,
            bpuc,
            ubpuc,
            dfuc,
            afuc2,
            ucuc,
            ufcuc,
            gspuc,
            spuc,
            gcuuc
        )
    }
}
