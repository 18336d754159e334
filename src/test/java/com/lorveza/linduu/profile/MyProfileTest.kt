package com.lorveza.linduu.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.EditUserInfoModel
import com.lorveza.linduu.domain.useCases.GetCurrentUserUseCase
import com.lorveza.linduu.presentation.main.profile.editUserInfo.EditUserInfoFragmentArgs
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J13: tester edits the gender searched for and adds an interest; both are saved on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileTestApp::class)
class MyProfileTest {
    @After fun stop() = stopKoin()

    private fun list(host: ProfileHost) = host.findViewById<View>(R.id.titledRecycler).findViewById<RecyclerView>(R.id.recycler)

    @Test
    fun editedUserInfoAndInterestsAreSaved() {
        signIn()
        val me = GlobalContext.get().koin.get<GetCurrentUserUseCase>(GetCurrentUserUseCase::class, null, null).start().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingFirst()
        var host = startHost(R.id.editUserInfoFragment, EditUserInfoFragmentArgs(EditUserInfoModel(1, me)).toBundle())
        waitFor("genders") { (list(host).adapter?.itemCount ?: 0) > 0 }
        val male = host.getString(R.string.user_male_text)
        val position = (0 until list(host).adapter!!.itemCount).first { row(list(host), it).findViewById<TextView>(R.id.tvTitle).text == male }
        row(list(host), position).findViewById<View>(R.id.checkbox).performClick()
        waitFor("searches saved") { backend.user("tester").searches == "m" }

        host = startHost(R.id.interestsCategoryFragment, null)
        waitFor("categories") { list(host).adapter?.itemCount == 2 }
        row(list(host), 0).performClick()
        waitFor("sport interests") { host.nav.currentDestination?.id == R.id.editInterestsFragment && list(host).adapter?.itemCount == 3 }
        row(list(host), 2).findViewById<View>(R.id.switcher).performClick()
        waitFor("interest added") { 3 in backend.user("tester").interests }
    }
}
