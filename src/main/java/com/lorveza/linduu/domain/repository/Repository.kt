/*
 * Declares the data-access contract that callers use for sign-in, profiles, search, messaging,
 * gifts, pokes, friendships, visits, favourites, blocking, push settings and stored user state.
 * Every operation except logging returns an RxJava Observable, so callers subscribe to get a value
 * or an error instead of receiving a direct result. Most calls take one request model and emit a
 * response model or a list of entities. The select, save and update methods read or write entity
 * types directly, and most of the save and update methods emit a Boolean. Several types pass
 * between these groups, such as UserModel, LoginUserModel, FilterModel, UnreadCounts and
 * MessageModel lists, so a result from one method can be handed to another. The interface fixes no
 * call order, so any sequencing is left to implementations and callers.
 */
package com.lorveza.linduu.domain.repository

import com.lorveza.linduu.domain.models.dataModels.AcceptFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.AddFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.AddInterestsDataModel
import com.lorveza.linduu.domain.models.dataModels.AddVisitDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockedUserProfilesDataModel
import com.lorveza.linduu.domain.models.dataModels.ChangePasswordDataModel
import com.lorveza.linduu.domain.models.dataModels.CompleteProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.ConversationDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteConversationDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteFriendDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteImageDataModel
import com.lorveza.linduu.domain.models.dataModels.DisableOptionDataModel
import com.lorveza.linduu.domain.models.dataModels.EnableOptionDataModel
import com.lorveza.linduu.domain.models.dataModels.EnableOrDisableAllPushOptionsDataModel
import com.lorveza.linduu.domain.models.dataModels.FavoriteProfilesDataModel
import com.lorveza.linduu.domain.models.dataModels.FeedsDataModel
import com.lorveza.linduu.domain.models.dataModels.FriendRequestsDataModel
import com.lorveza.linduu.domain.models.dataModels.FriendsDataModel
import com.lorveza.linduu.domain.models.dataModels.GetAuthProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.GetInterestsForCategoryDataModel
import com.lorveza.linduu.domain.models.dataModels.GetOffersDataModel
import com.lorveza.linduu.domain.models.dataModels.GiftCategoriesDataModel
import com.lorveza.linduu.domain.models.dataModels.GiftDataModel
import com.lorveza.linduu.domain.models.dataModels.IncomingGiftsDataModel
import com.lorveza.linduu.domain.models.dataModels.IncomingVisitsDataModel
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.models.dataModels.MessagesDataModel
import com.lorveza.linduu.domain.models.dataModels.NearbyProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.OutgoingGiftsDataModel
import com.lorveza.linduu.domain.models.dataModels.OutgoingVisitsDataModel
import com.lorveza.linduu.domain.models.dataModels.PokesByMeDataModel
import com.lorveza.linduu.domain.models.dataModels.PokesNewDataModel
import com.lorveza.linduu.domain.models.dataModels.RedeemCouponDataModel
import com.lorveza.linduu.domain.models.dataModels.RegisterUserModel
import com.lorveza.linduu.domain.models.dataModels.RemoveInterestsDataModel
import com.lorveza.linduu.domain.models.dataModels.ReportUserDataModel
import com.lorveza.linduu.domain.models.dataModels.SearchProfilesByUsernameDataModel
import com.lorveza.linduu.domain.models.dataModels.SendGiftDataModel
import com.lorveza.linduu.domain.models.dataModels.SendMessageDataModel
import com.lorveza.linduu.domain.models.dataModels.SendNewPasswordModel
import com.lorveza.linduu.domain.models.dataModels.SetMainImageDataModel
import com.lorveza.linduu.domain.models.dataModels.SetPrivateImageDataModel
import com.lorveza.linduu.domain.models.dataModels.SetPushDeviceTokenDataModel
import com.lorveza.linduu.domain.models.dataModels.SocialLoginDataModel
import com.lorveza.linduu.domain.models.dataModels.UnBlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.UnreadMessagesDataModel
import com.lorveza.linduu.domain.models.dataModels.UpdateProfileInfoDataModel
import com.lorveza.linduu.domain.models.dataModels.UploadImageDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.dataModels.ValidateEmailModel
import com.lorveza.linduu.domain.models.dataModels.ValidateUserNameModel
import com.lorveza.linduu.domain.models.dataModels.VerificationReceiptDataModel
import com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel
import com.lorveza.linduu.domain.models.entities.user.BlockedUserModel
import com.lorveza.linduu.domain.models.entities.user.ChatConfigModel
import com.lorveza.linduu.domain.models.entities.user.ConversationModel
import com.lorveza.linduu.domain.models.entities.user.FavoriteModel
import com.lorveza.linduu.domain.models.entities.user.FeedsModel
import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.domain.models.entities.user.FriendModel
import com.lorveza.linduu.domain.models.entities.user.FriendRequestsModel
import com.lorveza.linduu.domain.models.entities.user.FullProfileModel
import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesModel
import com.lorveza.linduu.domain.models.entities.user.GiftModel
import com.lorveza.linduu.domain.models.entities.user.IncomingGiftsModel
import com.lorveza.linduu.domain.models.entities.user.IncomingPokesModel
import com.lorveza.linduu.domain.models.entities.user.IncomingVisitsModel
import com.lorveza.linduu.domain.models.entities.user.InterestItem
import com.lorveza.linduu.domain.models.entities.user.InterestsCategoriesModel
import com.lorveza.linduu.domain.models.entities.user.MaritalStatusModel
import com.lorveza.linduu.domain.models.entities.user.MessageModel
import com.lorveza.linduu.domain.models.entities.user.NearbyProfileModel
import com.lorveza.linduu.domain.models.entities.user.OffersModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingGiftsModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingPokesModel
import com.lorveza.linduu.domain.models.entities.user.OutgoingVisitsModel
import com.lorveza.linduu.domain.models.entities.user.ProvidersModel
import com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel
import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.domain.models.entities.user.SearchingModel
import com.lorveza.linduu.domain.models.entities.user.SettingModel
import com.lorveza.linduu.domain.models.entities.user.UnreadConversations
import com.lorveza.linduu.domain.models.entities.user.UnreadCounts
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.domain.models.logging.LoggingDataModel
import com.lorveza.linduu.domain.models.responseModels.AcceptFriendshipResponseModel
import com.lorveza.linduu.domain.models.responseModels.AddFriendshipResponseModel
import com.lorveza.linduu.domain.models.responseModels.AddInterestsResponseModel
import com.lorveza.linduu.domain.models.responseModels.AddVisitResponseModel
import com.lorveza.linduu.domain.models.responseModels.AvailableCountriesResponseModel
import com.lorveza.linduu.domain.models.responseModels.BlockProfileResponseModel
import com.lorveza.linduu.domain.models.responseModels.ChangePasswordResponseModel
import com.lorveza.linduu.domain.models.responseModels.ChatConfigResponseModel
import com.lorveza.linduu.domain.models.responseModels.CompleteProfileResponseModel
import com.lorveza.linduu.domain.models.responseModels.DeleteAccountResponseModel
import com.lorveza.linduu.domain.models.responseModels.DeleteConversationResponseModel
import com.lorveza.linduu.domain.models.responseModels.DeleteFriendResponseModel
import com.lorveza.linduu.domain.models.responseModels.DeleteImageResponseModel
import com.lorveza.linduu.domain.models.responseModels.DisableAllPushOptionsResponseModel
import com.lorveza.linduu.domain.models.responseModels.DisableOptionResponseModel
import com.lorveza.linduu.domain.models.responseModels.EnableAllPushOptionsResponseModel
import com.lorveza.linduu.domain.models.responseModels.EnableOptionResponseModel
import com.lorveza.linduu.domain.models.responseModels.LoginOrRegisterUserResponseModel
import com.lorveza.linduu.domain.models.responseModels.LoginUserResponseModel
import com.lorveza.linduu.domain.models.responseModels.LogoutResponseModel
import com.lorveza.linduu.domain.models.responseModels.RedeemCouponResponseModel
import com.lorveza.linduu.domain.models.responseModels.RegisterUserResponseModel
import com.lorveza.linduu.domain.models.responseModels.RejectFriendshipResponseModel
import com.lorveza.linduu.domain.models.responseModels.RemoveInterestsResponseModel
import com.lorveza.linduu.domain.models.responseModels.ReportUserResponseModel
import com.lorveza.linduu.domain.models.responseModels.ResetBadgeResponseModel
import com.lorveza.linduu.domain.models.responseModels.SearchCountriesResponseModel
import com.lorveza.linduu.domain.models.responseModels.SendGiftResponseModel
import com.lorveza.linduu.domain.models.responseModels.SendMessageResponseModel
import com.lorveza.linduu.domain.models.responseModels.SendNewPasswordResponseModel
import com.lorveza.linduu.domain.models.responseModels.SendPokeResponseModel
import com.lorveza.linduu.domain.models.responseModels.SetMainImageResponseModel
import com.lorveza.linduu.domain.models.responseModels.SetPrivateImageResponseModel
import com.lorveza.linduu.domain.models.responseModels.ShakeProfileResponseModel
import com.lorveza.linduu.domain.models.responseModels.SuccessResultModel
import com.lorveza.linduu.domain.models.responseModels.UnBlockProfileResponseModel
import com.lorveza.linduu.domain.models.responseModels.UpdateProfileInfoResponseModel
import com.lorveza.linduu.domain.models.responseModels.UploadImageResponseModel
import com.lorveza.linduu.domain.models.responseModels.ValidateEmailResponseModel
import com.lorveza.linduu.domain.models.responseModels.ValidateUserNameResponseModel
import com.lorveza.linduu.domain.models.responseModels.VerificationReceiptResponseModel

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Each method declares only its inputs and a reactive return type. The implementing class
 * therefore decides where results come from and when work runs. Failures reach subscribers through
 * the stream's error signal, not through a return code in the signature.
 */
