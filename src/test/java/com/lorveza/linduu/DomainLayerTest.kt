/*
 * Checks the app's dependency graph and its local store. Every compiled use case class must
 * resolve from Koin, along with the Repository. A user saved through LocalDataProvider must read
 * back field by field and stay observed.
 */
package com.lorveza.linduu

import com.lorveza.linduu.domain.dataProviders.local.LocalDataProvider
import com.lorveza.linduu.domain.models.entities.user.UserModel
import com.lorveza.linduu.domain.repository.Repository
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The Koin graph that App starts, and the Room store behind LocalDataProviderImpl. */
@RunWith(RobolectricTestRunner::class)
class DomainLayerTest {
    private val koin get() = GlobalContext.get()

    @Test
    fun koinResolvesTheRepositoryAndEveryUseCase() {
        // Finds the use cases by listing the compiled class files in their package on the test
        // classpath, so new classes are picked up without editing the test.
        val dir = File(javaClass.classLoader!!.getResource("com/lorveza/linduu/domain/useCases")!!.toURI())
        val useCases = dir.list()!!.filter { it.endsWith("UseCase.class") }.map { Class.forName("com.lorveza.linduu.domain.useCases." + it.removeSuffix(".class")) }
        // Adding or removing a use case class changes this count, which must then be updated.
        assertEquals(104, useCases.size)
        assertTrue(koin.koin.get<Any>(Repository::class, null, null) is Repository)
        useCases.forEach { assertTrue(it.isInstance(koin.koin.get<Any>(it.kotlin, null, null))) }
    }

    @Test
    fun aSavedUserComesBackFromRoom() {
        val local = koin.koin.get<LocalDataProvider>(LocalDataProvider::class, null, null)
        val user = UserModel(null, "1990-05-01", "anna@example.com", listOf(100, 300), null, 2, 40, false, null, null, "5f4dcc3b").apply {
            userId = 7; username = "anna"; gender = "w"; images = emptyList(); interests = emptyList()
        }
        assertTrue(local.saveUserData(user).subscribeOn(Schedulers.io()).blockingFirst())
        val back = local.getCurrentUser().blockingFirst()
        assertEquals(listOf(7, "anna", "anna@example.com", listOf(100, 300), 40, "5f4dcc3b"),
            listOf(back.userId, back.username, back.email, back.settings, back.coins, back.hash))
        // Saving a user is enough for isUserLoggedIn to report true.
        assertTrue(local.isUserLoggedIn().blockingFirst())
        // getCurrentUser keeps emitting: after its first value, updating the coins to 99 must
        // produce a second value that carries 99.
        val stream = local.getCurrentUser().test().awaitCount(1)
        local.updateCoins(99).subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(99, stream.awaitCount(2).values()[1].coins)
    }
}
