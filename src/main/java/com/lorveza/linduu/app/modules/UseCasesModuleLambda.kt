/*
 * Builds the Koin dependency-injection definitions for the domain use cases. Each top-level body
 * is a factory function that takes the resolving Scope and the caller's DefinitionParameters and
 * constructs one use case. UseCasesModuleLambda.invoke attaches each body to a Factory-kind
 * BeanDefinition and declares it on the Module it is handed. Loading this code only stores
 * lambdas; a constructor runs only when a consumer asks Koin for that type. Collaborators come
 * from two sources: s.get() looks up a type the scope already knows, inferred from the
 * constructor's parameter type, while p.get(n) reads the nth value the caller passed when
 * resolving, so callers must pass values in the order each body reads them.
 */
package com.lorveza.linduu.app.modules

import com.lorveza.linduu.domain.useCases.AcceptFriendshipUseCase
import com.lorveza.linduu.domain.useCases.AddFavoriteUseCase
import com.lorveza.linduu.domain.useCases.AddFriendshipUseCase
import com.lorveza.linduu.domain.useCases.AddInterestsUseCase
import com.lorveza.linduu.domain.useCases.AddVisitUseCase
import com.lorveza.linduu.domain.useCases.AreUserCredentialsSavedUseCase
import com.lorveza.linduu.domain.useCases.BlockProfileUseCase
import com.lorveza.linduu.domain.useCases.ChangePasswordUseCase
import com.lorveza.linduu.domain.useCases.CompleteProfileUseCase
import com.lorveza.linduu.domain.useCases.DeleteAccountUseCase
import com.lorveza.linduu.domain.useCases.DeleteConversationUseCase
import com.lorveza.linduu.domain.useCases.DeleteFriendUseCase
import com.lorveza.linduu.domain.useCases.DeleteImageUseCase
import com.lorveza.linduu.domain.useCases.DeleteUserDataUseCase
import com.lorveza.linduu.domain.useCases.DisableAllPushOptionsAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.DisableAllPushOptionsUseCase
import com.lorveza.linduu.domain.useCases.DisableOptionAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.DisableOptionUseCase
import com.lorveza.linduu.domain.useCases.EnableAllPushOptionsAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.EnableAllPushOptionsUseCase
import com.lorveza.linduu.domain.useCases.EnableOptionAndSaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.EnableOptionUseCase
import com.lorveza.linduu.domain.useCases.FetchNearbyProfilesUseCase
import com.lorveza.linduu.domain.useCases.FetchSearchProfilesByUsernameUseCase
import com.lorveza.linduu.domain.useCases.FetchSearchProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetAllInterestsCategoriesUseCase
import com.lorveza.linduu.domain.useCases.GetAllMaritalStatusUseCase
import com.lorveza.linduu.domain.useCases.GetAllSearchingUseCase
import com.lorveza.linduu.domain.useCases.GetAuthProfileUseCase
import com.lorveza.linduu.domain.useCases.GetAvailableCountriesUseCase
import com.lorveza.linduu.domain.useCases.GetBlockedUserProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetChatConfigUseCase
import com.lorveza.linduu.domain.useCases.GetChatMessagesUseCase
import com.lorveza.linduu.domain.useCases.GetConversationsUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.GetFavoriteProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetFeedsUseCase
import com.lorveza.linduu.domain.useCases.GetFilterUseCase
import com.lorveza.linduu.domain.useCases.GetFriendRequestsUseCase
import com.lorveza.linduu.domain.useCases.GetFriendsUseCase
import com.lorveza.linduu.domain.useCases.GetFullProfileUseCase
import com.lorveza.linduu.domain.useCases.GetGiftCategoriesUseCase
import com.lorveza.linduu.domain.useCases.GetGiftsUseCase
import com.lorveza.linduu.domain.useCases.GetIncomingGiftsUseCase
import com.lorveza.linduu.domain.useCases.GetIncomingPokesUseCase
import com.lorveza.linduu.domain.useCases.GetIncomingVisitsUseCase
import com.lorveza.linduu.domain.useCases.GetInterestsForCategoriesUseCase
import com.lorveza.linduu.domain.useCases.GetLastUserConversationsMembersUseCase
import com.lorveza.linduu.domain.useCases.GetOffersUseCase
import com.lorveza.linduu.domain.useCases.GetOutgoingGiftsUseCase
import com.lorveza.linduu.domain.useCases.GetOutgoingPokesUseCase
import com.lorveza.linduu.domain.useCases.GetOutgoingVisitsUseCase
import com.lorveza.linduu.domain.useCases.GetProvidersUseCase
import com.lorveza.linduu.domain.useCases.GetPushTokenUseCase
import com.lorveza.linduu.domain.useCases.GetSearchCountriesByCodeUseCase
import com.lorveza.linduu.domain.useCases.GetSearchCountriesUseCase
import com.lorveza.linduu.domain.useCases.GetSearchProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetSettingsUseCase
import com.lorveza.linduu.domain.useCases.GetShakeProfileUseCase
import com.lorveza.linduu.domain.useCases.GetUnreadCountsUseCase
import com.lorveza.linduu.domain.useCases.IsUserLoggedUseCase
import com.lorveza.linduu.domain.useCases.LoggingUseCase
import com.lorveza.linduu.domain.useCases.LoginUseCase
import com.lorveza.linduu.domain.useCases.LogoutUseCase
import com.lorveza.linduu.domain.useCases.RedeemCouponUseCase
import com.lorveza.linduu.domain.useCases.RegisterUserUseCase
import com.lorveza.linduu.domain.useCases.RejectFriendshipUseCase
import com.lorveza.linduu.domain.useCases.RemoveFavoriteUseCase
import com.lorveza.linduu.domain.useCases.RemoveInterestsUseCase
import com.lorveza.linduu.domain.useCases.ReportUserUseCase
import com.lorveza.linduu.domain.useCases.ResetBadgeUseCase
import com.lorveza.linduu.domain.useCases.ResetChatBadgeUseCase
import com.lorveza.linduu.domain.useCases.SaveInterestsUseCase
import com.lorveza.linduu.domain.useCases.SavePushTokenUseCase
import com.lorveza.linduu.domain.useCases.SaveSettingsUseCase
import com.lorveza.linduu.domain.useCases.SaveUserUseCase
import com.lorveza.linduu.domain.useCases.SearchCountriesUseCase
import com.lorveza.linduu.domain.useCases.SelectAvailableCountriesUseCase
import com.lorveza.linduu.domain.useCases.SelectChatConfigUseCase
import com.lorveza.linduu.domain.useCases.SelectChatMessagesUseCase
import com.lorveza.linduu.domain.useCases.SelectUnreadConversationsUseCase
import com.lorveza.linduu.domain.useCases.SelectUnreadCountsUseCase
import com.lorveza.linduu.domain.useCases.SelectUserCredentialsUseCase
import com.lorveza.linduu.domain.useCases.SendGiftUseCase
import com.lorveza.linduu.domain.useCases.SendMessageUseCase
import com.lorveza.linduu.domain.useCases.SendNewPasswordUseCase
import com.lorveza.linduu.domain.useCases.SendPokeUseCase
import com.lorveza.linduu.domain.useCases.SetMainImageUseCase
import com.lorveza.linduu.domain.useCases.SetPrivateImageUseCase
import com.lorveza.linduu.domain.useCases.SocialLoginOrRegisterUserUseCase
import com.lorveza.linduu.domain.useCases.UnBlockProfileUseCase
import com.lorveza.linduu.domain.useCases.UpdateCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateFilterUseCase
import com.lorveza.linduu.domain.useCases.UpdateFreeCoinsUseCase
import com.lorveza.linduu.domain.useCases.UpdateProfileInfoUseCase
import com.lorveza.linduu.domain.useCases.UpdatePushTokenUseCase
import com.lorveza.linduu.domain.useCases.UpdateSearchProfilesUseCase
import com.lorveza.linduu.domain.useCases.UpdateUnreadMessagesUseCase
import com.lorveza.linduu.domain.useCases.UpdateUnreadPushesUseCase
import com.lorveza.linduu.domain.useCases.UploadImageUseCase
import com.lorveza.linduu.domain.useCases.ValidateEmailUseCase
import com.lorveza.linduu.domain.useCases.ValidateNameAndRegisterUserUseCase
import com.lorveza.linduu.domain.useCases.ValidateUserNameUseCase
import com.lorveza.linduu.domain.useCases.VerificationReceiptUseCase

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Ignores both the scope and the caller's parameters and builds the use case with no
 * collaborators. It therefore resolves even when no other definition is loaded, and any parameters
 * passed at resolution are discarded.
 */