interface Repository {

    /**
     * loginSocial emits LoginOrRegisterUserResponseModel, a different type from the
     * LoginUserResponseModel that login emits. Callers that handle both sign-in paths need a
     * separate handler or a mapping step for each.
     */
    fun loginSocial(socialLoginDataModel: SocialLoginDataModel): Observable<LoginOrRegisterUserResponseModel>

    fun validateEmail(validateEmailModel: ValidateEmailModel): Observable<ValidateEmailResponseModel>

    fun validateUsername(validateUserNameModel: ValidateUserNameModel): Observable<ValidateUserNameResponseModel>

    fun registerUser(registerUserModel: RegisterUserModel): Observable<RegisterUserResponseModel>

    /**
     * completeProfile takes its own request model and returns a response type separate from
     * registerUser's. The interface does not tie the two calls together or require one before the
     * other.
     */
    fun completeProfile(completeProfileDataModel: CompleteProfileDataModel): Observable<CompleteProfileResponseModel>

    fun sendNewPassword(newPasswordModel: SendNewPasswordModel): Observable<SendNewPasswordResponseModel>

    /**
     * login takes a LoginUserModel, the same type that saveUserCredentials accepts and
     * selectUserCredentials emits. Credentials read back from storage can therefore be passed
     * straight into login without conversion.
     */
    fun login(loginUserModel: LoginUserModel): Observable<LoginUserResponseModel>

