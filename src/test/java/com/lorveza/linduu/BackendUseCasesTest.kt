/*
 * Runs one user journey through the app's real use cases against the test BackendServer. It
 * registers, tries a wrong and then a right login, searches page by page, adds and removes a
 * favourite, and sends messages until the coins run out. Each step blocks on its use case on the
 * io scheduler and then checks the server's own records, so the client's view and the server's
 * view must agree.
 */
package com.lorveza.linduu

import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.models.dataModels.RegisterUserModel
import com.lorveza.linduu.domain.models.dataModels.SendMessageDataModel
import com.lorveza.linduu.domain.models.dataModels.UserIdParam
import com.lorveza.linduu.domain.models.entities.user.FilterModel
import com.lorveza.linduu.domain.useCases.AddFavoriteUseCase
import com.lorveza.linduu.domain.useCases.FetchSearchProfilesUseCase
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.domain.useCases.LoginUseCase
import com.lorveza.linduu.domain.useCases.RegisterUserUseCase
import com.lorveza.linduu.domain.useCases.RemoveFavoriteUseCase
import com.lorveza.linduu.domain.useCases.SendMessageUseCase
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's use cases, from the Koin graph that App starts, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendUseCasesTest {
    private inline fun <reified T : Any> useCase(): T = GlobalContext.get().koin.get()
    /**
     * Blocks until the first emission. An error is rethrown here, which is what lets runCatching
     * capture the failed login.
     */
    private fun <T> Observable<T>.await(): T = subscribeOn(Schedulers.io()).blockingFirst()

    @Test
    fun registerLogInSearchFavouriteAndMessage() {
        val server = backend()
        assertTrue(useCase<RegisterUserUseCase>().start(RegisterUserModel("neo@linduu.test", "neo", "matrix99", os = "android", deviceId = "d1", webp = false)).await())
        assertEquals("neo@linduu.test", server.user("neo").email)

        val wrong = runCatching { useCase<LoginUseCase>().start(LoginUserModel(username = "tester", hash = "wrong", webp = false)).await() }
        // The failure's cause, not the failure itself, carries the string resource text for a
        // wrong user name or password.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ErrorUserNameOrPassword), wrong.exceptionOrNull()!!.cause!!.message)
        signIn()
        assertEquals(server.user("tester").email, useCase<GetCurrentUserUseCase>().start().await().email)

        // Expected ids are read under the server's lock: profiles visible to the signed-in user,
        // with gender "w" and an age from 18 to 99, in server order.
        val expected = server.locked { visible(byName("tester")!!).filter { it.gender == "w" && age(it)!! in 18..99 }.map { it.id } }
        fun page(n: Int) = useCase<FetchSearchProfilesUseCase>().start(FilterModel(gender = "w", ageFrom = 18, ageTo = 99, postCode = null,
            country = null, online = false, page = n, limit = 1)).await().map { it.userId }
        // Two pages with limit 1 must give the first two expected ids in order, which checks that
        // page n skips n items.
        assertEquals(expected.take(2), page(0) + page(1))

        val anna = UserIdParam(server.user("anna").id)
        assertTrue(useCase<AddFavoriteUseCase>().start(anna).await().success)
        // favorites holds pairs of (user id, favourite id).
        assertTrue(server.locked { (byName("tester")!!.id to anna.userId) in favorites })
        useCase<RemoveFavoriteUseCase>().start(anna).await()
        assertFalse(server.locked { (byName("tester")!!.id to anna.userId) in favorites })

        val coins = server.user("tester").coins
        val sent = useCase<SendMessageUseCase>().start(SendMessageDataModel(anna.userId, "hello anna")).await()
        // A message costs coins, and the balance in the response must match the server's balance.
        assertTrue(sent.success && sent.data.coins < coins && sent.data.coins == server.user("tester").coins)
        server.locked { byName("tester")!!.coins = 0 }
        // With the balance forced to 0, the send answers with id -2 and stores nothing, so only
        // the first message exists.
        assertEquals(-2, useCase<SendMessageUseCase>().start(SendMessageDataModel(anna.userId, "again")).await().id)
        assertEquals(1, server.messagesBetween("tester", "anna").size)
    }
}
