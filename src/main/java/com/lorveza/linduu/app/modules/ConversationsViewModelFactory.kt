/*
 * Creates the ConversationsViewModel when Koin resolves it. Seven use cases are looked up by type
 * in the given scope and passed to the constructor. How long each use case lives is set by its own
 * Koin definition, not here.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.DeleteConversationUseCase
import com.lorveza.linduu.domain.useCases.GetConversationsUseCase
import com.lorveza.linduu.domain.useCases.GetLastUserConversationsMembersUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.domain.useCases.GetUnreadCountsUseCase
import com.lorveza.linduu.domain.useCases.ResetChatBadgeUseCase
import com.lorveza.linduu.domain.useCases.UpdateUnreadMessagesUseCase
import com.lorveza.linduu.presentation.main.conversations.ConversationsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConversationsViewModelFactory : Function2<Scope, DefinitionParameters, ConversationsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ConversationsViewModel {
        // Each of these types needs a definition reachable from this scope, or Koin throws before
        // the view model is built.
        val gcuc = scope.get<GetConversationsUseCase>()
        val dcuc = scope.get<DeleteConversationUseCase>()
        val uumuc = scope.get<UpdateUnreadMessagesUseCase>()
        val gspuc = scope.get<GetShakeProfileUseCase>()
        val rcbuc = scope.get<ResetChatBadgeUseCase>()
        val gucuc = scope.get<GetUnreadCountsUseCase>()
        val glucmuc = scope.get<GetLastUserConversationsMembersUseCase>()
        // The arguments are positional, so their order must match the constructor's parameter
        // list.
        return ConversationsViewModel(
            gcuc, dcuc, uumuc, gspuc, rcbuc, gucuc, glucmuc
        )
    }
}