    /**
     * logout takes no argument, like deleteAccount. Any user identity these calls act on is not
     * passed in and must be held by the implementation.
     */
    fun logout(): Observable<LogoutResponseModel>

    /**
     * getAuthProfile and getCurrentUser both emit UserModel, the type saveUserData accepts, so
     * either result can be stored without conversion. Only getAuthProfile takes a request model.
     */
    fun getAuthProfile(getAuthProfileDataModel: GetAuthProfileDataModel): Observable<UserModel>

    fun updateProfileInfo(updateProfileInfoDataModel: UpdateProfileInfoDataModel): Observable<UpdateProfileInfoResponseModel>

    fun changePassword(changePasswordDataModel: ChangePasswordDataModel): Observable<ChangePasswordResponseModel>

    fun getCurrentUser(): Observable<UserModel>

    fun verificationReceipt(verificationReceiptDataModel: VerificationReceiptDataModel): Observable<VerificationReceiptResponseModel>

    fun deleteAccount(): Observable<DeleteAccountResponseModel>

    /**
     * getSettings emits a SettingModel, the same type saveSettings accepts, so a fetched value can
     * be stored as it arrives.
     */
    fun getSettings(): Observable<SettingModel>

    fun getProviders(): Observable<List<ProvidersModel>>

    fun getAllMaritalStatus(): Observable<List<MaritalStatusModel>>

    fun getAllSearching(): Observable<List<SearchingModel>>

    fun getAllInterestsCategories(): Observable<List<InterestsCategoriesModel>>

    /**
     * getInterestsForCategories emits List<InterestItem>, the element type saveInterests accepts.
     * getAllInterestsCategories emits category models instead, which cannot be passed to
     * saveInterests.
     */
    fun getInterestsForCategories(getInterestsForCategoryDataModel: GetInterestsForCategoryDataModel): Observable<List<InterestItem>>

    fun deleteConversation(deleteConversationDataModel: DeleteConversationDataModel): Observable<DeleteConversationResponseModel>

