/*
 * Checks that the one-shot values in a view state reach a subscriber once each and in dispatch
 * order, even when the subscriber joins late.
 */
package com.lorveza.linduu

import android.app.Application
import android.os.Looper
import com.lorveza.linduu.presentation.auth.language.LanguageViewModel
import com.lorveza.linduu.presentation.auth.language.LanguageViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MvvmFrameworkTest {
    @Test
    fun oneShotValuesReachTheViewOnceAndInOrder() {
        val viewModel = LanguageViewModel()
        val drawn = mutableListOf<String>()
        val states = mutableListOf<LanguageViewState>()
        // The view subscribes after init dispatched DrawDataAction: it still gets that state.
        viewModel.observeState().subscribe { state ->
            states += state
            // Reading value uses it up: later states still carry the object but return null, and
            // the final assertions rely on that.
            state.drawData?.value?.let { drawn += "data" }
            state.language?.value?.let { drawn += it }
        }
        viewModel.onLanguageSelectRequested("fr")
        viewModel.onLanguageSelectRequested("es")
        // States are delivered through the main looper, so it must be idled before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // Two selections give two entries, and the data entry is not repeated.
        assertEquals(listOf("data", "fr", "es"), drawn)
        assertNull(states.last().language?.value)
        assertNull(states.last().drawData?.value)
    }
}