private val validateEmailBody: Function2<Scope, DefinitionParameters, ValidateEmailUseCase> = { _: Scope, _: DefinitionParameters -> ValidateEmailUseCase() }

/**
 * Uses only the first caller-supplied value and never touches the scope. A consumer must resolve
 * this type with a parametersOf carrying one value of the constructor's argument type. If none is
 * passed, Koin's positional get fails at resolution time. Because the value is cast to the
 * inferred type, a value of another type fails as a cast error instead of reaching the use case.
 */
private val sendNewPasswordBody: Function2<Scope, DefinitionParameters, SendNewPasswordUseCase> = { _: Scope, p: DefinitionParameters -> SendNewPasswordUseCase(p.get(0)) }

/**
 * Like the email validator above, this needs nothing from the scope or the caller. Parameters
 * passed when resolving it have no effect.
 */
private val validateUserNameBody: Function2<Scope, DefinitionParameters, ValidateUserNameUseCase> = { _: Scope, _: DefinitionParameters -> ValidateUserNameUseCase() }

/**
 * Needs exactly one caller value, like the new-password body, and nothing from the scope.
 * Resolving it without parameters fails rather than producing a half-built instance.
 */
private val completeProfileBody: Function2<Scope, DefinitionParameters, CompleteProfileUseCase> = { _: Scope, p: DefinitionParameters -> CompleteProfileUseCase(p.get(0)) }

/**
 * Mixes both sources. The first constructor argument is looked up in the scope by type, and the
 * second is the caller's value at index 0. The p index counts only caller values, not constructor
 * positions. For example, with parametersOf(x), x fills the second argument even though it is read
 * with index 0.
 */
private val registerUserBody: Function2<Scope, DefinitionParameters, RegisterUserUseCase> = { s: Scope, p: DefinitionParameters -> RegisterUserUseCase(s.get(), p.get(0)) }

/**
 * Both collaborators come from the scope. s.get() passes no DefinitionParameters of its own, so
 * each collaborator resolved this way must come from a definition whose body does not read p.
 * Otherwise that lookup fails when this use case is built. Caller values passed for this type are
 * not forwarded to them.
 */
private val validateNameAndRegisterUserBody: Function2<Scope, DefinitionParameters, ValidateNameAndRegisterUserUseCase> = { s: Scope, _: DefinitionParameters -> ValidateNameAndRegisterUserUseCase(s.get(), s.get()) }

/**
 * A single scope lookup. The type asked for is whatever the constructor's only parameter declares,
 * so changing that parameter's type changes which definition is used, with no edit here.
 */
private val saveUserBody: Function2<Scope, DefinitionParameters, SaveUserUseCase> = { s: Scope, _: DefinitionParameters -> SaveUserUseCase(s.get()) }

/**
 * Needs one scope collaborator plus one caller value. A screen that resolves this type must pass
 * that value every time, because factories are rebuilt on each request and nothing from an earlier
 * resolution is kept.
 */
private val loginBody: Function2<Scope, DefinitionParameters, LoginUseCase> = { s: Scope, p: DefinitionParameters -> LoginUseCase(s.get(), p.get(0)) }

/**
 * Built from one scope collaborator and no caller values. The same holds for the friend-list body
 * that follows.
 */
private val selectUserCredentialsBody: Function2<Scope, DefinitionParameters, SelectUserCredentialsUseCase> = { s: Scope, _: DefinitionParameters -> SelectUserCredentialsUseCase(s.get()) }

private val getFriendsBody: Function2<Scope, DefinitionParameters, GetFriendsUseCase> = { s: Scope, _: DefinitionParameters -> GetFriendsUseCase(s.get()) }

/**
 * Pairs a scope collaborator with the caller's first value. The same two-source shape recurs in
 * the gift, block, report and friendship bodies below, so each of those also needs parametersOf
 * with one value at resolution.
 */
private val sendPokeBody: Function2<Scope, DefinitionParameters, SendPokeUseCase> = { s: Scope, p: DefinitionParameters -> SendPokeUseCase(s.get(), p.get(0)) }

private val updateFreeCoinsBody: Function2<Scope, DefinitionParameters, UpdateFreeCoinsUseCase> = { s: Scope, _: DefinitionParameters -> UpdateFreeCoinsUseCase(s.get()) }

private val updateUnreadPushesBody: Function2<Scope, DefinitionParameters, UpdateUnreadPushesUseCase> = { s: Scope, _: DefinitionParameters -> UpdateUnreadPushesUseCase(s.get()) }

/**
 * Two scope lookups, each typed by its constructor position. If both parameters had the same
 * declared type, both would receive whatever Koin resolves for that one type.
 */
private val selectUnreadCountsBody: Function2<Scope, DefinitionParameters, SelectUnreadCountsUseCase> = { s: Scope, _: DefinitionParameters -> SelectUnreadCountsUseCase(s.get(), s.get()) }

private val selectUnreadConversationsBody: Function2<Scope, DefinitionParameters, SelectUnreadConversationsUseCase> = { s: Scope, _: DefinitionParameters -> SelectUnreadConversationsUseCase(s.get()) }

private val updateUnreadMessagesBody: Function2<Scope, DefinitionParameters, UpdateUnreadMessagesUseCase> = { s: Scope, _: DefinitionParameters -> UpdateUnreadMessagesUseCase(s.get()) }

private val getGiftCategoriesBody: Function2<Scope, DefinitionParameters, GetGiftCategoriesUseCase> = { s: Scope, _: DefinitionParameters -> GetGiftCategoriesUseCase(s.get()) }