    fun fetchNearbyProfiles(nearbyProfileDataModel: NearbyProfileDataModel): Observable<List<NearbyProfileModel>>

    /**
     * getAvailableCountries emits a single AvailableCountriesResponseModel.
     * selectAvailableCountries emits, and saveAvailableCountries accepts, a
     * List<AvailableCountriesModel>, so unwrapping between them happens outside this interface.
     */
    fun getAvailableCountries(): Observable<AvailableCountriesResponseModel>

    fun uploadImage(uploadImageDataModel: UploadImageDataModel): Observable<UploadImageResponseModel>

    fun setPrivateImage(setPrivateImageDataModel: SetPrivateImageDataModel): Observable<SetPrivateImageResponseModel>

    fun deleteImage(deleteImageDataModel: DeleteImageDataModel): Observable<DeleteImageResponseModel>

    fun setMainImage(setMainImageDataModel: SetMainImageDataModel): Observable<SetMainImageResponseModel>

    fun redeemCoupon(redeemCouponDataModel: RedeemCouponDataModel): Observable<RedeemCouponResponseModel>

    fun reportUser(reportUserDataModel: ReportUserDataModel): Observable<ReportUserResponseModel>

    /**
     * searchCountries wraps its result in SearchCountriesResponseModel. getSearchCountries and
     * getSearchCountriesByCode emit plain lists of SearchCountriesModel, the type
     * updateSearchCountries accepts.
     */
    fun searchCountries(): Observable<SearchCountriesResponseModel>

    fun getSearchCountries(): Observable<List<SearchCountriesModel>>

    /**
     * The code is a raw String, not a request model. This interface sets no format, length or
     * emptiness rule on it.
     */
    fun getSearchCountriesByCode(code: String): Observable<List<SearchCountriesModel>>

    /**
     * getSearchProfiles takes no filter and emits List<SearchProfilesModel>. updateSearchProfiles
     * accepts that same list type, and searchProfiles and searchProfilesByUsername also emit it.
     */
    fun getSearchProfiles(): Observable<List<SearchProfilesModel>>

    fun getFeeds(feedsDataModel: FeedsDataModel): Observable<List<FeedsModel>>

    /**
     * Enabling and disabling all push options share the parameter type
     * EnableOrDisableAllPushOptionsDataModel, so only the method called sets the direction. Their
     * response types differ.
     */
    fun enableAllPushOptions(enableOrDisableAllPushOptionsDataModel: EnableOrDisableAllPushOptionsDataModel): Observable<EnableAllPushOptionsResponseModel>

    fun disableAllPushOptions(disableAllPushOptionsDataModel: EnableOrDisableAllPushOptionsDataModel): Observable<DisableAllPushOptionsResponseModel>

    /**
     * enableOption and disableOption each take their own request type, unlike the all-options pair
     * above.
     */
    fun enableOption(enableOptionDataModel: EnableOptionDataModel): Observable<EnableOptionResponseModel>

    fun disableOption(disableOptionDataModel: DisableOptionDataModel): Observable<DisableOptionResponseModel>

    fun selectAvailableCountries(): Observable<List<AvailableCountriesModel>>

    /**
     * selectUnreadCounts and getUnreadCounts both emit UnreadCounts, the type saveUnreadCounts
     * accepts. The signatures alone do not distinguish the two readers.
     */
    fun selectUnreadCounts(): Observable<UnreadCounts>

    /**
     * The list emitted here is the same type saveUnreadConversations accepts.
     */
    fun selectUnreadConversations(): Observable<List<UnreadConversations>>

    /**
     * selectChatMessages keys messages by a plain Int user id, while getMessages and
     * getOldMessages take a MessagesDataModel. All three emit List<MessageModel>, the type
     * updateChatMessages accepts.
     */
    fun selectChatMessages(userId: Int): Observable<List<MessageModel>>

    /**
     * selectChatConfig emits a ChatConfigModel, which saveChatConfig accepts. getChatConfig emits
     * a ChatConfigResponseModel instead, so its result must be converted before it can be saved
     * here.
     */
    fun selectChatConfig(): Observable<ChatConfigModel>

    /**
     * selectFilter emits a list, while updateFilter and searchProfiles each take a single
     * FilterModel. Callers must pick one element, and an empty list leaves nothing to pass on.
     */
    fun selectFilter(): Observable<List<FilterModel>>

