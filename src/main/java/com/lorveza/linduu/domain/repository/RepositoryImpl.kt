/*
 * Implements Repository by sending each call to one of three sources. Remote calls wrap their
 * argument in a BaseRequestModel built by setBaseParams, which holds a dotted method name, the
 * argument as params and a time-stamped id. The envelope goes to GlobalDataProvider, and the reply
 * is converted to an Observable and reduced to its result field, or in updatePushToken to
 * result.success. Local reads and writes pass straight through to LocalDataProvider, and logging
 * goes to LoggingProvider. The only state this class writes itself is the KEY_ACCESS_TOKEN entry
 * in Preferences, a Basic credential that login and completeProfile build.
 */
package com.lorveza.linduu.domain.repository

import android.util.Base64

import com.lorveza.linduu.domain.dataProviders.global.GlobalDataProvider
import com.lorveza.linduu.domain.dataProviders.global.LoggingProvider
import com.lorveza.linduu.domain.dataProviders.local.LocalDataProvider
import com.lorveza.linduu.domain.models.dataModels.AcceptFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.AddFriendshipDataModel
import com.lorveza.linduu.domain.models.dataModels.AddInterestsDataModel
import com.lorveza.linduu.domain.models.dataModels.AddVisitDataModel
import com.lorveza.linduu.domain.models.dataModels.BaseRequestModel
import com.lorveza.linduu.domain.models.dataModels.BlockProfileDataModel
import com.lorveza.linduu.domain.models.dataModels.BlockedUserProfilesDataModel
import com.lorveza.linduu.domain.models.dataModels.ChangePasswordDataModel
import com.lorveza.linduu.domain.models.dataModels.CompleteProfileDataModel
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
import com.lorveza.linduu.other.cookiesProvider.CookiesProvider
import com.lorveza.linduu.other.custom.extensions.toMD5
import com.bravodex.mvvm.preferences.Preferences

import io.reactivex.Completable
import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no state beyond these five collaborators, which the caller supplies. Envelope building
 * runs as soon as a method is called, not when its stream is subscribed, and so does the token
 * write in completeProfile.
 */
