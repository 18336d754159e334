/*
 * Koin definition for ChatViewModel: invoke resolves six use cases for chat config, chat messages,
 * sending a message and updating coins, and hands them to the constructor in a fixed positional
 * order.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.GetChatConfigUseCase
import com.lorveza.linduu.domain.useCases.GetChatMessagesUseCase
import com.lorveza.linduu.domain.useCases.SelectChatConfigUseCase
import com.lorveza.linduu.domain.useCases.SelectChatMessagesUseCase
import com.lorveza.linduu.domain.useCases.SendMessageUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.presentation.main.chat.ChatViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatViewModelDefinition : Function2<Scope, DefinitionParameters, ChatViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatViewModel {
        // Each Get and Select use case for the same data is passed as an adjacent pair, and
        // because every argument has a distinct type, putting them in the wrong order fails to
        // compile.
        return ChatViewModel(
            scope.get<GetChatConfigUseCase>(),
            scope.get<SelectChatConfigUseCase>(),
            scope.get<GetChatMessagesUseCase>(),
            scope.get<SelectChatMessagesUseCase>(),
            scope.get<SendMessageUseCase>(),
            scope.get<UpdateCoinsUseCase>(),
        )
    }
}
