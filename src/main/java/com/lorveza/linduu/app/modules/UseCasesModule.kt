package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.AreUserCredentialsSavedUseCase
import com.lorveza.linduu.domain.useCases.GetFriendsUseCase
import com.lorveza.linduu.domain.useCases.GetGiftCategoriesUseCase
import com.lorveza.linduu.domain.useCases.GetIncomingVisitsUseCase
import com.lorveza.linduu.domain.useCases.GetLastUserConversationsMembersUseCase
import com.lorveza.linduu.domain.useCases.GetOutgoingVisitsUseCase
import com.lorveza.linduu.domain.useCases.LoggingUseCase
import com.lorveza.linduu.domain.useCases.SelectUnreadConversationsUseCase
import com.lorveza.linduu.domain.useCases.SelectUnreadCountsUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateUnreadMessagesUseCase
import com.lorveza.linduu.domain.useCases.UpdateUnreadPushesUseCase
import com.lorveza.linduu.domain.useCases.ValidateEmailUseCase
import org.koin.dsl.module

/**
 * Each use case is a Koin single, built on first request and then shared by every consumer, so any
 * state it keeps is shared too. Each get() resolves a constructor argument from another loaded
 * module, and a missing binding fails only when that use case is first requested.
 */
val useCasesModule = module {
    // The type argument names the class the lambda builds, so this binds like the inferred entries
    // below.
    single<ValidateEmailUseCase> { ValidateEmailUseCase(get()) }
    single { GetLastUserConversationsMembersUseCase(get()) }
    single { SendPokeUseCase(get()) }
    single { GetFriendsUseCase(get()) }
    single { LoggingUseCase(get()) }
    single { GetOutgoingVisitsUseCase(get()) }
    single { GetIncomingVisitsUseCase(get()) }
    single { SelectUnreadConversationsUseCase(get()) }
    single { UpdateUnreadMessagesUseCase(get()) }
    single { AreUserCredentialsSavedUseCase(get()) }
    single { UpdateFreeCoinsUseCase(get()) }
    single { UpdateUnreadPushesUseCase(get()) }
    single { SelectUnreadCountsUseCase(get()) }
    single { GetGiftCategoriesUseCase(get()) }
}