    /**
     * The Boolean this method emits comes from the implementation, and the interface gives it no
     * fixed meaning. The same holds for the other update and save methods that emit a Boolean.
     */
    fun updateSearchProfiles(searchProfilesModels: List<SearchProfilesModel>): Observable<Boolean>

    fun updateSearchCountries(searchCountriesModels: List<SearchCountriesModel>): Observable<Boolean>

    fun selectUserCredentials(): Observable<LoginUserModel>

    /**
     * updateFreePokes and updateCoins take a bare Int, and no range is set here. Any bound on zero
     * or negative counts must come from the implementation or the caller.
     */
    fun updateFreePokes(freePokes: Int): Observable<Boolean>

    fun updateCoins(coins: Int): Observable<Boolean>

    fun getUnreadCounts(): Observable<UnreadCounts>

    fun searchProfiles(filterModel: FilterModel): Observable<List<SearchProfilesModel>>

    fun searchProfilesByUsername(searchProfilesByUsernameDataModel: SearchProfilesByUsernameDataModel): Observable<List<SearchProfilesModel>>

    /**
     * resetChatBadge is the only reset method that takes a UserIdParam; the other badge resets
     * take no argument. Every reset method emits ResetBadgeResponseModel.
     */
    fun resetChatBadge(userIdParam: UserIdParam): Observable<ResetBadgeResponseModel>

    /**
     * The ids come back as UserIdModel items, a different type from the UserIdParam that
     * resetChatBadge, sendPoke and getFullProfile take. They must be mapped before they can be
     * reused in those calls.
     */
    fun getLastUserConversationsMembers(): Observable<List<UserIdModel>>

    fun getConversations(conversationDataModel: ConversationDataModel): Observable<List<ConversationModel>>

    fun getGiftCategories(giftCategoriesDataModel: GiftCategoriesDataModel): Observable<List<GiftCategoriesModel>>

    fun getGifts(giftDataModel: GiftDataModel): Observable<List<GiftModel>>

    fun getOffers(getOffersDataModel: GetOffersDataModel): Observable<List<OffersModel>>

    fun sendGift(sendGiftDataModel: SendGiftDataModel): Observable<SendGiftResponseModel>

    fun getIncomingGifts(incomingGiftsDataModel: IncomingGiftsDataModel): Observable<List<IncomingGiftsModel>>

    fun getOutgoingGifts(outgoingGiftsDataModel: OutgoingGiftsDataModel): Observable<List<OutgoingGiftsModel>>

    fun resetGiftsBadge(): Observable<ResetBadgeResponseModel>

    /**
     * sendPoke takes only a UserIdParam and no request model. Anything beyond the target id must
     * be supplied by the implementation.
     */
    fun sendPoke(userIdParam: UserIdParam): Observable<SendPokeResponseModel>

    fun getOutgoingPokes(pokesByMeDataModel: PokesByMeDataModel): Observable<List<OutgoingPokesModel>>

    fun getIncomingPokes(pokesNewDataModel: PokesNewDataModel): Observable<List<IncomingPokesModel>>

    fun resetPokeBadge(): Observable<ResetBadgeResponseModel>

    fun getShakeProfile(): Observable<ShakeProfileResponseModel>

    fun addFriendship(addFriendshipDataModel: AddFriendshipDataModel): Observable<AddFriendshipResponseModel>

    fun acceptFriendship(acceptFriendshipDataModel: AcceptFriendshipDataModel): Observable<AcceptFriendshipResponseModel>

    /**
     * rejectFriendship takes a UserIdParam, while acceptFriendship takes an
     * AcceptFriendshipDataModel, so the two answers to a request are built from different inputs.
     */
    fun rejectFriendship(rejectFriendshipDataModel: UserIdParam): Observable<RejectFriendshipResponseModel>

    fun resetFriendshipBadge(): Observable<ResetBadgeResponseModel>

    fun getFriendRequests(friendRequestsDataModel: FriendRequestsDataModel): Observable<List<FriendRequestsModel>>

    fun getFriends(friendsDataModel: FriendsDataModel): Observable<List<FriendModel>>

    fun deleteFriend(deleteFriendDataModel: DeleteFriendDataModel): Observable<DeleteFriendResponseModel>

    fun getIncomingVisits(incomingVisitsDataModel: IncomingVisitsDataModel): Observable<List<IncomingVisitsModel>>

    fun getOutgoingVisits(outgoingVisitsDataModel: OutgoingVisitsDataModel): Observable<List<OutgoingVisitsModel>>

    fun addVisit(addVisitDataModel: AddVisitDataModel): Observable<AddVisitResponseModel>