/**
 * The caller's value at index 0 becomes the second constructor argument. Resolving without it
 * fails even though the scope collaborator alone could be found.
 */
private val getGiftsBody: Function2<Scope, DefinitionParameters, GetGiftsUseCase> = { s: Scope, p: DefinitionParameters -> GetGiftsUseCase(s.get(), p.get(0)) }

private val sendGiftBody: Function2<Scope, DefinitionParameters, SendGiftUseCase> = { s: Scope, p: DefinitionParameters -> SendGiftUseCase(s.get(), p.get(0)) }

private val blockProfileBody: Function2<Scope, DefinitionParameters, BlockProfileUseCase> = { s: Scope, p: DefinitionParameters -> BlockProfileUseCase(s.get(), p.get(0)) }

private val deleteFriendBody: Function2<Scope, DefinitionParameters, DeleteFriendUseCase> = { s: Scope, p: DefinitionParameters -> DeleteFriendUseCase(s.get(), p.get(0)) }

private val reportUserBody: Function2<Scope, DefinitionParameters, ReportUserUseCase> = { s: Scope, p: DefinitionParameters -> ReportUserUseCase(s.get(), p.get(0)) }

private val getFriendRequestsBody: Function2<Scope, DefinitionParameters, GetFriendRequestsUseCase> = { s: Scope, _: DefinitionParameters -> GetFriendRequestsUseCase(s.get()) }

/**
 * Accepting and rejecting a friendship are separate factories with the same wiring. Each needs its
 * own caller value, and neither shares an instance with the other.
 */
private val acceptFriendshipBody: Function2<Scope, DefinitionParameters, AcceptFriendshipUseCase> = { s: Scope, p: DefinitionParameters -> AcceptFriendshipUseCase(s.get(), p.get(0)) }

private val rejectFriendshipBody: Function2<Scope, DefinitionParameters, RejectFriendshipUseCase> = { s: Scope, p: DefinitionParameters -> RejectFriendshipUseCase(s.get(), p.get(0)) }

private val getFavoriteProfilesBody: Function2<Scope, DefinitionParameters, GetFavoriteProfilesUseCase> = { s: Scope, _: DefinitionParameters -> GetFavoriteProfilesUseCase(s.get()) }

private val addFriendshipBody: Function2<Scope, DefinitionParameters, AddFriendshipUseCase> = { s: Scope, p: DefinitionParameters -> AddFriendshipUseCase(s.get(), p.get(0)) }

/**
 * Reads two caller values in order. With parametersOf(a, b), a becomes the second constructor
 * argument and b the third. Passing them reversed swaps them, or fails as a cast error if their
 * types differ. Passing only one fails when index 1 is read.
 */
private val fetchNearbyProfilesBody: Function2<Scope, DefinitionParameters, FetchNearbyProfilesUseCase> = { s: Scope, p: DefinitionParameters -> FetchNearbyProfilesUseCase(s.get(), p.get(0), p.get(1)) }

private val getIncomingPokesBody: Function2<Scope, DefinitionParameters, GetIncomingPokesUseCase> = { s: Scope, _: DefinitionParameters -> GetIncomingPokesUseCase(s.get()) }

private val getOutgoingPokesBody: Function2<Scope, DefinitionParameters, GetOutgoingPokesUseCase> = { s: Scope, _: DefinitionParameters -> GetOutgoingPokesUseCase(s.get()) }

private val getIncomingGiftsBody: Function2<Scope, DefinitionParameters, GetIncomingGiftsUseCase> = { s: Scope, _: DefinitionParameters -> GetIncomingGiftsUseCase(s.get()) }

private val getOutgoingGiftsBody: Function2<Scope, DefinitionParameters, GetOutgoingGiftsUseCase> = { s: Scope, _: DefinitionParameters -> GetOutgoingGiftsUseCase(s.get()) }

/**
 * Two scope collaborators and no caller values. The composite settings bodies below also resolve
 * this type's collaborators independently, so each gets whatever the scope returns for those types
 * at that moment.
 */
private val saveSettingsBody: Function2<Scope, DefinitionParameters, SaveSettingsUseCase> = { s: Scope, _: DefinitionParameters -> SaveSettingsUseCase(s.get(), s.get()) }

/**
 * One scope collaborator. Other factories can ask the scope for this type, and then this body
 * builds the instance they receive.
 */
private val enableAllPushOptionsBody: Function2<Scope, DefinitionParameters, EnableAllPushOptionsUseCase> = { s: Scope, _: DefinitionParameters -> EnableAllPushOptionsUseCase(s.get()) }

private val updateCoinsBody: Function2<Scope, DefinitionParameters, UpdateCoinsUseCase> = { s: Scope, _: DefinitionParameters -> UpdateCoinsUseCase(s.get()) }

/**
 * Unlike its neighbours, this body constructs its first argument directly instead of asking the
 * scope for it. The registered factory for EnableAllPushOptionsUseCase is not consulted here. Any
 * change to how that use case is wired elsewhere in this file must also be made in this line, or
 * the two instances will differ.
 */
private val enableAllPushOptionsAndSaveSettingsBody: Function2<Scope, DefinitionParameters, EnableAllPushOptionsAndSaveSettingsUseCase> = { s: Scope, _: DefinitionParameters -> EnableAllPushOptionsAndSaveSettingsUseCase(EnableAllPushOptionsUseCase(s.get()), s.get()) }

private val getSettingsBody: Function2<Scope, DefinitionParameters, GetSettingsUseCase> = { s: Scope, _: DefinitionParameters -> GetSettingsUseCase(s.get()) }

/**
 * Both arguments are obtained through the scope, so each follows whatever definition is registered
 * for its type, including a factory from this file. This differs from the enable-all body above,
 * which builds its inner use case inline.
 */
private val disableAllPushOptionsAndSaveSettingsBody: Function2<Scope, DefinitionParameters, DisableAllPushOptionsAndSaveSettingsUseCase> = { s: Scope, _: DefinitionParameters -> DisableAllPushOptionsAndSaveSettingsUseCase(s.get(), s.get()) }

private val disableAllPushOptionsBody: Function2<Scope, DefinitionParameters, DisableAllPushOptionsUseCase> = { s: Scope, _: DefinitionParameters -> DisableAllPushOptionsUseCase(s.get()) }

/**
 * Needs one caller value in addition to its scope collaborator. The disable-option body below has
 * the same shape and the same requirement.
 */
private val enableOptionBody: Function2<Scope, DefinitionParameters, EnableOptionUseCase> = { s: Scope, p: DefinitionParameters -> EnableOptionUseCase(s.get(), p.get(0)) }

/**
 * Takes three scope collaborators and reads no caller values. Parameters passed when resolving
 * this type are not forwarded to the collaborators, since each s.get() call supplies none.
 */
private val enableOptionAndSaveSettingsBody: Function2<Scope, DefinitionParameters, EnableOptionAndSaveSettingsUseCase> = { s: Scope, _: DefinitionParameters -> EnableOptionAndSaveSettingsUseCase(s.get(), s.get(), s.get()) }

