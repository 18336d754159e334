package com.lorveza.linduu.profile

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.lorveza.linduu.R
import com.lorveza.linduu.app.modules.editorViewModelModule
import com.lorveza.linduu.app.modules.localStorageModule
import com.lorveza.linduu.app.modules.networkingModule
import com.lorveza.linduu.app.modules.repositoryModule
import com.lorveza.linduu.app.modules.resourceModule
import com.lorveza.linduu.app.modules.useCasesModule
import com.lorveza.linduu.domain.models.dataModels.LoginUserModel
import com.lorveza.linduu.domain.useCases.LoginUseCase
import com.lorveza.linduu.other.MenuItem
import com.lorveza.linduu.other.custom.fragments.ContainerWithMenu
import com.lorveza.linduu.other.interfaces.ContainerWithDrawer
import com.facebook.drawee.backends.pipeline.Fresco
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.Definition
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** Until App and MainActivity are in this branch: Koin with the app's modules and the profile view models, as
 * MainViewModelModule.2.kt registers them, and a host with the main graph started at the screen under test. */
class ProfileTestApp : Application() {
    override fun onCreate() {
        super.onCreate()
        stopKoin()
        Fresco.initialize(this)
        @Suppress("UNCHECKED_CAST")
        fun <T> def(name: String) = Class.forName("com.lorveza.linduu.app.modules.$name").getField("INSTANCE").get(null) as Definition<T>
        val profiles = module {
            viewModel(definition = def<com.lorveza.linduu.presentation.main.profile.userProfile.UserProfileViewModel>("UserProfileViewModelDefinition"))
            viewModel(definition = def<com.lorveza.linduu.presentation.main.reportUser.ReportUserViewModel>("ReportUserViewModelDefinition"))
            viewModel(definition = def<com.lorveza.linduu.presentation.main.profile.myProfile.MyProfileViewModel>("MyProfileViewModelFactory"))
            viewModel(definition = def<com.lorveza.linduu.presentation.main.profile.editUserInfo.EditUserInfoViewModel>("EditUserInfoViewModelDefinition"))
            viewModel(definition = def<com.lorveza.linduu.presentation.main.profile.interesetsCategories.InterestsCategoryViewModel>("InterestsCategoryViewModelDefinition"))
            viewModel(definition = def<com.lorveza.linduu.presentation.main.profile.editInterests.EditInterestsViewModel>("EditInterestsViewModelDefinition"))
        }
        startKoin { androidContext(this@ProfileTestApp)
            modules(listOf(networkingModule, localStorageModule, repositoryModule, useCasesModule, resourceModule, editorViewModelModule, profiles)) }
    }
}

class ProfileHost : AppCompatActivity(), ContainerWithMenu, ContainerWithDrawer {
    lateinit var host: NavHostFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        val graph = NavHostFragment().also { host = it }
        supportFragmentManager.beginTransaction().replace(R.id.container, graph).setPrimaryNavigationFragment(graph).commitNow()
        val nav = graph.navController
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_main).apply { startDestination = intent.getIntExtra("start", 0) }, intent.extras)
    }
    val nav: NavController get() = host.navController
    override fun setFullScreen(isFullScreen: Boolean) {}
    override fun selectMenuItem(menuItem: MenuItem?) {}
    override fun openDrawer() {}
    override fun closeDrawer() {}
    override fun blockedDrawer(blocked: Boolean) {}
}

val backend: BackendServer get() = BackendServer.start()

/** Logs tester in through the app's login use case against the backend stand-in. */
fun signIn(email: String = "tester@linduu.test", password: String = "secret123") {
    backend.reset()
    GlobalContext.get().koin.get<LoginUseCase>(LoginUseCase::class, null, null)
        .start(LoginUserModel(username = email, hash = password, webp = false)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst()
}

fun startHost(start: Int, args: Bundle?): ProfileHost =
    Robolectric.buildActivity(ProfileHost::class.java, android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProfileHost::class.java)
        .putExtra("start", start).apply { args?.let { putExtras(it) } }).setup().get()

/** Idles the main looper until the condition holds (Rx io work lands there), or fails after 10 s. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (runCatching(condition).getOrDefault(false)) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out: $what")
        Thread.sleep(20)
    }
}

/** The row at position of a list, laid out so that its holder exists. */
fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int): android.view.View {
    list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, list.measuredHeight)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}