class RepositoryImpl(private val globalDataProvider: GlobalDataProvider,
                     private val loggingProvider: LoggingProvider,
                     private val localDataProvider: LocalDataProvider,
                     private val cookieProvider: CookiesProvider,
                     private val preferences: Preferences) : Repository {

    /**
     * Most remote methods have this shape. The method string picks the server operation and the
     * model becomes params. Then .map { it.result } removes the envelope, so subscribers see only
     * the payload type. An error from the provider skips map and reaches the subscriber's error
     * path unchanged.
     */
    override fun validateEmail(validateEmailModel: ValidateEmailModel): Observable<ValidateEmailResponseModel> {
        val request = setBaseParams("Cracknel.Auth.validateEmail", validateEmailModel)

        return globalDataProvider.validateEmail(request).toObservable().map { it.result }
    }

    /**
     * The model is sent as given; nothing is hashed and no credential is stored here, unlike
     * login.
     */
    override fun sendNewPassword(newPasswordModel: SendNewPasswordModel): Observable<SendNewPasswordResponseModel> {
        val request = setBaseParams("Cracknel.Auth.sendNewPassword", newPasswordModel)

        return globalDataProvider.sendNewPassword(request).toObservable().map { it.result }
    }

    override fun validateUsername(validateUserNameModel: ValidateUserNameModel): Observable<ValidateUserNameResponseModel> {
        val request = setBaseParams("Cracknel.Auth.validateUsername",
                                    validateUserNameModel)

        return globalDataProvider.validateUsername(request).toObservable().map { it.result }
    }

    /**
     * Registration stores no credential. Only login and completeProfile write KEY_ACCESS_TOKEN, so
     * the stored token reflects the new account only after one of them runs.
     */
    override fun registerUser(registerUserModel: RegisterUserModel): Observable<RegisterUserResponseModel> {
        val request = setBaseParams("Cracknel.Auth.register",
                                    registerUserModel)

        return globalDataProvider.registerUser(request).toObservable().map { it.result }
    }

    /**
     * Only profileData becomes params. The password never enters the request body and is used only
     * to build the Basic credential below.
     */
    override fun completeProfile(completeProfileDataModel: CompleteProfileDataModel): Observable<CompleteProfileResponseModel> {
        val request = setBaseParams("Cracknel.Auth.completeProfile",
                                    completeProfileDataModel.profileData)

        // Joins username and password with a colon and Base64-encodes the UTF-8 bytes, which is
        // Kotlin's default charset for toByteArray. For username user and password pw, user:pw
        // encodes to dXNlcjpwdw==, stored as Basic dXNlcjpwdw==. NO_WRAP keeps the encoded text on
        // one line even for long credentials.
        val authValue = "${completeProfileDataModel.profileData.username}:${completeProfileDataModel.password}"
            .toByteArray().let {
                "Basic ${Base64.encodeToString(it, Base64.NO_WRAP)}"
            }

        // Written before the request is handed to the provider and whatever its outcome. A failed
        // completeProfile therefore still leaves this credential stored. Unlike login, the
        // password goes in raw, not through toMD5.
        preferences.add("KEY_ACCESS_TOKEN", authValue).commit()

        val cookie = cookieProvider.getCookies().first()

        return globalDataProvider.completeProfile(request).toObservable().map { it.result }
    }

    /**
     * The local-store methods delegate without any transformation. Their Boolean results come
     * straight from LocalDataProvider, which decides what true and false mean.
     */
    override fun saveUserData(userModel: UserModel): Observable<Boolean> = localDataProvider.saveUserData(userModel)

    override fun saveUnreadCounts(unreadCounts: UnreadCounts): Observable<Boolean> =
        localDataProvider.saveUnreadCounts(unreadCounts)

    /**
     * The local copy of the counts is read here. The remote getUnreadCounts further down does not
     * save what it fetches, so callers pass fetched counts to saveUnreadCounts to keep this copy
     * in step.
     */
    override fun selectUnreadCounts(): Observable<UnreadCounts> = localDataProvider.selectUnreadCounts()

    /**
     * The count is forwarded unchanged with no range check; zero or negative values reach the
     * local provider as given.
     */
    override fun updateUnreadPushes(count: Int): Observable<Boolean> = localDataProvider.updateUnreadPushes(count)

    /**
     * The list is handed over as is, and an empty list is forwarded rather than skipped.
     */
    override fun saveUnreadConversations(unreadConversations: List<UnreadConversations>): Observable<Boolean> =
        localDataProvider.saveUnreadConversations(unreadConversations)

    override fun selectUnreadConversations(): Observable<List<UnreadConversations>> =
        localDataProvider.selectUnreadConversations()

    override fun updateUnreadMessages(unreadMessagesDataModel: UnreadMessagesDataModel): Observable<Boolean> =
        localDataProvider.updateUnreadMessages(unreadMessagesDataModel)

    /**
     * The only remote method here that hashes input and writes the token conditionally. The order
     * of the steps below matters.
     */
    override fun login(loginUserModel: LoginUserModel): Observable<LoginUserResponseModel> {
        val request = setBaseParams("Cracknel.Auth.login",
                                    loginUserModel)


        // The hash is digested with toMD5 and paired with the username, so the stored credential
        // is username:digest rather than the raw value. A null hash produces the text null after
        // the colon, because string templates print null that way.
        val authValue = "${loginUserModel.username}:${loginUserModel.hash?.toMD5()}"
                .toByteArray().let {
                    "Basic ${Base64.encodeToString(it, Base64.NO_WRAP)}"
                }

        // Replaces hash on the caller's model with its digest, after authValue is built; swapping
        // the two steps would digest the value twice. Because the caller's object is changed,
        // reusing the same LoginUserModel for a second login digests an already digested value.
        loginUserModel.hash = loginUserModel.hash?.toMD5()

        // The token write sits inside map. It runs only when a reply arrives, on whatever thread
        // delivers it, and only when result.success is true. A failed login or a stream error
        // leaves any earlier KEY_ACCESS_TOKEN in place.
        return globalDataProvider.login(request).toObservable().map {
            if (it.result.success) {
                preferences.add("KEY_ACCESS_TOKEN", authValue).commit()
            }

            // The labelled return leaves only the lambda; the whole result is emitted, whether it
            // reports success or not.
            return@map it.result
        }
    }

    /**
     * Changes the local counter only; nothing in this class sends coin or free-poke balances to
     * the server.
     */
    override fun updateCoins(coins: Int): Observable<Boolean> = localDataProvider.updateCoins(coins)

    override fun updateFreePokes(freePokes: Int): Observable<Boolean> = localDataProvider.updateFreePokes(freePokes)

    /**
     * Unlike login, nothing is hashed and no credential is written to Preferences; the social
     * model is forwarded as is.
     */
    override fun loginSocial(socialLoginDataModel: SocialLoginDataModel): Observable<LoginOrRegisterUserResponseModel> {
        val request = setBaseParams("Cracknel.Social.login",
                                    socialLoginDataModel)

        return globalDataProvider.loginSocial(request).toObservable().map { it.result }
    }

    /**
     * Name and pass go to LocalDataProvider as separate strings, and any encoding is left to it.
     * This path does not touch Preferences, so it is separate from the KEY_ACCESS_TOKEN that login
     * writes.
     */
    override fun saveAccessToken(name: String, pass: String): Observable<Boolean> {
        return localDataProvider.saveAccessToken(name, pass)
    }

    override fun saveUserCredentials(loginUserModel: LoginUserModel): Observable<Boolean> {
        return localDataProvider.saveUserCredentials(loginUserModel)
    }

    override fun selectUserCredentials(): Observable<LoginUserModel> {
        return localDataProvider.selectUserCredentials()
    }

    /**
     * Lets callers check for stored credentials before calling selectUserCredentials. What that
     * select emits when nothing is stored depends on LocalDataProvider.
     */
    override fun areUserCredentialsSaved(): Observable<Boolean> {
        return localDataProvider.areUserCredentialsSaved()
    }

    /**
     * Builds the envelope that every remote call sends. method names the server operation, params
     * carries the caller's model, and id is the local clock time at second precision.
     */
    private fun <T> setBaseParams(method: String, requestBody: T): BaseRequestModel<T> {
        // A new envelope is created on each call, so no BaseRequestModel instance is reused across
        // requests.
        val request = BaseRequestModel<T>()

        request.method = method
        request.params = requestBody
        // The pattern yields 15 characters: eight date digits, an underscore and six time digits,
        // in the device's default time zone. Locale.US keeps the digits ASCII whatever the default
        // locale is. Two requests built within the same second carry the same id.
        request.id =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

        return request
    }

    /**
     * Friendship lists come from two server operations: this method reads accepted friendships and
     * getFriendRequests reads pending ones. Neither result is cached locally.
     */
    override fun getFriends(friendsDataModel: FriendsDataModel): Observable<List<FriendModel>> {
        val request = setBaseParams("Cracknel.Friendship.getAcceptedFriendships",
                                    friendsDataModel)

        return globalDataProvider.getFriends(request).toObservable().map { it.result }
    }

    override fun getFriendRequests(friendRequestsDataModel: FriendRequestsDataModel): Observable<List<FriendRequestsModel>> {
        val request = setBaseParams("Cracknel.Friendship.getPendingFriendships",
                                    friendRequestsDataModel)

        return globalDataProvider.getFriendRequests(request).toObservable().map { it.result }
    }

    /**
     * Takes only a user id. The local free-poke counter is not touched here, so callers that track
     * it update it through updateFreePokes.
     */
    override fun sendPoke(userIdParam: UserIdParam): Observable<SendPokeResponseModel> {
        val request = setBaseParams("Cracknel.Messaging.sendPoke",
                                    userIdParam)

        return globalDataProvider.sendPoke(request).toObservable().map { it.result }
    }

    /**
     * Gift categories and gifts are fetched by separate requests, and this class does no joining
     * between the two lists.
     */
    override fun getGiftCategories(giftCategoriesDataModel: GiftCategoriesDataModel): Observable<List<GiftCategoriesModel>> {
        val request = setBaseParams("Cracknel.Gifts.getCategories",
                                    giftCategoriesDataModel)

        return globalDataProvider.getGiftCategories(request).toObservable().map { it.result }
    }

    override fun getGifts(giftDataModel: GiftDataModel): Observable<List<GiftModel>> {
        val request = setBaseParams("Cracknel.Gifts.getGifts",
                                    giftDataModel)

        return globalDataProvider.getGifts(request).toObservable().map { it.result }
    }

    /**
     * As with sendPoke, no local coin balance changes here; updateCoins is the separate local
     * write.
     */
    override fun sendGift(sendGiftDataModel: SendGiftDataModel): Observable<SendGiftResponseModel> {
        val request = setBaseParams("Cracknel.Gifts.sendGift",
                                    sendGiftDataModel)

        return globalDataProvider.sendGift(request).toObservable().map { it.result }
    }

    /**
     * blockProfile and unBlockProfile change the list that getBlockedUsers reads further down;
     * none of the three keeps a local copy.
     */
    override fun blockProfile(blockProfileDataModel: BlockProfileDataModel): Observable<BlockProfileResponseModel> {
        val request = setBaseParams("Cracknel.Block.blockProfile",
                                    blockProfileDataModel)

        return globalDataProvider.blockProfile(request).toObservable().map { it.result }
    }

    /**
     * The local name unBlock pairs with the server operation that removes a blocked profile.
     */
    override fun unBlockProfile(unBlockProfileDataModel: UnBlockProfileDataModel): Observable<UnBlockProfileResponseModel> {
        val request = setBaseParams("Cracknel.Block.removeBlockedProfile",
                                    unBlockProfileDataModel)

        return globalDataProvider.unBlockProfile(request).toObservable().map { it.result }
    }

    /**
     * Removing a friend maps to the server operation that cancels the friendship.
     */
    override fun deleteFriend(deleteFriendDataModel: DeleteFriendDataModel): Observable<DeleteFriendResponseModel> {
        val request = setBaseParams("Cracknel.Friendship.cancelFriendship",
                                    deleteFriendDataModel)

        return globalDataProvider.deleteFriend(request).toObservable().map { it.result }
    }

    /**
     * Reporting sits in the Messaging namespace, not Block, and blocking is not implied by it.
     */
    override fun reportUser(reportUserDataModel: ReportUserDataModel): Observable<ReportUserResponseModel> {
        val request = setBaseParams("Cracknel.Messaging.reportUser",
                                    reportUserDataModel)

        return globalDataProvider.reportUser(request).toObservable().map { it.result }
    }

    /**
     * acceptFriendship has its own data model, while rejectFriendship below takes only a
     * UserIdParam.
     */
    override fun acceptFriendship(acceptFriendshipDataModel: AcceptFriendshipDataModel): Observable<AcceptFriendshipResponseModel> {
        val request = setBaseParams("Cracknel.Friendship.acceptFriendship"
            , acceptFriendshipDataModel)

        return globalDataProvider.acceptFriendship(request).toObservable().map { it.result }
    }

    override fun rejectFriendship(rejectFriendshipDataModel: UserIdParam): Observable<RejectFriendshipResponseModel> {
        val request = setBaseParams("Cracknel.Friendship.rejectFriendship"
            , rejectFriendshipDataModel)

        return globalDataProvider.rejectFriendship(request).toObservable().map { it.result }
    }

    /**
     * Favorites are returned as received, with no local cache, unlike the search profiles kept
     * through updateSearchProfiles.
     */
    override fun getFavoriteProfiles(favoriteProfilesDataModel: FavoriteProfilesDataModel): Observable<List<FavoriteModel>> {
        val request = setBaseParams("Cracknel.Favorite.getFavoriteProfiles"
            , favoriteProfilesDataModel)

        return globalDataProvider.getFavoriteProfiles(request).toObservable().map { it.result }
    }

    override fun addFriendship(addFriendshipDataModel: AddFriendshipDataModel): Observable<AddFriendshipResponseModel> {
        val request = setBaseParams("Cracknel.Friendship.addFriendship"
            , addFriendshipDataModel)

        return globalDataProvider.addFriendship(request).toObservable().map { it.result }
    }

    /**
     * Nearby results are returned directly and not stored, unlike search results, which have a
     * local write and read pair.
     */
    override fun fetchNearbyProfiles(nearbyProfileDataModel: NearbyProfileDataModel): Observable<List<NearbyProfileModel>> {
        val request = setBaseParams("Cracknel.Profile.searchNearbyProfiles"
            , nearbyProfileDataModel)

        return globalDataProvider.fetchNearbyProfiles(request).toObservable().map { it.result }
    }

    /**
     * Settings live only in the local store. Changing push options on the server goes through the
     * enable and disable methods below, which do not update these settings.
     */
    override fun saveSettings(setting: SettingModel): Observable<Boolean> {
        return localDataProvider.saveSettings(setting)
    }

    override fun getSettings(): Observable<SettingModel> {
        return localDataProvider.getSettings()
    }

    /**
     * One EnableOrDisableAllPushOptionsDataModel type serves both directions; only the method
     * string decides whether options are turned on or off.
     */
    override fun enableAllPushOptions(enableOrDisableAllPushOptionsDataModel: EnableOrDisableAllPushOptionsDataModel)
        : Observable<EnableAllPushOptionsResponseModel> {

        val request = setBaseParams("Cracknel.Profile.enableAllPushOptions",
                                    enableOrDisableAllPushOptionsDataModel)

        return globalDataProvider.enableAllPushOptions(request).toObservable().map { it.result }
    }

    override fun disableAllPushOptions(disableAllPushOptionsDataModel: EnableOrDisableAllPushOptionsDataModel)
        : Observable<DisableAllPushOptionsResponseModel> {

        val request = setBaseParams("Cracknel.Profile.disableAllPushOptions",
                                    disableAllPushOptionsDataModel)

        return globalDataProvider.disableAllPushOptions(request).toObservable().map { it.result }
    }

    /**
     * Toggles a single option, the counterpart of the all-options calls above; the option itself
     * is named inside the model.
     */
    override fun enableOption(enableOptionDataModel: EnableOptionDataModel): Observable<EnableOptionResponseModel> {
        val request = setBaseParams("Cracknel.Profile.enableOption",
                                    enableOptionDataModel)

        return globalDataProvider.enableOption(request).toObservable().map { it.result }
    }

    override fun disableOption(disableOptionDataModel: DisableOptionDataModel): Observable<DisableOptionResponseModel> {
        val request = setBaseParams("Cracknel.Profile.disableOption",
                                    disableOptionDataModel)

        return globalDataProvider.disableOption(request).toObservable().map { it.result }
    }

    /**
     * Answered from the local store only. This method neither reads KEY_ACCESS_TOKEN nor calls the
     * server.
     */
    override fun isUserLoggedIn(): Observable<Boolean> {
        return localDataProvider.isUserLoggedIn()
    }

    /**
     * Fetches the profile from the server, while getCurrentUser reads the saved copy. The fetched
     * UserModel is not saved automatically; saveUserData does that.
     */
    override fun getAuthProfile(getAuthProfileDataModel: GetAuthProfileDataModel): Observable<UserModel> {
        val request = setBaseParams("Cracknel.Profile.getAuthProfile",
                                    getAuthProfileDataModel)

        return globalDataProvider.getAuthProfile(request).toObservable().map { it.result }
    }

    override fun getCurrentUser(): Observable<UserModel> {
        return localDataProvider.getCurrentUser()
    }

    /**
     * Takes the same bare UserIdParam as sendPoke and resetChatBadge; only the method string
     * separates them.
     */
    override fun getFullProfile(userIdParam: UserIdParam): Observable<FullProfileModel> {
        val request = setBaseParams("Cracknel.Profile.getFullProfile",
                                    userIdParam)

        return globalDataProvider.getFullProfile(request).toObservable().map { it.result }
    }

    /**
     * Returns the shared SuccessResultModel rather than a call-specific response type.
     */
    override fun addFavorite(userIdParam: UserIdParam): Observable<SuccessResultModel> {
        val request = setBaseParams("Cracknel.Favorite.addFavorite", userIdParam)

        return globalDataProvider.addFavorite(request).toObservable().map { it.result }
    }

    override fun removeFavorite(userIdParam: UserIdParam): Observable<SuccessResultModel> {
        val request = setBaseParams("Cracknel.Favorite.removeFavorite", userIdParam)

        return globalDataProvider.addFavorite(request).toObservable().map { it.result }
    }

    /**
     * Image data is forwarded inside the model as given, with no size or format check here.
     */
    override fun uploadImage(uploadImageDataModel: UploadImageDataModel): Observable<UploadImageResponseModel> {
        val request = setBaseParams("Cracknel.Gallery.uploadImage",
                                    uploadImageDataModel)

        return globalDataProvider.uploadImage(request).toObservable().map { it.result }
    }

    override fun deleteImage(deleteImageDataModel: DeleteImageDataModel): Observable<DeleteImageResponseModel> {
        val request = setBaseParams("Cracknel.Gallery.deleteImage",
                                    deleteImageDataModel)

        return globalDataProvider.deleteImage(request).toObservable().map { it.result }
    }

    override fun setMainImage(setMainImageDataModel: SetMainImageDataModel): Observable<SetMainImageResponseModel> {
        val request = setBaseParams("Cracknel.Gallery.setMainImage",
                                    setMainImageDataModel)

        return globalDataProvider.setMainImage(request).toObservable().map { it.result }
    }

    /**
     * The local name says set and the server operation says toggle. Nothing here checks the
     * current state, so the result is whatever the server reports.
     */
    override fun setPrivateImage(setPrivateImageDataModel: SetPrivateImageDataModel): Observable<SetPrivateImageResponseModel> {
        val request = setBaseParams("Cracknel.Gallery.togglePrivateImage",
                                    setPrivateImageDataModel)

        return globalDataProvider.setPrivateImage(request).toObservable().map { it.result }
    }

    override fun updateProfileInfo(updateProfileInfoDataModel: UpdateProfileInfoDataModel)
        : Observable<UpdateProfileInfoResponseModel> {

        val request = setBaseParams("Cracknel.Profile.updateProfileInfo",
                                    updateProfileInfoDataModel)

        return globalDataProvider.updateProfileInfo(request).toObservable().map { it.result }
    }

    /**
     * EmptyParamsDataModel is used without a constructor call, so every parameterless request
     * passes that same instance as params.
     */
    override fun getAllSearching(): Observable<List<SearchingModel>> {
        val request = setBaseParams("Cracknel.System.getAllSearching",
                                    EmptyParamsDataModel)

        return globalDataProvider.getAllSearching(request).toObservable().map { it.result }
    }

    override fun getAllMaritalStatus(): Observable<List<MaritalStatusModel>> {
        val request = setBaseParams("Cracknel.System.getAllMaritalStatus",
                                    EmptyParamsDataModel)

        return globalDataProvider.getAllMaritalStatus(request).toObservable().map { it.result }
    }

    /**
     * Interest categories and the interests inside one category, below, are separate requests; the
     * category is chosen by the data model passed to the second call.
     */
    override fun getAllInterestsCategories(): Observable<List<InterestsCategoriesModel>> {
        val request = setBaseParams("Cracknel.Profile.getAllInterestsCategories",
                                    EmptyParamsDataModel)

        return globalDataProvider.getAllInterestsCategories(request).toObservable().map { it.result }
    }

    override fun getInterestsForCategories(getInterestsForCategoryDataModel: GetInterestsForCategoryDataModel)
        : Observable<List<com.lorveza.linduu.domain.models.entities.user.InterestItem>> {
        val request = setBaseParams("Cracknel.Profile.getInterestsForCategory",
                                    getInterestsForCategoryDataModel)

        return globalDataProvider.getInterestsForCategories(request).toObservable().map { it.result }
    }

    /**
     * Unlike the other parameterless calls, this one builds a new GetProvidersDataModel on each
     * call instead of using EmptyParamsDataModel.
     */
    override fun getProviders(): Observable<List<ProvidersModel>> {
        val request = setBaseParams("Cracknel.Billing.getProviders",
                                    GetProvidersDataModel())

        return globalDataProvider.getProviders(request).toObservable().map { it.result }
    }

    override fun getOffers(getOffersDataModel: GetOffersDataModel): Observable<List<OffersModel>> {
        val request = setBaseParams("Cracknel.Billing.getOffers",
                                    getOffersDataModel)

        return globalDataProvider.getOffers(request).toObservable().map { it.result }
    }

    /**
     * Billing replies are returned as received; no local coin update happens in redeemCoupon or
     * verificationReceipt.
     */
    override fun redeemCoupon(redeemCouponDataModel: RedeemCouponDataModel): Observable<RedeemCouponResponseModel> {
        val request = setBaseParams("Cracknel.Billing.redeemCoupon",
                                    redeemCouponDataModel)

        return globalDataProvider.redeemCoupon(request).toObservable().map { it.result }
    }

    override fun verificationReceipt(verificationReceiptDataModel: VerificationReceiptDataModel)
        : Observable<VerificationReceiptResponseModel> {

        val request = setBaseParams("Cracknel.Billing.verificationReceipt",
                                    verificationReceiptDataModel)

        return globalDataProvider.verificationReceipt(request).toObservable().map { it.result }
    }

    /**
     * Adding or removing interests changes only the server. The local list stored by saveInterests
     * is not updated here.
     */
    override fun addInterests(addInterestsDataModel: AddInterestsDataModel): Observable<AddInterestsResponseModel> {
        val request = setBaseParams("Cracknel.Profile.addInterests",
                                    addInterestsDataModel)

        return globalDataProvider.addInterests(request).toObservable().map { it.result }
    }

    override fun removeInterests(removeInterestsDataModel: RemoveInterestsDataModel)
        : Observable<RemoveInterestsResponseModel> {

        val request = setBaseParams("Cracknel.Profile.removeInterests",
                                    removeInterestsDataModel)

        return globalDataProvider.removeInterests(request).toObservable().map { it.result }
    }

    /**
     * The password fields pass through unhashed, and KEY_ACCESS_TOKEN is not rewritten here;
     * refreshing it is left to a later login.
     */
    override fun changePassword(changePasswordDataModel: ChangePasswordDataModel)
        : Observable<ChangePasswordResponseModel> {

        val request = setBaseParams("Cracknel.Profile.changePassword",
                                    changePasswordDataModel)

        return globalDataProvider.changePassword(request).toObservable().map { it.result }
    }

    /**
     * Only informs the server. Nothing is cleared locally here; deleteUserData is the separate
     * local step.
     */
    override fun logout(): Observable<LogoutResponseModel> {
        val request = setBaseParams("Cracknel.Auth.logout",
                                    EmptyParamsDataModel)

        return globalDataProvider.logout(request).toObservable().map { it.result }
    }

    /**
     * Like logout, this leaves local user data in place; clearing it is up to the caller.
     */
    override fun deleteAccount(): Observable<DeleteAccountResponseModel> {
        val request = setBaseParams("Cracknel.Profile.deleteAccount",
                                    EmptyParamsDataModel)

        return globalDataProvider.deleteAccount(request).toObservable().map { it.result }
    }

    override fun saveInterests(interests: List<InterestItem>): Observable<Boolean> =
        localDataProvider.saveInterests(interests)

    override fun deleteUserData(): Observable<Boolean> = localDataProvider.deleteUserData()

    /**
     * updateFilter writes a single FilterModel, while selectFilter returns a list, so the local
     * store may hold more than one.
     */
    override fun updateFilter(filterModel: FilterModel): Observable<Boolean> =
        localDataProvider.updateFilter(filterModel)

    override fun selectFilter(): Observable<List<FilterModel>> = localDataProvider.selectFilter()

    override fun updateSearchProfiles(searchProfilesModels: List<SearchProfilesModel>): Observable<Boolean> =
        localDataProvider.updateSearchProfiles(searchProfilesModels)

    /**
     * The FilterModel itself becomes params, so the shape the local store keeps is exactly what
     * the server receives.
     */
    override fun searchProfiles(filterModel: FilterModel): Observable<List<SearchProfilesModel>> {
        val request = setBaseParams("Cracknel.Profile.searchProfiles",
                                    filterModel)

        return globalDataProvider.searchProfiles(request).toObservable().map { it.result }
    }

    override fun searchProfilesByUsername(searchProfilesByUsernameDataModel: SearchProfilesByUsernameDataModel)
        : Observable<List<SearchProfilesModel>> {
        val request = setBaseParams("Cracknel.Profile.searchProfilesByUsername",
                                    searchProfilesByUsernameDataModel)

        return globalDataProvider.searchProfilesByUsername(request).toObservable().map { it.result }
    }

    /**
     * Reads the locally cached results. It stays in step with the server only if callers pass
     * searchProfiles results to updateSearchProfiles.
     */
    override fun getSearchProfiles(): Observable<List<SearchProfilesModel>> =
        localDataProvider.getSearchProfiles()

    /**
     * The remote call returns a whole response model, while the local pair stores a
     * List<SearchCountriesModel>; the caller takes the list out before saving.
     */
    override fun searchCountries(): Observable<SearchCountriesResponseModel> {
        val request = setBaseParams("Cracknel.System.getSearchCountries",
                                    EmptyParamsDataModel)

        return globalDataProvider.getSearchCountries(request).toObservable().map { it.result }
    }

    override fun updateSearchCountries(searchCountriesModels: List<SearchCountriesModel>): Observable<Boolean> =
        localDataProvider.updateSearchCountries(searchCountriesModels)

    override fun getSearchCountries(): Observable<List<SearchCountriesModel>> =
        localDataProvider.getSearchCountries()

    /**
     * The code is forwarded untouched, and matching rules such as case are up to
     * LocalDataProvider.
     */
    override fun getSearchCountriesByCode(code: String): Observable<List<SearchCountriesModel>> =
        localDataProvider.getSearchCountriesByCode(code)

    /**
     * The push token is kept locally. updatePushToken below only sends it to the server, and the
     * two are not linked here.
     */
    override fun getPushToken(): Observable<String> = localDataProvider.getPushToken()

    override fun savePushToken(token: String): Observable<Boolean> = localDataProvider.savePushToken(token)

    /**
     * The reply is reduced to its success flag, so a reply with success false emits false rather
     * than an error. Only errors raised by the provider reach the error path.
     */
    override fun updatePushToken(setPushDeviceTokenDataModel: SetPushDeviceTokenDataModel): Observable<Boolean> {
        val request = setBaseParams("Cracknel.Auth.setPushDeviceToken",
                                    setPushDeviceTokenDataModel)

        return globalDataProvider.setPushDeviceToken(request).toObservable().map { it.result.success }
    }

    override fun getConversations(conversationDataModel: ConversationDataModel)
        : Observable<List<ConversationModel>> {

        // Page 0 requests the newest conversations, and any other value, including a negative one,
        // uses the older-conversations operation. For example, page 0 sends getConversations and
        // page 3 sends getOldConversations. Both branches use the same provider call and send the
        // same model, page included.
        return if (conversationDataModel.page == 0) {
            val request = setBaseParams("Cracknel.Messaging.getConversations",
                                        conversationDataModel)

            globalDataProvider.getConversations(request).toObservable().map { it.result }
        } else {
            val request = setBaseParams("Cracknel.Messaging.getOldConversations",
                                        conversationDataModel)

            globalDataProvider.getConversations(request).toObservable().map { it.result }
        }
    }

    override fun deleteConversation(deleteConversationDataModel: DeleteConversationDataModel)
        : Observable<DeleteConversationResponseModel> {

        val request = setBaseParams("Cracknel.Messaging.deleteConversation",
                                    deleteConversationDataModel)

        return globalDataProvider.deleteConversation(request).toObservable().map { it.result }
    }

    /**
     * The V2 feed operation is the only feed variant used in this class.
     */
    override fun getFeeds(feedsDataModel: FeedsDataModel): Observable<List<FeedsModel>> {
        val request = setBaseParams("Cracknel.Stream.getFeedsV2",
                                    feedsDataModel)

        return globalDataProvider.getFeeds(request).toObservable().map { it.result }
    }

    /**
     * Incoming and outgoing pokes are separate operations with separate models and result types,
     * and neither is cached locally.
     */
    override fun getIncomingPokes(pokesNewDataModel: PokesNewDataModel): Observable<List<IncomingPokesModel>> {
        val request = setBaseParams("Cracknel.Messaging.getPokesNEW",
                                    pokesNewDataModel)

        return globalDataProvider.getPokesNew(request).toObservable().map { it.result }
    }

    override fun getOutgoingPokes(pokesByMeDataModel: PokesByMeDataModel): Observable<List<OutgoingPokesModel>> {
        val request = setBaseParams("Cracknel.Messaging.getPokesByMe",
                                    pokesByMeDataModel)

        return globalDataProvider.getPokesByMe(request).toObservable().map { it.result }
    }

    /**
     * The server operation name is used exactly as spelled; changing it changes the request the
     * server receives.
     */
    override fun getIncomingGifts(incomingGiftsDataModel: IncomingGiftsDataModel): Observable<List<IncomingGiftsModel>> {
        val request = setBaseParams("Cracknel.Gifts.getIncommingGifts",
                                    incomingGiftsDataModel)

        return globalDataProvider.getIncomingGifts(request).toObservable().map { it.result }
    }

    override fun getOutgoingGifts(outgoingGiftsDataModel: OutgoingGiftsDataModel): Observable<List<OutgoingGiftsModel>> {
        val request = setBaseParams("Cracknel.Gifts.getOutgoingGifts",
                                    outgoingGiftsDataModel)

        return globalDataProvider.getOutgoingGifts(request).toObservable().map { it.result }
    }

    override fun getAvailableCountries(): Observable<AvailableCountriesResponseModel> {
        val request = setBaseParams("Cracknel.System.getAvailableCountries",
                                    EmptyParamsDataModel)

        return globalDataProvider.getAvailableCountries(request).toObservable().map { it.result }
    }

    /**
     * On this side the method is called save, but it goes to the local update method. Whether
     * stored rows are replaced or merged is decided there.
     */
    override fun saveAvailableCountries(countries: List<AvailableCountriesModel>): Observable<Boolean> {
        return localDataProvider.updateAvailableCountries(countries)
    }

    override fun selectAvailableCountries(): Observable<List<AvailableCountriesModel>> {
        return localDataProvider.selectAvailableCountries()
    }

    /**
     * getMessages and getOldMessages share MessagesDataModel; only the method string picks new or
     * older messages.
     */
    override fun getMessages(messagesDataModel: MessagesDataModel): Observable<List<MessageModel>> {
        val request = setBaseParams("Cracknel.Messaging.getNewMessages",
                                    messagesDataModel)

        return globalDataProvider.getNewMessages(request).toObservable().map { it.result }
    }

    /**
     * Messages are stored locally and read back per user id. Fetched messages reach the store only
     * when callers pass them here.
     */
    override fun updateChatMessages(messages: List<MessageModel>): Observable<Boolean> =
        localDataProvider.updateChatMessages(messages)

    override fun selectChatMessages(userId: Int): Observable<List<MessageModel>> =
        localDataProvider.selectChatMessages(userId)

    override fun getOldMessages(messagesDataModel: MessagesDataModel): Observable<List<MessageModel>> {
        val request = setBaseParams("Cracknel.Messaging.getOldMessages",
                                    messagesDataModel)

        return globalDataProvider.getOldMessages(request).toObservable().map { it.result }
    }

    /**
     * Uses the NEW variant of the send operation; the reply comes back without any local message
     * write.
     */
    override fun sendMessage(sendMessageDataModel: SendMessageDataModel): Observable<SendMessageResponseModel> {
        val request = setBaseParams("Cracknel.Messaging.sendMessageNEW",
                                    sendMessageDataModel)

        return globalDataProvider.sendMessage(request).toObservable().map { it.result }
    }

    /**
     * Takes no input and sends EmptyParamsDataModel, so which profile comes back is decided by the
     * server.
     */
    override fun getShakeProfile(): Observable<ShakeProfileResponseModel> {
        val request = setBaseParams("Cracknel.Shake.shake", EmptyParamsDataModel)

        return globalDataProvider.shake(request).toObservable().map { it.result }
    }

    /**
     * Records a visit on the server only; the visit lists below are fetched separately and not
     * updated here.
     */
    override fun addVisit(addVisitDataModel: AddVisitDataModel): Observable<AddVisitResponseModel> {
        val request = setBaseParams("Cracknel.Visits.addVisit",
                                    addVisitDataModel)

        return globalDataProvider.addVisit(request).toObservable().map { it.result }
    }

    /**
     * Remote counterpart of selectUnreadCounts; the result is not saved here.
     */
    override fun getUnreadCounts(): Observable<UnreadCounts> {
        val request = setBaseParams("Cracknel.Stream.getNewItemsCount",
                                    EmptyParamsDataModel)

        return globalDataProvider.getNewItemsCount(request).toObservable().map { it.result }
    }

    /**
     * Four badge resets use one provider call and EmptyParamsDataModel. The namespace in the
     * method string (Friendship, Gifts, Visits or Messaging) picks the badge that is cleared.
     */
    override fun resetFriendshipBadge(): Observable<ResetBadgeResponseModel> {
        val request = setBaseParams("Cracknel.Friendship.resetBadge",
                                    EmptyParamsDataModel)

        return globalDataProvider.resetBadge(request).toObservable().map { it.result }
    }

    override fun resetGiftsBadge(): Observable<ResetBadgeResponseModel> {
        val request = setBaseParams("Cracknel.Gifts.resetBadge",
                                    EmptyParamsDataModel)

        return globalDataProvider.resetBadge(request).toObservable().map { it.result }
    }

    override fun resetVisitsBadge(): Observable<ResetBadgeResponseModel> {
        val request = setBaseParams("Cracknel.Visits.resetBadge",
                                    EmptyParamsDataModel)

        return globalDataProvider.resetBadge(request).toObservable().map { it.result }
    }

    override fun resetPokeBadge(): Observable<ResetBadgeResponseModel> {
        val request = setBaseParams("Cracknel.Messaging.resetPokeBadge",
                                    EmptyParamsDataModel)

        return globalDataProvider.resetBadge(request).toObservable().map { it.result }
    }

    /**
     * Unlike the other resets, this one is per user and uses its own provider call with a
     * UserIdParam.
     */
    override fun resetChatBadge(userIdParam: UserIdParam): Observable<ResetBadgeResponseModel> {
        val request = setBaseParams("Cracknel.Messaging.resetChatBadge",
                                    userIdParam)

        return globalDataProvider.resetChatBadge(request).toObservable().map { it.result }
    }

    /**
     * Reads the list changed by blockProfile and unBlockProfile; nothing is cached.
     */
    override fun getBlockedUsers(blockedUserProfilesDataModel: BlockedUserProfilesDataModel)
        : Observable<List<BlockedUserModel>> {

        val request = setBaseParams("Cracknel.Block.getBlockedProfiles",
                                    blockedUserProfilesDataModel)

        return globalDataProvider.getBlockedProfiles(request).toObservable().map { it.result }
    }

    /**
     * Returns the response model, while the local store takes ChatConfigModel, so the caller
     * converts between them before saveChatConfig.
     */
    override fun getChatConfig(userIdParam: UserIdParam): Observable<ChatConfigResponseModel> {
        val request = setBaseParams("Cracknel.Messaging.getChatConfig",
                                    userIdParam)

        return globalDataProvider.getChatConfig(request).toObservable().map { it.result }
    }

    override fun saveChatConfig(chatConfigModel: ChatConfigModel): Observable<Boolean> {
        return localDataProvider.saveChatConfig((chatConfigModel))
    }

    /**
     * Takes no user id, unlike getChatConfig, which sends one.
     */
    override fun selectChatConfig(): Observable<ChatConfigModel> {
        return localDataProvider.selectChatConfig()
    }

    /**
     * Uses the NEW variant of the members operation and sends no params beyond
     * EmptyParamsDataModel.
     */
    override fun getLastUserConversationsMembers(): Observable<List<UserIdModel>> {
        val request = setBaseParams("Cracknel.Messaging.getLastUserConversationsMembersNEW",
                                    EmptyParamsDataModel)

        return globalDataProvider.getLastUserConversationsMembers(request).toObservable().map { it.result }
    }

    /**
     * Incoming visits map to the visits-profiles operation and outgoing visits to the my-visits
     * variant; both take their own model type.
     */
    override fun getIncomingVisits(incomingVisitsDataModel: IncomingVisitsDataModel): Observable<List<IncomingVisitsModel>> {
        val request = setBaseParams("Cracknel.Visits.getVisitsProfiles",
                                    incomingVisitsDataModel)

        return globalDataProvider.getIncomingVisits(request).toObservable().map { it.result }
    }

    override fun getOutgoingVisits(outgoingVisitsDataModel: OutgoingVisitsDataModel): Observable<List<OutgoingVisitsModel>> {
        val request = setBaseParams("Cracknel.Visits.getMyVisitsProfiles",
                                    outgoingVisitsDataModel)

        return globalDataProvider.getOutgoingVisits(request).toObservable().map { it.result }
    }

    /**
     * The only method here that returns a Completable, which completes or fails without a value.
     * It skips setBaseParams, so log entries get no method string or id from this class.
     */
    override fun logging(loggingDataModel: LoggingDataModel): Completable {
        return loggingProvider.logging(loggingDataModel)
    }
}