private val disableOptionBody: Function2<Scope, DefinitionParameters, DisableOptionUseCase> = { s: Scope, p: DefinitionParameters -> DisableOptionUseCase(s.get(), p.get(0)) }

/**
 * Mirrors the enable-option-and-save body: three scope lookups and no parameters. Any collaborator
 * reached this way must be resolvable without caller values.
 */
private val disableOptionAndSaveSettingsBody: Function2<Scope, DefinitionParameters, DisableOptionAndSaveSettingsUseCase> = { s: Scope, _: DefinitionParameters -> DisableOptionAndSaveSettingsUseCase(s.get(), s.get(), s.get()) }

/**
 * Needs one scope collaborator and one caller value, the same shape as the password login body. A
 * social sign-in must pass its value at resolution just as a password sign-in does.
 */
private val socialLoginOrRegisterUserBody: Function2<Scope, DefinitionParameters, SocialLoginOrRegisterUserUseCase> = { s: Scope, p: DefinitionParameters -> SocialLoginOrRegisterUserUseCase(s.get(), p.get(0)) }

private val isUserLoggedBody: Function2<Scope, DefinitionParameters, IsUserLoggedUseCase> = { s: Scope, _: DefinitionParameters -> IsUserLoggedUseCase(s.get()) }

private val getAuthProfileBody: Function2<Scope, DefinitionParameters, GetAuthProfileUseCase> = { s: Scope, _: DefinitionParameters -> GetAuthProfileUseCase(s.get()) }

private val getCurrentUserBody: Function2<Scope, DefinitionParameters, GetCurrentUserUseCase> = { s: Scope, _: DefinitionParameters -> GetCurrentUserUseCase(s.get()) }

/**
 * Two scope collaborators resolved independently. If either type is itself a factory, each
 * resolution of this use case gets a fresh instance of it.
 */
private val getFullProfileBody: Function2<Scope, DefinitionParameters, GetFullProfileUseCase> = { s: Scope, _: DefinitionParameters -> GetFullProfileUseCase(s.get(), s.get()) }

/**
 * Adding and removing favourites each need a caller value. Both are separate factories, so a
 * consumer holding one instance does not affect the other.
 */
private val addFavoriteBody: Function2<Scope, DefinitionParameters, AddFavoriteUseCase> = { s: Scope, p: DefinitionParameters -> AddFavoriteUseCase(s.get(), p.get(0)) }

private val removeFavoriteBody: Function2<Scope, DefinitionParameters, RemoveFavoriteUseCase> = { s: Scope, p: DefinitionParameters -> RemoveFavoriteUseCase(s.get(), p.get(0)) }

private val unBlockProfileBody: Function2<Scope, DefinitionParameters, UnBlockProfileUseCase> = { s: Scope, p: DefinitionParameters -> UnBlockProfileUseCase(s.get(), p.get(0)) }

/**
 * The image bodies that follow (upload, delete, set main, set private) all pair one scope
 * collaborator with the caller's first value. Each must be resolved with that value present.
 */
private val uploadImageBody: Function2<Scope, DefinitionParameters, UploadImageUseCase> = { s: Scope, p: DefinitionParameters -> UploadImageUseCase(s.get(), p.get(0)) }

private val deleteImageBody: Function2<Scope, DefinitionParameters, DeleteImageUseCase> = { s: Scope, p: DefinitionParameters -> DeleteImageUseCase(s.get(), p.get(0)) }

private val setMainImageBody: Function2<Scope, DefinitionParameters, SetMainImageUseCase> = { s: Scope, p: DefinitionParameters -> SetMainImageUseCase(s.get(), p.get(0)) }

private val setPrivateImageBody: Function2<Scope, DefinitionParameters, SetPrivateImageUseCase> = { s: Scope, p: DefinitionParameters -> SetPrivateImageUseCase(s.get(), p.get(0)) }

private val updateProfileInfoBody: Function2<Scope, DefinitionParameters, UpdateProfileInfoUseCase> = { s: Scope, p: DefinitionParameters -> UpdateProfileInfoUseCase(s.get(), p.get(0)) }

/**
 * The catalogue-style lookups from here (searching, interest categories, marital status,
 * providers) need only one scope collaborator. The exception is the interests-for-categories body,
 * which also reads a caller value.
 */
private val getAllSearchingBody: Function2<Scope, DefinitionParameters, GetAllSearchingUseCase> = { s: Scope, _: DefinitionParameters -> GetAllSearchingUseCase(s.get()) }

private val getAllInterestsCategoriesBody: Function2<Scope, DefinitionParameters, GetAllInterestsCategoriesUseCase> = { s: Scope, _: DefinitionParameters -> GetAllInterestsCategoriesUseCase(s.get()) }

private val getInterestsForCategoriesBody: Function2<Scope, DefinitionParameters, GetInterestsForCategoriesUseCase> = { s: Scope, p: DefinitionParameters -> GetInterestsForCategoriesUseCase(s.get(), p.get(0)) }

private val getAllMaritalStatusBody: Function2<Scope, DefinitionParameters, GetAllMaritalStatusUseCase> = { s: Scope, _: DefinitionParameters -> GetAllMaritalStatusUseCase(s.get()) }

private val getProvidersBody: Function2<Scope, DefinitionParameters, GetProvidersUseCase> = { s: Scope, _: DefinitionParameters -> GetProvidersUseCase(s.get()) }

/**
 * Offers and coupon redemption each need a caller value on top of their scope collaborator.
 * Resolving either without parameters fails at the positional read.
 */
private val getOffersBody: Function2<Scope, DefinitionParameters, GetOffersUseCase> = { s: Scope, p: DefinitionParameters -> GetOffersUseCase(s.get(), p.get(0)) }

private val redeemCouponBody: Function2<Scope, DefinitionParameters, RedeemCouponUseCase> = { s: Scope, p: DefinitionParameters -> RedeemCouponUseCase(s.get(), p.get(0)) }

/**
 * Saving, adding and removing interests are three separate factories, each with one scope
 * collaborator and one caller value.
 */
private val saveInterestsBody: Function2<Scope, DefinitionParameters, SaveInterestsUseCase> = { s: Scope, p: DefinitionParameters -> SaveInterestsUseCase(s.get(), p.get(0)) }

private val addInterestsBody: Function2<Scope, DefinitionParameters, AddInterestsUseCase> = { s: Scope, p: DefinitionParameters -> AddInterestsUseCase(s.get(), p.get(0)) }

private val removeInterestsBody: Function2<Scope, DefinitionParameters, RemoveInterestsUseCase> = { s: Scope, p: DefinitionParameters -> RemoveInterestsUseCase(s.get(), p.get(0)) }

/**
 * Needs the caller's first value. Logout and user-data deletion below need none, while account
 * deletion again reads one caller value.
 */
private val changePasswordBody: Function2<Scope, DefinitionParameters, ChangePasswordUseCase> = { s: Scope, p: DefinitionParameters -> ChangePasswordUseCase(s.get(), p.get(0)) }

private val logoutBody: Function2<Scope, DefinitionParameters, LogoutUseCase> = { s: Scope, _: DefinitionParameters -> LogoutUseCase(s.get()) }

