/*
 * Contract for on-device storage of the user's credentials, push token, settings, unread counters,
 * profile, search data and chat messages. Each operation returns an RxJava Observable, so callers
 * subscribe to the result instead of blocking. Saves, updates and deletes emit a Boolean, and
 * reads emit the stored model, list or String. Threading and the storage backend are left to
 * implementations.
 */
package com.lorveza.linduu.domain.dataProviders.local

import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.models.dataModels.UnreadMessagesDataModel
import com.lorveza.linduu.domain.models.entities.user.AvailableCountriesModel
import com.lorveza.linduu.domain.models.entities.user.ChatConfigModel
import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.domain.models.entities.user.InterestItem
import com.lorveza.linduu.domain.models.entities.user.MessageModel
import com.lorveza.linduu.domain.models.entities.user.SearchCountriesModel
import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.lorveza.linduu.domain.models.entities.user.SettingModel
import com.lorveza.linduu.domain.models.entities.user.UnreadConversations
import com.lorveza.linduu.domain.models.entities.user.UnreadCounts
import com.lorveza.linduu.domain.models.entities.user.UserModel

import io.reactivex.Observable

interface LocalDataProvider {

    //USER CREDENTIALS
    fun saveUserCredentials(loginUserModel: LoginUserModel): Observable<Boolean>

    /**
     * Counterpart of saveUserCredentials; it emits the stored LoginUserModel.
     */
    fun selectUserCredentials(): Observable<LoginUserModel>

    /**
     * This check is separate from areUserCredentialsSaved, and the interface does not tie the two
     * answers together.
     */
    fun isUserLoggedIn(): Observable<Boolean>

    /**
     * Which stored data this clears is left to the implementation.
     */
    fun deleteUserData(): Observable<Boolean>

    fun getPushToken(): Observable<String>

    fun savePushToken(token: String): Observable<Boolean>

    fun areUserCredentialsSaved(): Observable<Boolean>

    /**
     * Takes a name and a password, not a token value.
     */
    fun saveAccessToken(name: String, pass: String): Observable<Boolean>

    /**Settings */
    fun saveSettings(settingModel: SettingModel): Observable<Boolean>

    fun getSettings(): Observable<SettingModel>

    /**Unread messages data*/
    fun saveUnreadCounts(unreadCounts: UnreadCounts): Observable<Boolean>

    fun selectUnreadCounts(): Observable<UnreadCounts>

    fun saveUnreadConversations(unreadConversations: List<UnreadConversations>): Observable<Boolean>

    fun selectUnreadConversations(): Observable<List<UnreadConversations>>

    /**User Data*/
    fun saveUserData(userModel: UserModel): Observable<Boolean>

    /**
     * Updates one field of the stored user without needing a whole UserModel.
     */
    fun updateCoins(coins: Int): Observable<Boolean>

    fun updateFreePokes(freePokes: Int): Observable<Boolean>

    fun getCurrentUser(): Observable<UserModel>

    fun updateAvailableCountries(countries: List<AvailableCountriesModel>): Observable<Boolean>

    fun selectAvailableCountries(): Observable<List<AvailableCountriesModel>>

    fun updateFilter(filterModel: FilterModel): Observable<Boolean>

    /**
     * Emits a list, even though updateFilter writes a single FilterModel.
     */
    fun selectFilter(): Observable<List<FilterModel>>

    fun saveInterests(interests: List<InterestItem>): Observable<Boolean>

    fun updateSearchProfiles(searchProfilesModels: List<SearchProfilesModel>): Observable<Boolean>

    fun getSearchProfiles(): Observable<List<SearchProfilesModel>>

    fun updateSearchCountries(searchProfilesModels: List<SearchCountriesModel>): Observable<Boolean>

    fun getSearchCountries(): Observable<List<SearchCountriesModel>>

    /**
     * Filtered form of getSearchCountries that matches on a code. Because it emits a list, several
     * entries may match, or none.
     */
    fun getSearchCountriesByCode(code: String): Observable<List<SearchCountriesModel>>

    fun saveChatConfig(chatConfigModel: ChatConfigModel): Observable<Boolean>

    fun selectChatConfig(): Observable<ChatConfigModel>

    fun updateChatMessages(messages: List<MessageModel>): Observable<Boolean>

    /**
     * updateChatMessages writes messages in bulk without a user id, but this reads them back per
     * user id.
     */
    fun selectChatMessages(userId: Int): Observable<List<MessageModel>>

    fun updateUnreadMessages(unreadMessagesDataModel: UnreadMessagesDataModel): Observable<Boolean>

    /**
     * Takes a bare count, unlike updateUnreadMessages, which takes a data model.
     */
    fun updateUnreadPushes(count: Int): Observable<Boolean>
}
