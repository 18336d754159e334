/*
 * Keeps the signed-in user's data, settings, unread counters, search data, chat messages and
 * tokens on the device behind the LocalDataProvider interface. The class reads and writes through
 * DAOs from the injected Database and through the injected Preferences. Each write is wrapped in
 * Observable.fromCallable, so nothing is stored until a subscriber arrives, and the Observable
 * emits true once the call returns. Reads turn the DAO results into Observables with toObservable.
 * The access token and the push token are kept in Preferences under fixed keys, and deleteUserData
 * clears both the user tables and the access token.
 */
package com.lorveza.linduu.domain.dataProviders.local

import android.util.Base64

import com.lorveza.linduu.domain.dataProviders.local.database.Database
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
import com.bravodex.mvvm.common.extensions.just
import com.bravodex.mvvm.preferences.Preferences

import io.reactivex.Observable

/**
 * Holds no state of its own; every method goes straight to the shared database or preferences, so
 * callers choose the thread by subscribing.
 */
class LocalDataProviderImpl(
    private val database: Database,
    private val preferences: Preferences
) : LocalDataProvider {
    /**
     * Runs only on subscription; an exception thrown by the DAO reaches the subscriber as onError
     * instead of the true value.
     */
    override fun saveUserData(userModel: UserModel): Observable<Boolean> {
        return Observable.fromCallable {
            database.getUserDao().updateUser(userModel)
            true
        }
    }

    override fun saveUnreadCounts(unreadCounts: UnreadCounts): Observable<Boolean> {
        return Observable.fromCallable {
            database.getUnreadCountsDao().update(unreadCounts)
            true

        }
    }

    /**
     * Emits whatever the DAO select produces, converted to an Observable.
     */
    override fun selectUnreadCounts(): Observable<UnreadCounts> {
        return database.getUnreadCountsDao().select().toObservable()
    }

    override fun updateUnreadPushes(count: Int): Observable<Boolean> {
        return Observable.fromCallable {
            database.getUnreadCountsDao().updateUnreadPushes(count)
            true
        }
    }

    /**
     * Uses an expression body, so the return type is inferred from fromCallable as
     * Observable<Boolean>, the same as the other writes.
     */
    override fun saveUnreadConversations(unreadConversations: List<UnreadConversations>) =
        Observable.fromCallable {
            database.getUnreadConversationsDao().update(unreadConversations)
            true
        }

    override fun selectUnreadConversations(): Observable<List<UnreadConversations>> {
        return database.getUnreadConversationsDao().select().toObservable()
    }

    /**
     * Passes the count and userId from the model to the DAO, so only the conversation row for that
     * user gets the new unread count.
     */
    override fun updateUnreadMessages(unreadMessagesDataModel: UnreadMessagesDataModel): Observable<Boolean> {
        return Observable.fromCallable {
            database.getUnreadConversationsDao().updateCounts(
                unreadMessagesDataModel.count,
                unreadMessagesDataModel.userId
            )
            true
        }
    }

    override fun updateCoins(coins: Int): Observable<Boolean> {
        return Observable.fromCallable {
            database.getUserDao().updateCoins(coins)
            true
        }
    }

    override fun updateFreePokes(freePokes: Int): Observable<Boolean> {
        return Observable.fromCallable {
            database.getUserDao().updateFreePokes(freePokes)
            true
        }
    }

    override fun saveUserCredentials(loginUserModel: LoginUserModel): Observable<Boolean> {
        return Observable.fromCallable {
            database.getUserCredentialsDao().update(loginUserModel)
            true
        }
    }

    /**
     * Builds an HTTP Basic Authorization value and keeps it under KEY_ACCESS_TOKEN, where
     * deleteUserData removes it again.
     */
    override fun saveAccessToken(name: String, pass: String): Observable<Boolean> {
        return Observable.fromCallable {
            // For example, name "a" and pass "b" give "a:b", which encodes to "YTpi", so the
            // stored value is "Basic YTpi".
            val token = "$name:$pass"
            // NO_WRAP keeps line breaks out of the encoded text, so the header value stays on one
            // line.
            val accessToken = "Basic " + Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)
            preferences.add("KEY_ACCESS_TOKEN", accessToken).commit()
            true
        }
    }

    /**
     * first() throws on an empty table, so the stream errors when no credentials are stored;
     * areUserCredentialsSaved tells the two cases apart.
     */
    override fun selectUserCredentials(): Observable<LoginUserModel> {
        return database.getUserCredentialsDao().select()
            .map { it.first() }.toObservable()
    }

    /**
     * Emits true when the credentials table has at least one row, and false when it is empty.
     */
    override fun areUserCredentialsSaved(): Observable<Boolean> {
        return database.getUserCredentialsDao().select()
            .map { it.isNotEmpty() }.toObservable()
    }

    override fun saveSettings(settingModel: SettingModel): Observable<Boolean> {
        return Observable.fromCallable {
            database.getSettingDao().updateUser(settingModel)
            true
        }
    }

    override fun getSettings(): Observable<SettingModel> {
        return database.getSettingDao().select().toObservable()
    }

    /**
     * The user counts as logged in only when a user row exists and that first row also passes its
     * own isNotEmpty check. With no rows the result is false, not an error.
     */
    override fun isUserLoggedIn(): Observable<Boolean> {
        return database.getUserDao().selectUser()
            .map {
                when {
                    it.isNotEmpty() -> {
                        it.first().isNotEmpty()
                    }
                    else -> false
                }
            }.toObservable()
    }

    /**
     * Like selectUserCredentials, this errors through first() when no user row is stored, so it
     * belongs after an isUserLoggedIn check.
     */
    override fun getCurrentUser(): Observable<UserModel> {
        return database.getUserDao().selectUser()
            .map { it.first() }.toObservable()
    }

    override fun saveInterests(interests: List<InterestItem>): Observable<Boolean> {
        return Observable.fromCallable {
            database.getUserDao().updateInterests(interests)
            true
        }
    }

    /**
     * Every clear runs in one callable, in this order. If one throws, the later ones, including
     * the token removal, do not run and the stream errors. Search profiles, countries, credentials
     * and chat config are not touched here.
     */
    override fun deleteUserData(): Observable<Boolean> {
        return Observable.fromCallable {
            database.getUserDao().deleteUser()
            database.getFilterDao().deleteFilter()
            database.getUnreadConversationsDao().delete()
            database.getMessagesDao().delete()
            database.getUnreadCountsDao().delete()
            database.getSettingDao().delete()
            preferences.remove("KEY_ACCESS_TOKEN").commit()
            true
        }
    }

    override fun getSearchProfiles(): Observable<List<SearchProfilesModel>> {
        return database.getSearchProfilesDao().select().toObservable()
    }

    override fun updateSearchProfiles(searchProfilesModels: List<SearchProfilesModel>):
            Observable<Boolean> {
        return Observable.fromCallable {
            database.getSearchProfilesDao().update(searchProfilesModels)
            true
        }
    }

    override fun updateFilter(filterModel: FilterModel): Observable<Boolean> {
        return Observable.fromCallable {
            database.getFilterDao().updateFilter(filterModel)
            true
        }
    }

    override fun selectFilter(): Observable<List<FilterModel>> {
        return database.getFilterDao().selectFilter().toObservable()
    }

    override fun updateSearchCountries(searchProfilesModels: List<SearchCountriesModel>):
            Observable<Boolean> {
        return Observable.fromCallable {
            database.getSearchCountriesDao().update(searchProfilesModels)
            true
        }
    }

    override fun getSearchCountries(): Observable<List<SearchCountriesModel>> {
        return database.getSearchCountriesDao().select().toObservable()
    }

    override fun getSearchCountriesByCode(code: String):
            Observable<List<SearchCountriesModel>> {
        return database.getSearchCountriesDao().selectByCode(code).toObservable()
    }

    override fun updateAvailableCountries(countries: List<AvailableCountriesModel>):
            Observable<Boolean> {
        return Observable.fromCallable {
            database.getAvailableCountriesDao().update(countries)
            true
        }
    }

    override fun selectAvailableCountries():
            Observable<List<AvailableCountriesModel>> {
        return database.getAvailableCountriesDao().select().toObservable()
    }

    /**
     * An empty token is skipped and the previously stored one stays, yet the Observable still
     * emits true.
     */
    override fun savePushToken(token: String): Observable<Boolean> {
        return Observable.fromCallable {
            if (token.isNotEmpty()) {
                preferences.add("KEY_FCM_TOKEN", token).commit()
            }
            true
        }
    }

    /**
     * Unlike the fromCallable writes, the preference is read when this method is called, not on
     * subscription; an empty string means no token was ever saved.
     */
    override fun getPushToken(): Observable<String> {
        return preferences.get("KEY_FCM_TOKEN", "").just()
    }

    /**
     * Calls insert, not update, on the messages DAO, so how duplicate messages are handled depends
     * on that DAO.
     */
    override fun updateChatMessages(messages: List<MessageModel>): Observable<Boolean> {
        return Observable.fromCallable {
            database.getMessagesDao().insert(messages)
            true
        }
    }

    /**
     * Returns only the messages that the DAO matches to the given userId.
     */
    override fun selectChatMessages(userId: Int): Observable<List<MessageModel>> {
        return database.getMessagesDao().selectMessages(userId).toObservable()
    }

    override fun selectChatConfig(): Observable<ChatConfigModel> {
        return database.getChatConfigDao().select().toObservable()
    }

    override fun saveChatConfig(chatConfigModel: ChatConfigModel): Observable<Boolean> {
        return Observable.fromCallable {
            database.getChatConfigDao().update(chatConfigModel)
            true
        }
    }
}