private val deleteUserDataBody: Function2<Scope, DefinitionParameters, DeleteUserDataUseCase> = { s: Scope, _: DefinitionParameters -> DeleteUserDataUseCase(s.get()) }

private val deleteAccountBody: Function2<Scope, DefinitionParameters, DeleteAccountUseCase> = { s: Scope, p: DefinitionParameters -> DeleteAccountUseCase(s.get(), p.get(0)) }

/**
 * The filter reader takes no caller values. The updater right after it needs one, so resolving the
 * two calls for different parametersOf usage.
 */
private val getFilterBody: Function2<Scope, DefinitionParameters, GetFilterUseCase> = { s: Scope, _: DefinitionParameters -> GetFilterUseCase(s.get()) }

private val updateFilterBody: Function2<Scope, DefinitionParameters, UpdateFilterUseCase> = { s: Scope, p: DefinitionParameters -> UpdateFilterUseCase(s.get(), p.get(0)) }

private val updateSearchProfilesBody: Function2<Scope, DefinitionParameters, UpdateSearchProfilesUseCase> = { s: Scope, _: DefinitionParameters -> UpdateSearchProfilesUseCase(s.get()) }

/**
 * The two fetch bodies for search profiles each read one caller value. The plain get and update
 * bodies around them read none.
 */
private val fetchSearchProfilesBody: Function2<Scope, DefinitionParameters, FetchSearchProfilesUseCase> = { s: Scope, p: DefinitionParameters -> FetchSearchProfilesUseCase(s.get(), p.get(0)) }

private val fetchSearchProfilesByUsernameBody: Function2<Scope, DefinitionParameters, FetchSearchProfilesByUsernameUseCase> = { s: Scope, p: DefinitionParameters -> FetchSearchProfilesByUsernameUseCase(s.get(), p.get(0)) }

private val getSearchProfilesBody: Function2<Scope, DefinitionParameters, GetSearchProfilesUseCase> = { s: Scope, _: DefinitionParameters -> GetSearchProfilesUseCase(s.get()) }

/**
 * Two scope lookups, like the other two-collaborator bodies. The country-by-code body below is the
 * only country lookup here that also reads a caller value.
 */
private val searchCountriesBody: Function2<Scope, DefinitionParameters, SearchCountriesUseCase> = { s: Scope, _: DefinitionParameters -> SearchCountriesUseCase(s.get(), s.get()) }

private val getSearchCountriesBody: Function2<Scope, DefinitionParameters, GetSearchCountriesUseCase> = { s: Scope, _: DefinitionParameters -> GetSearchCountriesUseCase(s.get()) }

private val getSearchCountriesByCodeBody: Function2<Scope, DefinitionParameters, GetSearchCountriesByCodeUseCase> = { s: Scope, p: DefinitionParameters -> GetSearchCountriesByCodeUseCase(s.get(), p.get(0)) }

/**
 * One scope collaborator and no caller values. Constructing it does no work beyond calling the
 * constructor.
 */
private val verificationReceiptBody: Function2<Scope, DefinitionParameters, VerificationReceiptUseCase> = { s: Scope, _: DefinitionParameters -> VerificationReceiptUseCase(s.get()) }

private val getPushTokenBody: Function2<Scope, DefinitionParameters, GetPushTokenUseCase> = { s: Scope, _: DefinitionParameters -> GetPushTokenUseCase(s.get()) }

private val savePushTokenBody: Function2<Scope, DefinitionParameters, SavePushTokenUseCase> = { s: Scope, p: DefinitionParameters -> SavePushTokenUseCase(s.get(), p.get(0)) }

/**
 * Ignores the scope and builds the use case from the caller's first value alone. It resolves even
 * without other definitions loaded, but always needs that one parameter.
 */
private val updatePushTokenBody: Function2<Scope, DefinitionParameters, UpdatePushTokenUseCase> = { _: Scope, p: DefinitionParameters -> UpdatePushTokenUseCase(p.get(0)) }

private val getConversationsBody: Function2<Scope, DefinitionParameters, GetConversationsUseCase> = { s: Scope, _: DefinitionParameters -> GetConversationsUseCase(s.get()) }

/**
 * Deleting a conversation needs a caller value. Listing conversations, just above, needs none.
 */
private val deleteConversationBody: Function2<Scope, DefinitionParameters, DeleteConversationUseCase> = { s: Scope, p: DefinitionParameters -> DeleteConversationUseCase(s.get(), p.get(0)) }

/**
 * Reads one caller value alongside its scope collaborator, so a feed request must pass that value
 * each time the use case is resolved.
 */
private val getFeedsBody: Function2<Scope, DefinitionParameters, GetFeedsUseCase> = { s: Scope, p: DefinitionParameters -> GetFeedsUseCase(s.get(), p.get(0)) }

private val getAvailableCountriesBody: Function2<Scope, DefinitionParameters, GetAvailableCountriesUseCase> = { s: Scope, _: DefinitionParameters -> GetAvailableCountriesUseCase(s.get()) }

private val selectAvailableCountriesBody: Function2<Scope, DefinitionParameters, SelectAvailableCountriesUseCase> = { s: Scope, _: DefinitionParameters -> SelectAvailableCountriesUseCase(s.get()) }

/**
 * Getting and selecting chat messages each need a caller value. Sending a message, below, follows
 * the same pattern.
 */
private val getChatMessagesBody: Function2<Scope, DefinitionParameters, GetChatMessagesUseCase> = { s: Scope, p: DefinitionParameters -> GetChatMessagesUseCase(s.get(), p.get(0)) }

private val selectChatMessagesBody: Function2<Scope, DefinitionParameters, SelectChatMessagesUseCase> = { s: Scope, p: DefinitionParameters -> SelectChatMessagesUseCase(s.get(), p.get(0)) }

private val sendMessageBody: Function2<Scope, DefinitionParameters, SendMessageUseCase> = { s: Scope, p: DefinitionParameters -> SendMessageUseCase(s.get(), p.get(0)) }

private val getShakeProfileBody: Function2<Scope, DefinitionParameters, GetShakeProfileUseCase> = { s: Scope, _: DefinitionParameters -> GetShakeProfileUseCase(s.get()) }

/**
 * Recording a visit needs a caller value. The shake-profile body above and the unread-count body
 * below need only the scope.
 */
private val addVisitBody: Function2<Scope, DefinitionParameters, AddVisitUseCase> = { s: Scope, p: DefinitionParameters -> AddVisitUseCase(s.get(), p.get(0)) }

private val getUnreadCountsBody: Function2<Scope, DefinitionParameters, GetUnreadCountsUseCase> = { s: Scope, _: DefinitionParameters -> GetUnreadCountsUseCase(s.get()) }

private val resetBadgeBody: Function2<Scope, DefinitionParameters, ResetBadgeUseCase> = { s: Scope, _: DefinitionParameters -> ResetBadgeUseCase(s.get()) }

/**
 * The chat badge reset reads a caller value. The general badge reset above does not, so the two
 * differ in how they must be resolved.
 */
