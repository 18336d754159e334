/*
 * Registers the app's use cases with Koin as singletons, so each is built once, on first request,
 * and then shared by every class that injects it. Two forms appear: inline lambdas that call a
 * constructor and fill its single parameter with get(), and ready-made definition values passed
 * through the named definition argument. Both forms resolve their dependencies only when the
 * instance is first created. So the lines can be reordered freely, but every type that get() asks
 * for must by then be in a module loaded into the same Koin application.
 */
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
import com.lorveza.linduu.domain.useCases.AcceptFriendshipUseCase
import com.lorveza.linduu.domain.useCases.AddFriendshipUseCase
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.DeleteFriendUseCase
import com.lorveza.linduu.domain.useCases.FetchNearbyProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetFavoriteProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetFriendRequestsUseCase
import com.lorveza.linduu.domain.useCases.GetGiftsUseCase
import com.lorveza.linduu.domain.useCases.GetIncomingPokesUseCase
import com.lorveza.linduu.domain.useCases.GetOutgoingPokesUseCase
import com.lorveza.linduu.domain.useCases.RejectFriendshipUseCase
import com.lorveza.linduu.domain.useCases.ReportUserUseCase
import com.lorveza.linduu.domain.useCases.SendGiftUseCase
import com.lorveza.linduu.domain.useCases.SendNewPasswordUseCase
import com.lorveza.linduu.domain.useCases.ValidateUserNameUseCase
import org.koin.dsl.module

/**
 * The module is only a description, and nothing in it runs until Koin is started with it and an
 * instance is requested. Because a single lives as long as the Koin application, any state a use
 * case keeps in its fields is seen by all of its callers.
 */
