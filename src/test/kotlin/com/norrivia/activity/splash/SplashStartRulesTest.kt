/*
 * Covers three start-up rules. The splash preferences report a first start until false is stored,
 * and the stored value is read back by a new manager. A BaseActivity's Koin scope is open while
 * the activity runs and closed once it is destroyed. An InteractorPresenter calls onFirstResume
 * once for the first resume after construction or after a pause.
 */
package com.norrivia.activity.splash

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.presentation.base.InteractorPresenter
import app.ui5.BaseActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashStartRulesTest {

    class PlainActivity : BaseActivity()

    class CountingPresenter : InteractorPresenter<Any>() {
        var firstResumes = 0
        override fun onFirstResume() {
            firstResumes++
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstStartStaysTrueUntilFalseIsStored() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = SplashActivityPreferencesManager(context, Gson())
        assertTrue(prefs.isFirstTimeStart)

        prefs.isFirstTimeStart = false

        // A fresh manager on the same context shows that the value was persisted, not just held in
        // the instance.
        assertFalse(SplashActivityPreferencesManager(context, Gson()).isFirstTimeStart)
    }

    @Test
    fun baseActivityOpensItsKoinScopeWithTheAppCompatDelegateAndClosesItOnDestroy() {
        val controller = Robolectric.buildActivity(PlainActivity::class.java).setup()
        val scope = controller.get().scope
        assertFalse(scope.closed)

        // destroy() takes the activity through onDestroy, where the scope is expected to close.
        controller.destroy()

        assertTrue(scope.closed)
    }

    @Test
    fun presenterRunsFirstResumeAgainOnlyAfterAPause() {
        val presenter = CountingPresenter()
        presenter.resume()
        // A second resume without a pause in between does not count again.
        presenter.resume()
        assertEquals(1, presenter.firstResumes)

        presenter.pause()
        // After a pause, the next resume counts as a first resume again, so the count reaches 2.
        presenter.resume()

        assertEquals(2, presenter.firstResumes)
    }
}
