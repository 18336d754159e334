/*
 * Declares, for Retrofit, the client side of an RPC API that uses a single endpoint. Every method
 * posts to the same relative path "./rpc". Methods differ only in the typed parameters wrapped in
 * BaseRequestModel and in the reply type expected back. A caller builds the params object, wraps
 * it and calls the method. Retrofit then serializes the wrapper as the POST body, sends it when
 * the returned Single is subscribed, and parses the reply into BaseResponseResultModel or
 * BaseResponseResultListModel, whichever that method declares. No state is held here, and the
 * interface imposes no order between calls.
 */
package com.lorveza.linduu.domain.dataProviders.global

import com.lorveza.linduu.domain.models.dataModels.AcceptFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.AddFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.AddInterestsDataModel
import com.lorveza.linduu.domain.models.dataModels.AddVisitDataModel
import com.lorveza.linduu.domain.models.dataModels.BaseRequestModel
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockedUserProfilesDataModel
import com.lorveza.linduu.domain.models.dataModels.ChangePasswordDataModel
import com.lorveza.linduu.domain.models.dataModels.CompleteProfileModel
import com.lorveza.linduu.domain.models.dataModels.ConversationDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteConversationDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteFriendDataModel
import com.lorveza.linduu.domain.models.dataModels.DeleteImageDataModel
import com.lorveza.linduu.domain.models.dataModels.DisableOptionDataModel
import com.lorveza.linduu.domain.models.dataModels.EmptyParamsDataModel
import com.lorveza.linduu.domain.models.dataModels.EnableOptionDataModel
import com.lorveza.linduu.domain.models.dataModels.EnableOrDisableAllPushOptionsDataModel
import com.lorveza.linduu.domain.models.dataModels.FavoriteProfilesDataModel
import com.lorveza.linduu.domain.models.dataModels.FeedsDataModel
import com.lorveza.linduu.domain.models.dataModels.FriendRequestsDataModel
import com.lorveza.linduu.domain.models.dataModels.FriendsDataModel
import com.lorveza.linduu.domain.models.dataModels.GetAuthProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.GetInterestsForCategoryDataModel
import com.lorveza.linduu.domain.models.dataModels.GetOffersDataModel
import com.lorveza.linduu.domain.models.dataModels.GetProvidersDataModel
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
import com.lorveza.linduu.domain.models.dataModels.UpdateProfileInfoDataModel
import com.lorveza.linduu.domain.models.dataModels.UploadImageDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.dataModels.ValidateEmailModel
import com.lorveza.linduu.domain.models.dataModels.ValidateUserNameModel
import com.lorveza.linduu.domain.models.dataModels.VerificationReceiptDataModel
import com.lorveza.linduu.domain.models.entities.user.BlockedUserModel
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
import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.domain.models.entities.user.SearchingModel
import com.lorveza.linduu.domain.models.entities.user.UnreadCounts
import com.lorveza.linduu.domain.models.entities.user.UserModel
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
import com.lorveza.linduu.domain.models.responseModels.SetPushDeviceTokenResponseModel
import com.lorveza.linduu.domain.models.responseModels.ShakeProfileResponseModel
import com.lorveza.linduu.domain.models.responseModels.SuccessResultModel
import com.lorveza.linduu.domain.models.responseModels.UnBlockProfileResponseModel
import com.lorveza.linduu.domain.models.responseModels.UpdateProfileInfoResponseModel
import com.lorveza.linduu.domain.models.responseModels.UploadImageResponseModel
import com.lorveza.linduu.domain.models.responseModels.ValidateEmailResponseModel
import com.lorveza.linduu.domain.models.responseModels.ValidateUserNameResponseModel
import com.lorveza.linduu.domain.models.responseModels.VerificationReceiptResponseModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultListModel
import com.lorveza.linduu.domain.models.responseModels.common.BaseResponseResultModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface GlobalDataProvider {

    @POST("./rpc")
    fun getAllMaritalStatus(@Body emptyEmptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultListModel<MaritalStatusModel>>

    /**
     * Unlike the lookups on either side of it, this call returns the single-result wrapper
     * BaseResponseResultModel, so its reply is unwrapped differently from theirs.
     */
    @POST("./rpc")
    fun completeProfile(@Body completeProfileModel: BaseRequestModel<CompleteProfileModel>): Single<BaseResponseResultModel<CompleteProfileResponseModel>>


    /**
     * Many no-input calls take the same BaseRequestModel<EmptyParamsDataModel> type, so the
     * compiler accepts a wrapper built for any one of them here. The parameter type gives no check
     * that the right request was built.
     */
    @POST("./rpc")
    fun getAllSearching(@Body emptyEmptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultListModel<SearchingModel>>

    /**
     * Registration, plain login and social login each map their reply to a different response
     * type, so code that reads session data afterwards must handle each shape separately.
     */
    @POST("./rpc")
    fun registerUser(@Body registerUserModel: BaseRequestModel<RegisterUserModel>): Single<BaseResponseResultModel<RegisterUserResponseModel>>

    /**
     * Only non-2xx statuses go to onError. A failure the server reports inside a 2xx body arrives
     * as a successful emission, so callers inspect the wrapper as well as handling errors.
     */
    @POST("./rpc")
    fun login(@Body loginModel: BaseRequestModel<LoginUserModel>): Single<BaseResponseResultModel<LoginUserResponseModel>>

    /**
     * The reply type differs from both login and registerUser, so social sign-in needs its own
     * handling of the result.
     */
    @POST("./rpc")
    fun loginSocial(@Body socialLoginDataModel: BaseRequestModel<SocialLoginDataModel>): Single<BaseResponseResultModel<LoginOrRegisterUserResponseModel>>

    /**
     * Disposing the Single before it completes cancels the underlying HTTP call. A logout started
     * during teardown may therefore never reach the server.
     */
    @POST("./rpc")
    fun logout(@Body emptyEmptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultModel<LogoutResponseModel>>

    @POST("./rpc")
    fun updateProfileInfo(@Body updateProfileInfoDataModel: BaseRequestModel<UpdateProfileInfoDataModel>): Single<BaseResponseResultModel<UpdateProfileInfoResponseModel>>

    @POST("./rpc")
    fun uploadImage(@Body uploadImageDataModel: BaseRequestModel<UploadImageDataModel>): Single<BaseResponseResultModel<UploadImageResponseModel>>

    /**
     * Like logout, this sends only empty params, so nothing in these parameters chooses which
     * account is affected.
     */
    @POST("./rpc")
    fun deleteAccount(@Body emptyEmptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultModel<DeleteAccountResponseModel>>

    /**
     * enableOption and disableOption each take their own params type, unlike the all-push pair
     * below, which share one.
     */
    @POST("./rpc")
    fun enableOption(@Body enableOptionDataModel: BaseRequestModel<EnableOptionDataModel>): Single<BaseResponseResultModel<EnableOptionResponseModel>>

    @POST("./rpc")
    fun disableOption(@Body disableOptionDataModel: BaseRequestModel<DisableOptionDataModel>): Single<BaseResponseResultModel<DisableOptionResponseModel>>

    /**
     * enableAllPushOptions and disableAllPushOptions take the same
     * EnableOrDisableAllPushOptionsDataModel type and post to the same path. Neither the params
     * type nor the URL tells the two operations apart; only their declared response types differ.
     */
    @POST("./rpc")
    fun enableAllPushOptions(@Body enableOrDisableAllPushOptionsDataModel: BaseRequestModel<EnableOrDisableAllPushOptionsDataModel>): Single<BaseResponseResultModel<EnableAllPushOptionsResponseModel>>

    @POST("./rpc")
    fun disableAllPushOptions(@Body enableOrDisableAllPushOptionsDataModel: BaseRequestModel<EnableOrDisableAllPushOptionsDataModel>): Single<BaseResponseResultModel<DisableAllPushOptionsResponseModel>>

    /**
     * Together with uploadImage, setMainImage and setPrivateImage, this forms the image calls.
     * Each has its own params type and its own response type.
     */
    @POST("./rpc")
    fun deleteImage(@Body deleteImageDataModel: BaseRequestModel<DeleteImageDataModel>): Single<BaseResponseResultModel<DeleteImageResponseModel>>

    /**
     * Replies can complete out of order. When checks fire as the user types, dispose the previous
     * Single so an older reply cannot land after a newer one.
     */
    @POST("./rpc")
    fun validateUsername(@Body validateUsernameModel: BaseRequestModel<ValidateUserNameModel>): Single<BaseResponseResultModel<ValidateUserNameResponseModel>>

    @POST("./rpc")
    fun validateEmail(@Body emailModel: BaseRequestModel<ValidateEmailModel>): Single<BaseResponseResultModel<ValidateEmailResponseModel>>

    /**
     * changePassword and sendNewPassword use separate params and response types, so one wrapper
     * cannot be reused for the other.
     */
    @POST("./rpc")
    fun changePassword(@Body changePasswordDataModel: BaseRequestModel<ChangePasswordDataModel>): Single<BaseResponseResultModel<ChangePasswordResponseModel>>

    @POST("./rpc")
    fun sendNewPassword(@Body newPasswordModel: BaseRequestModel<SendNewPasswordModel>): Single<BaseResponseResultModel<SendNewPasswordResponseModel>>

    /**
     * Both country calls send empty params but declare different response types. Swapping them
     * still compiles, yet the reply would be parsed into the wrong shape.
     */
    @POST("./rpc")
    fun getAvailableCountries(@Body emptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultModel<AvailableCountriesResponseModel>>

    @POST("./rpc")
    fun getSearchCountries(@Body emptyEmptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultModel<SearchCountriesResponseModel>>

    /**
     * Interests are read through a list wrapper of InterestItem, while addInterests and
     * removeInterests each return a single result.
     */
    @POST("./rpc")
    fun getInterestsForCategories(@Body getInterestsForCategoryDataModel: BaseRequestModel<GetInterestsForCategoryDataModel>): Single<BaseResponseResultListModel<InterestItem>>

    @POST("./rpc")
    fun addInterests(@Body addInterestsDataModel: BaseRequestModel<AddInterestsDataModel>): Single<BaseResponseResultModel<AddInterestsResponseModel>>

    @POST("./rpc")
    fun removeInterests(@Body removeInterestsDataModel: BaseRequestModel<RemoveInterestsDataModel>): Single<BaseResponseResultModel<RemoveInterestsResponseModel>>

    /**
     * Each subscription posts again. A retry after a timeout can submit the same coupon a second
     * time if the first request did reach the server.
     */
    @POST("./rpc")
    fun redeemCoupon(@Body redeemCouponDataModel: BaseRequestModel<RedeemCouponDataModel>): Single<BaseResponseResultModel<RedeemCouponResponseModel>>

    /**
     * Both searches return SearchProfilesModel inside a list wrapper, so filter and username
     * results can share the same list handling; only the request params differ.
     */
    @POST("./rpc")
    fun searchProfiles(@Body filterModel: BaseRequestModel<FilterModel>): Single<BaseResponseResultListModel<SearchProfilesModel>>

    @POST("./rpc")
    fun searchProfilesByUsername(@Body searchProfilesByUsernameDataModel: BaseRequestModel<SearchProfilesByUsernameDataModel>): Single<BaseResponseResultListModel<SearchProfilesModel>>

    /**
     * Blocked profiles come back as BlockedUserModel entries, a different type from the search
     * results above.
     */
    @POST("./rpc")
    fun getBlockedProfiles(@Body blockedUserProfilesDataModel: BaseRequestModel<BlockedUserProfilesDataModel>): Single<BaseResponseResultListModel<BlockedUserModel>>

    /**
     * setMainImage and setPrivateImage take separate params types and return separate response
     * types.
     */
    @POST("./rpc")
    fun setMainImage(@Body setMainImageDataModel: BaseRequestModel<SetMainImageDataModel>): Single<BaseResponseResultModel<SetMainImageResponseModel>>

    @POST("./rpc")
    fun setPrivateImage(@Body setPrivateImageDataModel: BaseRequestModel<SetPrivateImageDataModel>): Single<BaseResponseResultModel<SetPrivateImageResponseModel>>

    /**
     * Each of the removal, blocking and reporting calls here sends its own params type and
     * receives its own response type; none of them shares a wrapper type with another.
     */
    @POST("./rpc")
    fun deleteConversation(@Body deleteConversationDataModel: BaseRequestModel<DeleteConversationDataModel>): Single<BaseResponseResultModel<DeleteConversationResponseModel>>

    @POST("./rpc")
    fun deleteFriend(@Body deleteFriendDataModel: BaseRequestModel<DeleteFriendDataModel>): Single<BaseResponseResultModel<DeleteFriendResponseModel>>

    @POST("./rpc")
    fun blockProfile(@Body blockProfileDataModel: BaseRequestModel<BlockProfileDataModel>): Single<BaseResponseResultModel<BlockProfileResponseModel>>

    @POST("./rpc")
    fun unBlockProfile(@Body unBlockProfileDataModel: BaseRequestModel<UnBlockProfileDataModel>): Single<BaseResponseResultModel<UnBlockProfileResponseModel>>

    @POST("./rpc")
    fun reportUser(@Body reportUserDataModel: BaseRequestModel<ReportUserDataModel>): Single<BaseResponseResultModel<ReportUserResponseModel>>

    /**
     * The device token is sent only when this Single is subscribed. An unsubscribed or disposed
     * call leaves the server without the token.
     */
    @POST("./rpc")
    fun setPushDeviceToken(@Body setPushDeviceTokenDataModel: BaseRequestModel<SetPushDeviceTokenDataModel>): Single<BaseResponseResultModel<SetPushDeviceTokenResponseModel>>

    /**
     * Nearby results use NearbyProfileModel, not SearchProfilesModel, so they cannot go through
     * the search list handling unchanged.
     */
    @POST("./rpc")
    fun fetchNearbyProfiles(@Body nearbyProfileDataModel: BaseRequestModel<NearbyProfileDataModel>): Single<BaseResponseResultListModel<NearbyProfileModel>>

    /**
     * getFullProfile looks a user up by UserIdParam and returns FullProfileModel. getAuthProfile
     * takes its own params type and returns UserModel, so the two profile shapes are not
     * interchangeable.
     */
    @POST("./rpc")
    fun getFullProfile(@Body userIdParam: BaseRequestModel<UserIdParam>): Single<BaseResponseResultModel<FullProfileModel>>

    @POST("./rpc")
    fun getAuthProfile(@Body getAuthProfileDataModel: BaseRequestModel<GetAuthProfileDataModel>): Single<BaseResponseResultModel<UserModel>>

    /**
     * getChatConfig takes the same UserIdParam as getFullProfile. A wrapper built for either call
     * satisfies the other at compile time.
     */
    @POST("./rpc")
    fun getChatConfig(@Body userIdParam: BaseRequestModel<UserIdParam>): Single<BaseResponseResultModel<ChatConfigResponseModel>>

    /**
     * Message sending returns a single SendMessageResponseModel, while message reading below
     * returns lists of MessageModel.
     */
    @POST("./rpc")
    fun sendMessage(@Body sendMessageDataModel: BaseRequestModel<SendMessageDataModel>): Single<BaseResponseResultModel<SendMessageResponseModel>>

    /**
     * resetChatBadge takes a UserIdParam and resetBadge takes empty params, yet both map the reply
     * to ResetBadgeResponseModel.
     */
    @POST("./rpc")
    fun resetChatBadge(@Body userIdParam: BaseRequestModel<UserIdParam>): Single<BaseResponseResultModel<ResetBadgeResponseModel>>

    @POST("./rpc")
    fun resetBadge(@Body emptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultModel<ResetBadgeResponseModel>>

    /**
     * Feeds come back as a list of FeedsModel, built from the FeedsDataModel params.
     */
    @POST("./rpc")
    fun getFeeds(@Body feedsDataModel: BaseRequestModel<FeedsDataModel>): Single<BaseResponseResultListModel<FeedsModel>>

    /**
     * acceptFriendship and addFriendship each have their own params type, whereas rejectFriendship
     * further down reuses UserIdParam.
     */
    @POST("./rpc")
    fun acceptFriendship(@Body acceptFriendshipDataModel: BaseRequestModel<AcceptFriendshipDataModel>): Single<BaseResponseResultModel<AcceptFriendshipResponseModel>>

    @POST("./rpc")
    fun addFriendship(@Body addFriendshipDataModel: BaseRequestModel<AddFriendshipDataModel>): Single<BaseResponseResultModel<AddFriendshipResponseModel>>

    /**
     * Returns the generic SuccessResultModel instead of a response type specific to this call.
     */
    @POST("./rpc")
    fun addFavorite(@Body userIdParam: BaseRequestModel<UserIdParam>): Single<BaseResponseResultModel<SuccessResultModel>>

    /**
     * Shake sends only empty params and returns ShakeProfileResponseModel.
     */
    @POST("./rpc")
    fun shake(@Body emptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultModel<ShakeProfileResponseModel>>

    /**
     * UserIdParam is the parameter type of six methods: getFullProfile, getChatConfig,
     * resetChatBadge, addFavorite, sendPoke and rejectFriendship.
     */
    @POST("./rpc")
    fun sendPoke(@Body pokeModel: BaseRequestModel<UserIdParam>): Single<BaseResponseResultModel<SendPokeResponseModel>>

    /**
     * Incoming and outgoing visits use separate params and item types, so the two lists are parsed
     * into different models.
     */
    @POST("./rpc")
    fun getIncomingVisits(@Body incomingVisitsDataModel: BaseRequestModel<IncomingVisitsDataModel>): Single<BaseResponseResultListModel<IncomingVisitsModel>>

    @POST("./rpc")
    fun getOutgoingVisits(@Body outgoingVisitsDataModel: BaseRequestModel<OutgoingVisitsDataModel>): Single<BaseResponseResultListModel<OutgoingVisitsModel>>

    /**
     * Incoming and outgoing gifts likewise have separate params and item types.
     */
    @POST("./rpc")
    fun getIncomingGifts(@Body incomingGiftsDataModel: BaseRequestModel<IncomingGiftsDataModel>): Single<BaseResponseResultListModel<IncomingGiftsModel>>

    @POST("./rpc")
    fun getOutgoingGifts(@Body outgoingGiftsDataModel: BaseRequestModel<OutgoingGiftsDataModel>): Single<BaseResponseResultListModel<OutgoingGiftsModel>>

    /**
     * Friend requests are returned as FriendRequestsModel entries, distinct from the FriendModel
     * entries of getFriends.
     */
    @POST("./rpc")
    fun getFriendRequests(@Body friendRequestsDataModel: BaseRequestModel<FriendRequestsDataModel>): Single<BaseResponseResultListModel<FriendRequestsModel>>

    /**
     * Returns a list of UserIdModel entries rather than full conversation models.
     */
    @POST("./rpc")
    fun getLastUserConversationsMembers(@Body emptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultListModel<UserIdModel>>

    /**
     * getOldMessages and getNewMessages take the same MessagesDataModel type and return the same
     * MessageModel list. The params type does not tell the two apart.
     */
    @POST("./rpc")
    fun getOldMessages(@Body messagesDataModel: BaseRequestModel<MessagesDataModel>): Single<BaseResponseResultListModel<MessageModel>>

    @POST("./rpc")
    fun getNewMessages(@Body messagesDataModel: BaseRequestModel<MessagesDataModel>): Single<BaseResponseResultListModel<MessageModel>>

    /**
     * Offers are returned in a list wrapper of OffersModel.
     */
    @POST("./rpc")
    fun getOffers(@Body getOffersDataModel: BaseRequestModel<GetOffersDataModel>): Single<BaseResponseResultListModel<OffersModel>>

    /**
     * Incoming and outgoing pokes take separate params types and map to IncomingPokesModel and
     * OutgoingPokesModel respectively.
     */
    @POST("./rpc")
    fun getPokesNew(@Body pokesNewDataModel: BaseRequestModel<PokesNewDataModel>): Single<BaseResponseResultListModel<IncomingPokesModel>>

    @POST("./rpc")
    fun getPokesByMe(@Body pokesByMeDataModel: BaseRequestModel<PokesByMeDataModel>): Single<BaseResponseResultListModel<OutgoingPokesModel>>

    /**
     * Friends are returned in a list wrapper of FriendModel.
     */
    @POST("./rpc")
    fun getFriends(@Body friendsModel: BaseRequestModel<FriendsDataModel>): Single<BaseResponseResultListModel<FriendModel>>

    /**
     * Each subscription records the visit request again, so resubscribing on error can send it
     * more than once.
     */
    @POST("./rpc")
    fun addVisit(@Body addVisitDataModel: BaseRequestModel<AddVisitDataModel>): Single<BaseResponseResultModel<AddVisitResponseModel>>

    /**
     * Each subscription posts the gift again, so a retry after a timeout can repeat a send that
     * did reach the server.
     */
    @POST("./rpc")
    fun sendGift(@Body sendGiftDataModel: BaseRequestModel<SendGiftDataModel>): Single<BaseResponseResultModel<SendGiftResponseModel>>

    /**
     * Gifts and gift categories are fetched by separate calls with their own params and item
     * types.
     */
    @POST("./rpc")
    fun getGifts(@Body getGiftDataModel: BaseRequestModel<GiftDataModel>): Single<BaseResponseResultListModel<GiftModel>>

    @POST("./rpc")
    fun getGiftCategories(@Body getGiftCategoryDataModel: BaseRequestModel<GiftCategoriesDataModel>): Single<BaseResponseResultListModel<GiftCategoriesModel>>

    /**
     * Rejection reuses UserIdParam, while acceptance uses AcceptFriendshipDataModel, so the two
     * are built differently.
     */
    @POST("./rpc")
    fun rejectFriendship(@Body rejectFriendshipDataModel: BaseRequestModel<UserIdParam>): Single<BaseResponseResultModel<RejectFriendshipResponseModel>>

    /**
     * Each subscription posts the receipt again, so resubscribing after an error can submit the
     * same receipt more than once.
     */
    @POST("./rpc")
    fun verificationReceipt(@Body verificationReceiptDataModel: BaseRequestModel<VerificationReceiptDataModel>): Single<BaseResponseResultModel<VerificationReceiptResponseModel>>

    /**
     * Interest categories take only empty params; getInterestsForCategories then takes its own
     * params type.
     */
    @POST("./rpc")
    fun getAllInterestsCategories(@Body emptyEmptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultListModel<InterestsCategoriesModel>>

    /**
     * Conversations come back as a list of ConversationModel, separate from the UserIdModel list
     * of getLastUserConversationsMembers.
     */
    @POST("./rpc")
    fun getConversations(@Body conversationDataModel: BaseRequestModel<ConversationDataModel>): Single<BaseResponseResultListModel<ConversationModel>>

    /**
     * Favorites are read as FavoriteModel entries; addFavorite above writes them through
     * UserIdParam.
     */
    @POST("./rpc")
    fun getFavoriteProfiles(@Body favoriteProfilesDataModel: BaseRequestModel<FavoriteProfilesDataModel>): Single<BaseResponseResultListModel<FavoriteModel>>

    /**
     * Returns a single UnreadCounts inside BaseResponseResultModel, not a list, and needs only
     * empty params.
     */
    @POST("./rpc")
    fun getNewItemsCount(@Body emptyParamsDataModel: BaseRequestModel<EmptyParamsDataModel>): Single<BaseResponseResultModel<UnreadCounts>>

    /**
     * Providers are returned in a list wrapper of ProvidersModel, built from the
     * GetProvidersDataModel params.
     */
    @POST("./rpc")
    fun getProviders(@Body getProvidersDataModel: BaseRequestModel<GetProvidersDataModel>): Single<BaseResponseResultListModel<ProvidersModel>>

}
