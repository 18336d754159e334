package com.lorveza.linduu

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.useCases.LoginUseCase
import com.lorveza.linduu.presentation.main.MainActivity
import io.reactivex.schedulers.Schedulers
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** Idles the main looper, letting Rx io work run in between, until [done] holds. */
fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** The backend stand-in, back to its seed. */
fun backend(): BackendServer = BackendServer.start().also { it.reset() }

/** Signs in through the app's own LoginUseCase, as LoginViewModel does: the user and its credentials are saved. */
fun signIn(user: String = "tester", password: String = "secret123", latitude: Double? = null, longitude: Double? = null) {
    GlobalContext.get().koin.get<LoginUseCase>()
        .start(LoginUserModel(username = user, hash = password, webp = false, latitude = latitude, longitude = longitude))
        .subscribeOn(Schedulers.io()).blockingFirst()
}

/** MainActivity from its intent. Screens whose classes this build lacks open as empty fragments, so navigation to them shows. */
fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get().apply {
    supportFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(loader: ClassLoader, name: String): Fragment =
            try { super.instantiate(loader, name) } catch (e: Fragment.InstantiationException) { Fragment() }
    }
}
