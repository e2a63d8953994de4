/*
 * Checks that the main activity is recreated when a screen started through its recreateLauncher
 * returns RESULT_OK: the controller then holds a new instance. Koin is stopped after each test so
 * the next test can start its own graph.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.norrivia.games.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseNavigationActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aScreenLaunchedForRecreationThatSucceedsRecreatesTheActivity() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()

        main.recreateLauncher.launch(Intent(main, MainActivity::class.java))
        val started = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null)
        // Idling runs the main-thread work queued by the result before the instances are compared.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotSame(main, controller.get())
    }
}