val useCasesModule = module {
    // The explicit type argument sets the key the instance is looked up by. Since it names the
    // very class being constructed, the binding ends up the same as the inferred ones on the lines
    // that follow.
    single<ValidateEmailUseCase> { ValidateEmailUseCase(get()) }
    // get() takes its type from the constructor's parameter, so the object it fetches is whatever
    // type that parameter declares. If a constructor gains a second parameter, another get() must
    // be added here. If no definition for the requested type is loaded, Koin throws when this use
    // case is first requested, not when the module is declared.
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
    // The use cases that nothing else registers: their definitions in this package, and those with none.
    single(definition = BindingAddFavoriteUseCase)
    // Each value here must already be a Koin definition: a function that runs with a Scope
    // receiver and returns the instance. Its result type, not the name of the value, decides which
    // type the singleton is registered under. Whatever the definition resolves inside itself is
    // looked up at the same lazy moment as the get() calls above.
    single(definition = AddInterestsUseCaseDefinition)
    single(definition = AddVisitUseCaseDefinition)
    single(definition = ChangePasswordUseCaseDefinition)
    single(definition = CompleteProfileUseCaseProvider)
    single(definition = DeleteAccountUseCaseFactory)
    single(definition = DeleteConversationUseCaseDefinition)
    single(definition = DeleteImageUseCaseDefinition)
    single(definition = DeleteUserDataUseCaseFactory)
    single(definition = DisableAllPushOptionsAndSaveSettingsUseCaseProvider)
    single(definition = DisableAllPushOptionsUseCaseProvider)
    single(definition = DisableOptionAndSaveSettingsUseCaseDefinition)
    single(definition = DisableOptionUseCaseProvider)
    single(definition = EnableAllPushOptionsAndSaveSettingsUseCaseProvider)
    single(definition = EnableAllPushOptionsUseCaseProvider)
    single(definition = EnableOptionAndSaveSettingsUseCaseProvider)
    single(definition = EnableOptionUseCaseProvider)
    single(definition = FetchSearchProfilesByUsernameUseCaseFactory)
    single(definition = FetchSearchProfilesUseCaseFactory)
    single(definition = GetAllInterestsCategoriesUseCaseDefinition)
    single(definition = GetAllMaritalStatusUseCaseDefinition)
    single(definition = GetAllSearchingUseCaseDefinition)
    single(definition = GetAuthProfileUseCaseDefinition)
    single(definition = GetAvailableCountriesUseCaseDefinition)
    single(definition = GetBlockedUserProfilesUseCaseDefinition)
    single(definition = GetChatConfigUseCaseDefinition)
    single(definition = GetChatMessagesUseCaseDefinition)
    single(definition = GetConversationsUseCaseDefinition)
    // Values whose names start with Binding go through exactly the same single(definition = ...)
    // call as those ending in Definition, Provider or Factory. The naming makes no difference to
    // how Koin stores or shares the instance.
    single(definition = BindingGetCurrentUserUseCase)
    single(definition = GetFeedsUseCaseDefinition)
    single(definition = GetFilterUseCaseFactory)
    single(definition = BindingGetFullProfileUseCase)
    single(definition = GetIncomingGiftsUseCaseProvider)
    single(definition = GetInterestsForCategoriesUseCaseDefinition)
    single(definition = GetOffersUseCaseDefinition)
    single(definition = GetOutgoingGiftsUseCaseProvider)
    single(definition = GetProvidersUseCaseDefinition)
    single(definition = GetPushTokenUseCaseDefinition)
    single(definition = GetSearchCountriesByCodeUseCaseFactory)
    single(definition = GetSearchCountriesUseCaseFactory)
    single(definition = GetSearchProfilesUseCaseFactory)
    single(definition = GetSettingsUseCaseProvider)
    single(definition = GetShakeProfileUseCaseDefinition)
    single(definition = GetUnreadCountsUseCaseDefinition)
    single(definition = BindingIsUserLoggedUseCase)
    single(definition = LoginUseCaseFactory)
    single(definition = LogoutUseCaseFactory)
    single(definition = RedeemCouponUseCaseDefinition)
    single(definition = RegisterUserUseCaseDefinition)
    single(definition = RemoveFavoriteUseCaseDefinition)
    single(definition = RemoveInterestsUseCaseDefinition)
    single(definition = ResetBadgeUseCaseDefinition)
    single(definition = ResetChatBadgeUseCaseDefinition)
    single(definition = SaveInterestsUseCaseDefinition)
    single(definition = SavePushTokenUseCaseDefinition)
    single(definition = SaveSettingsUseCaseProvider)
    single(definition = SaveUserUseCaseFactory)
    single(definition = SearchCountriesUseCaseFactory)
    single(definition = SelectAvailableCountriesUseCaseDefinition)
    single(definition = SelectChatConfigUseCaseDefinition)
    single(definition = SelectChatMessagesUseCaseDefinition)
    single(definition = SelectUserCredentialsUseCaseDefinition)
    single(definition = SendMessageUseCaseDefinition)
    single(definition = SetMainImageUseCaseDefinition)
    single(definition = SetPrivateImageUseCaseDefinition)
    single(definition = BindingSocialLoginOrRegisterUserUseCase)
    single(definition = UnBlockProfileUseCaseDefinition)
    single(definition = UpdateCoinsUseCaseProvider)
    single(definition = UpdateFilterUseCaseFactory)
    single(definition = UpdateProfileInfoUseCaseDefinition)
    single(definition = UpdatePushTokenUseCaseDefinition)
    single(definition = UpdateSearchProfilesUseCaseFactory)
    single(definition = UploadImageUseCaseDefinition)
    single(definition = ValidateNameAndRegisterUserUseCaseDefinition)
    single(definition = VerificationReceiptUseCaseDefinition)
    // From here the inline form returns and works like the block at the top: one constructor
    // argument, resolved by type the first time the use case is injected. The resulting instance
    // is then reused for every later injection.
    single { AcceptFriendshipUseCase(get()) }
    single { AddFriendshipUseCase(get()) }
    single { BlockProfileUseCase(get()) }
    single { DeleteFriendUseCase(get()) }
    single { FetchNearbyProfilesUseCase(get()) }
    single { GetFavoriteProfilesUseCase(get()) }
    single { GetFriendRequestsUseCase(get()) }
    single { GetGiftsUseCase(get()) }
    single { GetIncomingPokesUseCase(get()) }
    single { GetOutgoingPokesUseCase(get()) }
    single { RejectFriendshipUseCase(get()) }
    single { ReportUserUseCase(get()) }
    single { SendGiftUseCase(get()) }
    single { SendNewPasswordUseCase(get()) }
    // This is the last registration. A new use case can go on a new single line anywhere in the
    // block, with one get() for each constructor parameter it needs.
    single { ValidateUserNameUseCase(get()) }
}