private val resetChatBadgeBody: Function2<Scope, DefinitionParameters, ResetChatBadgeUseCase> = { s: Scope, p: DefinitionParameters -> ResetChatBadgeUseCase(s.get(), p.get(0)) }

private val getBlockedUserProfilesBody: Function2<Scope, DefinitionParameters, GetBlockedUserProfilesUseCase> = { s: Scope, _: DefinitionParameters -> GetBlockedUserProfilesUseCase(s.get()) }

/**
 * The chat-config getter needs a caller value. The selector below needs only the scope, so a
 * consumer using both resolves them differently.
 */
private val getChatConfigBody: Function2<Scope, DefinitionParameters, GetChatConfigUseCase> = { s: Scope, p: DefinitionParameters -> GetChatConfigUseCase(s.get(), p.get(0)) }

private val selectChatConfigBody: Function2<Scope, DefinitionParameters, SelectChatConfigUseCase> = { s: Scope, _: DefinitionParameters -> SelectChatConfigUseCase(s.get()) }

/**
 * Reads one caller value along with its scope collaborator. The incoming and outgoing visit bodies
 * that follow need only the scope.
 */
private val getLastUserConversationsMembersBody: Function2<Scope, DefinitionParameters, GetLastUserConversationsMembersUseCase> = { s: Scope, p: DefinitionParameters -> GetLastUserConversationsMembersUseCase(s.get(), p.get(0)) }

private val getIncomingVisitsBody: Function2<Scope, DefinitionParameters, GetIncomingVisitsUseCase> = { s: Scope, _: DefinitionParameters -> GetIncomingVisitsUseCase(s.get()) }

private val getOutgoingVisitsBody: Function2<Scope, DefinitionParameters, GetOutgoingVisitsUseCase> = { s: Scope, _: DefinitionParameters -> GetOutgoingVisitsUseCase(s.get()) }

private val areUserCredentialsSavedBody: Function2<Scope, DefinitionParameters, AreUserCredentialsSavedUseCase> = { s: Scope, _: DefinitionParameters -> AreUserCredentialsSavedUseCase(s.get()) }

/**
 * The last body needs one scope collaborator and no caller values, like most of the read-only
 * bodies above.
 */
private val loggingBody: Function2<Scope, DefinitionParameters, LoggingUseCase> = { s: Scope, _: DefinitionParameters -> LoggingUseCase(s.get()) }

// Registers every use case as an unqualified Koin factory definition.
internal object UseCasesModuleLambda : Function1<Module, kotlin.Unit> {