    fun resetVisitsBadge(): Observable<ResetBadgeResponseModel>

    fun getFullProfile(userIdParam: UserIdParam): Observable<FullProfileModel>

    /**
     * addFavorite and removeFavorite share both their parameter and return types. Only the method
     * called sets whether the profile is added or removed.
     */
    fun addFavorite(userIdParam: UserIdParam): Observable<SuccessResultModel>

    fun removeFavorite(userIdParam: UserIdParam): Observable<SuccessResultModel>

    fun getFavoriteProfiles(favoriteProfilesDataModel: FavoriteProfilesDataModel): Observable<List<FavoriteModel>>

    /**
     * blockProfile and unBlockProfile each take and return their own types. This differs from the
     * favourite pair, which shares its types.
     */
    fun blockProfile(blockProfileDataModel: BlockProfileDataModel): Observable<BlockProfileResponseModel>

    fun unBlockProfile(unBlockProfileDataModel: UnBlockProfileDataModel): Observable<UnBlockProfileResponseModel>

    fun getBlockedUsers(blockedUserProfilesDataModel: BlockedUserProfilesDataModel): Observable<List<BlockedUserModel>>

    fun addInterests(addInterestsDataModel: AddInterestsDataModel): Observable<AddInterestsResponseModel>

    fun removeInterests(removeInterestsDataModel: RemoveInterestsDataModel): Observable<RemoveInterestsResponseModel>

    fun sendMessage(sendMessageDataModel: SendMessageDataModel): Observable<SendMessageResponseModel>

    fun getMessages(messagesDataModel: MessagesDataModel): Observable<List<MessageModel>>

    /**
     * getOldMessages has the same parameter and return types as getMessages. The request model
     * alone does not say which set of messages is loaded; the method called does.
     */
    fun getOldMessages(messagesDataModel: MessagesDataModel): Observable<List<MessageModel>>

    /**
     * savePushToken stores a raw String, and getPushToken emits one. updatePushToken takes a
     * SetPushDeviceTokenDataModel instead, so a stored token must be put into that model before it
     * can be sent.
     */
    fun savePushToken(token: String): Observable<Boolean>

    fun getPushToken(): Observable<String>

    fun updatePushToken(setPushDeviceTokenDataModel: SetPushDeviceTokenDataModel): Observable<Boolean>

    /**
     * The count is a bare Int, and this interface places no range on it.
     */
    fun updateUnreadPushes(count: Int): Observable<Boolean>

    fun getChatConfig(userIdParam: UserIdParam): Observable<ChatConfigResponseModel>

    fun deleteUserData(): Observable<Boolean>

    /**
     * isUserLoggedIn and areUserCredentialsSaved report their answer as the emitted Boolean, so
     * subscribers read the result in their value callback.
     */
    fun isUserLoggedIn(): Observable<Boolean>

    fun saveUserCredentials(loginUserModel: LoginUserModel): Observable<Boolean>

    fun areUserCredentialsSaved(): Observable<Boolean>

    fun saveUserData(userModel: UserModel): Observable<Boolean>

    fun saveUnreadCounts(unreadCounts: UnreadCounts): Observable<Boolean>

    fun saveSettings(setting: SettingModel): Observable<Boolean>

    fun saveAvailableCountries(countries: List<AvailableCountriesModel>): Observable<Boolean>

    fun saveUnreadConversations(unreadConversations: List<UnreadConversations>): Observable<Boolean>

    fun saveChatConfig(chatConfigModel: ChatConfigModel): Observable<Boolean>

    fun updateChatMessages(messages: List<MessageModel>): Observable<Boolean>

    fun updateFilter(filterModel: FilterModel): Observable<Boolean>

    fun saveInterests(interests: List<InterestItem>): Observable<Boolean>

    /**
     * updateUnreadMessages takes an UnreadMessagesDataModel request model, unlike the nearby save
     * and update methods, which take entity types directly.
     */
    fun updateUnreadMessages(unreadMessagesDataModel: UnreadMessagesDataModel): Observable<Boolean>

    /**
     * logging returns a Completable, the only non-Observable result in the interface. Subscribers
     * get a completion or an error signal but no value.
     */
    fun logging(loggingDataModel: LoggingDataModel): Completable

    /**
     * saveAccessToken takes two bare Strings, name and pass, rather than a model type. The
     * interface puts no rule on their content or on empty values.
     */
    fun saveAccessToken(name: String, pass: String): Observable<Boolean>
}
