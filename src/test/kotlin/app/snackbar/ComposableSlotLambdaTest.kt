/*
 * Checks that ComposableSlotLambda with variant 1 hosts snackbars on a real ComponentActivity. The
 * slot is wrapped in a composable lambda and measured through a Box that records its height on
 * every layout. Showing a snackbar through the shared SnackbarActionHandler grows the host, and
 * the host collapses again once the short duration has passed on the paused main looper.
 */
package app.snackbar

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.norrivia.core.snackbar.SnackbarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComposableSlotLambdaTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun themedHostShowsASnackbarForItsDuration() {
        val handler = SnackbarActionHandler()
        // −1 means no layout has happened yet; every layout pass overwrites it.
        var hostHeight = -1
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Variant 1: the host (variant 0) inside the app theme, as a screen's compose content.
        val content = composableLambdaInstance(1, true, ComposableSlotLambda(handler, 1)) as @Composable () -> Unit
        activity.setContent {
            Box(Modifier.onGloballyPositioned { hostHeight = it.size.height }) { content() }
        }
        val looper = shadowOf(Looper.getMainLooper())
        // Robolectric's main looper is paused, so composition and layout run only when it is
        // idled.
        looper.idle()
        // With no snackbar, the host takes no height.
        assertEquals(0, hostHeight)

        // showSnackbar is launched on the main dispatcher, so it runs only when the looper is
        // idled below.
        CoroutineScope(Dispatchers.Main).launch {
            handler.showSnackbar(null, "Title", "Saved", null, null, false, SnackbarDuration.SHORT, null)
        }
        // 100 ms of virtual time is enough for the snackbar to compose and give the host a
        // positive height.
        looper.idleFor(Duration.ofMillis(100))
        assertTrue(hostHeight > 0)

        // After four more virtual seconds the short snackbar is gone and the height is back to 0.
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(0, hostHeight)
    }
}