  /**
   * Its parameter and return types match Koin's Module.() -> Unit declaration type, so this object
   * can be supplied where a module body is expected. Each block below builds one BeanDefinition,
   * assigns its body and kind inside apply, and passes it to declareDefinition. Blocks may run in
   * any order. Nothing is constructed here, and lookups inside a body happen only at resolution
   * time, so a body may depend on a type declared later or in another module.
   */
  override fun invoke(module: Module) {
    // The same null fills both qualifier slots of every BeanDefinition below. Each use case is
    // registered without a name and looked up by its class alone. Adding a named variant of any of
    // these types would need a non-null qualifier in its own block.
    val qualifier: Qualifier? = null
    // The class literal is the key Koin files the definition under. Its parameter is not checked
    // against the generic type, so a copied block whose literal is not updated would register this
    // body under the wrong class without a compile error.
    module.declareDefinition(BeanDefinition<ValidateEmailUseCase>(qualifier, qualifier, ValidateEmailUseCase::class).apply {
        // The definition property must hold the body before the type is resolved. The apply block
        // sets it ahead of declareDefinition so the stored definition is complete.
        definition = validateEmailBody
        // Factory kind means every resolution runs the body again and returns a new instance. No
        // use case state is shared between consumers or kept between requests.
        kind = Kind.Factory
    }, Options(override = false))
    // Options with override = false is repeated on every declaration. Koin rejects a second
    // definition for the same class and qualifier when modules are loaded, so each use case class
    // may be declared only once across all loaded modules.
    module.declareDefinition(BeanDefinition<SendNewPasswordUseCase>(qualifier, qualifier, SendNewPasswordUseCase::class).apply {
        definition = sendNewPasswordBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<ValidateUserNameUseCase>(qualifier, qualifier, ValidateUserNameUseCase::class).apply {
        definition = validateUserNameBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<CompleteProfileUseCase>(qualifier, qualifier, CompleteProfileUseCase::class).apply {
        definition = completeProfileBody
        kind = Kind.Factory
    }, Options(override = false))
    // Resolving this type runs registerUserBody, which reads a caller value. Consumers must
    // request it with parametersOf, while the two blocks after it need none.
    module.declareDefinition(BeanDefinition<RegisterUserUseCase>(qualifier, qualifier, RegisterUserUseCase::class).apply {
        definition = registerUserBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<ValidateNameAndRegisterUserUseCase>(qualifier, qualifier, ValidateNameAndRegisterUserUseCase::class).apply {
        definition = validateNameAndRegisterUserBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SaveUserUseCase>(qualifier, qualifier, SaveUserUseCase::class).apply {
        definition = saveUserBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<LoginUseCase>(qualifier, qualifier, LoginUseCase::class).apply {
        definition = loginBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SelectUserCredentialsUseCase>(qualifier, qualifier, SelectUserCredentialsUseCase::class).apply {
        definition = selectUserCredentialsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetFriendsUseCase>(qualifier, qualifier, GetFriendsUseCase::class).apply {
        definition = getFriendsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SendPokeUseCase>(qualifier, qualifier, SendPokeUseCase::class).apply {
        definition = sendPokeBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<UpdateFreeCoinsUseCase>(qualifier, qualifier, UpdateFreeCoinsUseCase::class).apply {
        definition = updateFreeCoinsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<UpdateUnreadPushesUseCase>(qualifier, qualifier, UpdateUnreadPushesUseCase::class).apply {
        definition = updateUnreadPushesBody
        kind = Kind.Factory
    }, Options(override = false))
    // This definition's body performs two scope lookups each time it is resolved, since being a
    // factory it never caches the collaborators it received.
    module.declareDefinition(BeanDefinition<SelectUnreadCountsUseCase>(qualifier, qualifier, SelectUnreadCountsUseCase::class).apply {
        definition = selectUnreadCountsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SelectUnreadConversationsUseCase>(qualifier, qualifier, SelectUnreadConversationsUseCase::class).apply {
        definition = selectUnreadConversationsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<UpdateUnreadMessagesUseCase>(qualifier, qualifier, UpdateUnreadMessagesUseCase::class).apply {
        definition = updateUnreadMessagesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetGiftCategoriesUseCase>(qualifier, qualifier, GetGiftCategoriesUseCase::class).apply {
        definition = getGiftCategoriesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetGiftsUseCase>(qualifier, qualifier, GetGiftsUseCase::class).apply {
        definition = getGiftsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SendGiftUseCase>(qualifier, qualifier, SendGiftUseCase::class).apply {
        definition = sendGiftBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<BlockProfileUseCase>(qualifier, qualifier, BlockProfileUseCase::class).apply {
        definition = blockProfileBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<DeleteFriendUseCase>(qualifier, qualifier, DeleteFriendUseCase::class).apply {
        definition = deleteFriendBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<ReportUserUseCase>(qualifier, qualifier, ReportUserUseCase::class).apply {
        definition = reportUserBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetFriendRequestsUseCase>(qualifier, qualifier, GetFriendRequestsUseCase::class).apply {
        definition = getFriendRequestsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<AcceptFriendshipUseCase>(qualifier, qualifier, AcceptFriendshipUseCase::class).apply {
        definition = acceptFriendshipBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<RejectFriendshipUseCase>(qualifier, qualifier, RejectFriendshipUseCase::class).apply {
        definition = rejectFriendshipBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetFavoriteProfilesUseCase>(qualifier, qualifier, GetFavoriteProfilesUseCase::class).apply {
        definition = getFavoriteProfilesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<AddFriendshipUseCase>(qualifier, qualifier, AddFriendshipUseCase::class).apply {
        definition = addFriendshipBody
        kind = Kind.Factory
    }, Options(override = false))
    // Resolving this type requires two caller values in the order the body reads them. It is the
    // only block here whose body reads index 1.
    module.declareDefinition(BeanDefinition<FetchNearbyProfilesUseCase>(qualifier, qualifier, FetchNearbyProfilesUseCase::class).apply {
        definition = fetchNearbyProfilesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetIncomingPokesUseCase>(qualifier, qualifier, GetIncomingPokesUseCase::class).apply {
        definition = getIncomingPokesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetOutgoingPokesUseCase>(qualifier, qualifier, GetOutgoingPokesUseCase::class).apply {
        definition = getOutgoingPokesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetIncomingGiftsUseCase>(qualifier, qualifier, GetIncomingGiftsUseCase::class).apply {
        definition = getIncomingGiftsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetOutgoingGiftsUseCase>(qualifier, qualifier, GetOutgoingGiftsUseCase::class).apply {
        definition = getOutgoingGiftsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SaveSettingsUseCase>(qualifier, qualifier, SaveSettingsUseCase::class).apply {
        definition = saveSettingsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<EnableAllPushOptionsUseCase>(qualifier, qualifier, EnableAllPushOptionsUseCase::class).apply {
        definition = enableAllPushOptionsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<UpdateCoinsUseCase>(qualifier, qualifier, UpdateCoinsUseCase::class).apply {
        definition = updateCoinsBody
        kind = Kind.Factory
    }, Options(override = false))
    // The body attached here builds its inner use case without going through the scope. That
    // instance is not affected by the EnableAllPushOptionsUseCase definition declared a few blocks
    // earlier.
    module.declareDefinition(BeanDefinition<EnableAllPushOptionsAndSaveSettingsUseCase>(qualifier, qualifier, EnableAllPushOptionsAndSaveSettingsUseCase::class).apply {
        definition = enableAllPushOptionsAndSaveSettingsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetSettingsUseCase>(qualifier, qualifier, GetSettingsUseCase::class).apply {
        definition = getSettingsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<DisableAllPushOptionsAndSaveSettingsUseCase>(qualifier, qualifier, DisableAllPushOptionsAndSaveSettingsUseCase::class).apply {
        definition = disableAllPushOptionsAndSaveSettingsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<DisableAllPushOptionsUseCase>(qualifier, qualifier, DisableAllPushOptionsUseCase::class).apply {
        definition = disableAllPushOptionsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<EnableOptionUseCase>(qualifier, qualifier, EnableOptionUseCase::class).apply {
        definition = enableOptionBody
        kind = Kind.Factory
    }, Options(override = false))
    // Both option-and-save definitions attach bodies that read no caller values. They can be
    // resolved with a plain get, unlike the single-option definitions beside them.
    module.declareDefinition(BeanDefinition<EnableOptionAndSaveSettingsUseCase>(qualifier, qualifier, EnableOptionAndSaveSettingsUseCase::class).apply {
        definition = enableOptionAndSaveSettingsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<DisableOptionUseCase>(qualifier, qualifier, DisableOptionUseCase::class).apply {
        definition = disableOptionBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<DisableOptionAndSaveSettingsUseCase>(qualifier, qualifier, DisableOptionAndSaveSettingsUseCase::class).apply {
        definition = disableOptionAndSaveSettingsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SocialLoginOrRegisterUserUseCase>(qualifier, qualifier, SocialLoginOrRegisterUserUseCase::class).apply {
        definition = socialLoginOrRegisterUserBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<IsUserLoggedUseCase>(qualifier, qualifier, IsUserLoggedUseCase::class).apply {
        definition = isUserLoggedBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetAuthProfileUseCase>(qualifier, qualifier, GetAuthProfileUseCase::class).apply {
        definition = getAuthProfileBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetCurrentUserUseCase>(qualifier, qualifier, GetCurrentUserUseCase::class).apply {
        definition = getCurrentUserBody
        kind = Kind.Factory
    }, Options(override = false))
    // The full-profile definition resolves two collaborators per request. Consumers asking for it
    // repeatedly trigger both lookups each time.
    module.declareDefinition(BeanDefinition<GetFullProfileUseCase>(qualifier, qualifier, GetFullProfileUseCase::class).apply {
        definition = getFullProfileBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<AddFavoriteUseCase>(qualifier, qualifier, AddFavoriteUseCase::class).apply {
        definition = addFavoriteBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<RemoveFavoriteUseCase>(qualifier, qualifier, RemoveFavoriteUseCase::class).apply {
        definition = removeFavoriteBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<UnBlockProfileUseCase>(qualifier, qualifier, UnBlockProfileUseCase::class).apply {
        definition = unBlockProfileBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<UploadImageUseCase>(qualifier, qualifier, UploadImageUseCase::class).apply {
        definition = uploadImageBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<DeleteImageUseCase>(qualifier, qualifier, DeleteImageUseCase::class).apply {
        definition = deleteImageBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SetMainImageUseCase>(qualifier, qualifier, SetMainImageUseCase::class).apply {
        definition = setMainImageBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SetPrivateImageUseCase>(qualifier, qualifier, SetPrivateImageUseCase::class).apply {
        definition = setPrivateImageBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<UpdateProfileInfoUseCase>(qualifier, qualifier, UpdateProfileInfoUseCase::class).apply {
        definition = updateProfileInfoBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetAllSearchingUseCase>(qualifier, qualifier, GetAllSearchingUseCase::class).apply {
        definition = getAllSearchingBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetAllInterestsCategoriesUseCase>(qualifier, qualifier, GetAllInterestsCategoriesUseCase::class).apply {
        definition = getAllInterestsCategoriesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetInterestsForCategoriesUseCase>(qualifier, qualifier, GetInterestsForCategoriesUseCase::class).apply {
        definition = getInterestsForCategoriesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetAllMaritalStatusUseCase>(qualifier, qualifier, GetAllMaritalStatusUseCase::class).apply {
        definition = getAllMaritalStatusBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetProvidersUseCase>(qualifier, qualifier, GetProvidersUseCase::class).apply {
        definition = getProvidersBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetOffersUseCase>(qualifier, qualifier, GetOffersUseCase::class).apply {
        definition = getOffersBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<RedeemCouponUseCase>(qualifier, qualifier, RedeemCouponUseCase::class).apply {
        definition = redeemCouponBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SaveInterestsUseCase>(qualifier, qualifier, SaveInterestsUseCase::class).apply {
        definition = saveInterestsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<AddInterestsUseCase>(qualifier, qualifier, AddInterestsUseCase::class).apply {
        definition = addInterestsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<RemoveInterestsUseCase>(qualifier, qualifier, RemoveInterestsUseCase::class).apply {
        definition = removeInterestsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<ChangePasswordUseCase>(qualifier, qualifier, ChangePasswordUseCase::class).apply {
        definition = changePasswordBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<LogoutUseCase>(qualifier, qualifier, LogoutUseCase::class).apply {
        definition = logoutBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<DeleteUserDataUseCase>(qualifier, qualifier, DeleteUserDataUseCase::class).apply {
        definition = deleteUserDataBody
        kind = Kind.Factory
    }, Options(override = false))
    // Account deletion's body needs a caller value at resolution. The data-deletion definition
    // just above resolves without one.
    module.declareDefinition(BeanDefinition<DeleteAccountUseCase>(qualifier, qualifier, DeleteAccountUseCase::class).apply {
        definition = deleteAccountBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetFilterUseCase>(qualifier, qualifier, GetFilterUseCase::class).apply {
        definition = getFilterBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<UpdateFilterUseCase>(qualifier, qualifier, UpdateFilterUseCase::class).apply {
        definition = updateFilterBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<UpdateSearchProfilesUseCase>(qualifier, qualifier, UpdateSearchProfilesUseCase::class).apply {
        definition = updateSearchProfilesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<FetchSearchProfilesUseCase>(qualifier, qualifier, FetchSearchProfilesUseCase::class).apply {
        definition = fetchSearchProfilesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<FetchSearchProfilesByUsernameUseCase>(qualifier, qualifier, FetchSearchProfilesByUsernameUseCase::class).apply {
        definition = fetchSearchProfilesByUsernameBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetSearchProfilesUseCase>(qualifier, qualifier, GetSearchProfilesUseCase::class).apply {
        definition = getSearchProfilesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SearchCountriesUseCase>(qualifier, qualifier, SearchCountriesUseCase::class).apply {
        definition = searchCountriesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetSearchCountriesUseCase>(qualifier, qualifier, GetSearchCountriesUseCase::class).apply {
        definition = getSearchCountriesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetSearchCountriesByCodeUseCase>(qualifier, qualifier, GetSearchCountriesByCodeUseCase::class).apply {
        definition = getSearchCountriesByCodeBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<VerificationReceiptUseCase>(qualifier, qualifier, VerificationReceiptUseCase::class).apply {
        definition = verificationReceiptBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetPushTokenUseCase>(qualifier, qualifier, GetPushTokenUseCase::class).apply {
        definition = getPushTokenBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SavePushTokenUseCase>(qualifier, qualifier, SavePushTokenUseCase::class).apply {
        definition = savePushTokenBody
        kind = Kind.Factory
    }, Options(override = false))
    // The body attached here ignores the scope entirely, so this definition does not depend on any
    // other registration. It still cannot resolve without a caller value.
    module.declareDefinition(BeanDefinition<UpdatePushTokenUseCase>(qualifier, qualifier, UpdatePushTokenUseCase::class).apply {
        definition = updatePushTokenBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetConversationsUseCase>(qualifier, qualifier, GetConversationsUseCase::class).apply {
        definition = getConversationsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<DeleteConversationUseCase>(qualifier, qualifier, DeleteConversationUseCase::class).apply {
        definition = deleteConversationBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetFeedsUseCase>(qualifier, qualifier, GetFeedsUseCase::class).apply {
        definition = getFeedsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetAvailableCountriesUseCase>(qualifier, qualifier, GetAvailableCountriesUseCase::class).apply {
        definition = getAvailableCountriesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SelectAvailableCountriesUseCase>(qualifier, qualifier, SelectAvailableCountriesUseCase::class).apply {
        definition = selectAvailableCountriesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetChatMessagesUseCase>(qualifier, qualifier, GetChatMessagesUseCase::class).apply {
        definition = getChatMessagesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SelectChatMessagesUseCase>(qualifier, qualifier, SelectChatMessagesUseCase::class).apply {
        definition = selectChatMessagesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SendMessageUseCase>(qualifier, qualifier, SendMessageUseCase::class).apply {
        definition = sendMessageBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetShakeProfileUseCase>(qualifier, qualifier, GetShakeProfileUseCase::class).apply {
        definition = getShakeProfileBody
        kind = Kind.Factory
    }, Options(override = false))
    // Recording a visit is resolved per request with a caller value. The factory kind ensures no
    // value from a previous visit is carried into the next instance.
    module.declareDefinition(BeanDefinition<AddVisitUseCase>(qualifier, qualifier, AddVisitUseCase::class).apply {
        definition = addVisitBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetUnreadCountsUseCase>(qualifier, qualifier, GetUnreadCountsUseCase::class).apply {
        definition = getUnreadCountsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<ResetBadgeUseCase>(qualifier, qualifier, ResetBadgeUseCase::class).apply {
        definition = resetBadgeBody
        kind = Kind.Factory
    }, Options(override = false))
    // The chat badge reset definition needs a caller value, unlike the general badge reset
    // registered just before it.
    module.declareDefinition(BeanDefinition<ResetChatBadgeUseCase>(qualifier, qualifier, ResetChatBadgeUseCase::class).apply {
        definition = resetChatBadgeBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetBlockedUserProfilesUseCase>(qualifier, qualifier, GetBlockedUserProfilesUseCase::class).apply {
        definition = getBlockedUserProfilesBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetChatConfigUseCase>(qualifier, qualifier, GetChatConfigUseCase::class).apply {
        definition = getChatConfigBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<SelectChatConfigUseCase>(qualifier, qualifier, SelectChatConfigUseCase::class).apply {
        definition = selectChatConfigBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetLastUserConversationsMembersUseCase>(qualifier, qualifier, GetLastUserConversationsMembersUseCase::class).apply {
        definition = getLastUserConversationsMembersBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetIncomingVisitsUseCase>(qualifier, qualifier, GetIncomingVisitsUseCase::class).apply {
        definition = getIncomingVisitsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<GetOutgoingVisitsUseCase>(qualifier, qualifier, GetOutgoingVisitsUseCase::class).apply {
        definition = getOutgoingVisitsBody
        kind = Kind.Factory
    }, Options(override = false))
    module.declareDefinition(BeanDefinition<AreUserCredentialsSavedUseCase>(qualifier, qualifier, AreUserCredentialsSavedUseCase::class).apply {
        definition = areUserCredentialsSavedBody
        kind = Kind.Factory
    }, Options(override = false))
    // The last declaration follows the same pattern as the rest. A new use case is added by
    // writing a body above and appending a block here with a matching class literal, body and
    // Factory kind.
    module.declareDefinition(BeanDefinition<LoggingUseCase>(qualifier, qualifier, LoggingUseCase::class).apply {
        definition = loggingBody
        kind = Kind.Factory
    }, Options(override = false))
  }
}
