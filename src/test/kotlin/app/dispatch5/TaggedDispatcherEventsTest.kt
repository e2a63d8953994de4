/*
 * Checks TaggedDispatcher.writeEvents on a batch of feature-flag SDK events. The test passes two
 * valid events for one user context and an identify for an invalid context. It expects the count
 * of written events and the exact compact JSON array. @Config swaps in a plain Application, so the
 * test runs without the program's own application class.
 */
package app.dispatch5

import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.internal.events.Event
import com.launchdarkly.sdk.internal.events.v_2
import com.launchdarkly.sdk.internal.events.y_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.BufferedWriter
import java.io.StringWriter

/** The feature-flag SDK's event batch as TaggedDispatcher.writeEvents writes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaggedDispatcherEventsTest {

    @Test
    fun identifyAndIndexEventsAreWrittenAndAnInvalidContextIsSkipped() {
        val user = LDContext.create("user-1")
        // "kind" is not a valid context kind, so this context is invalid.
        val invalid = LDContext.create(ContextKind.of("kind"), "x")
        val out = StringWriter()

        // The writer gets a BufferedWriter over a StringWriter so the output can be read back as
        // one string.
        val written = TaggedDispatcher(y_2(emptyList())).writeEvents(
            arrayOf(Event.Identify(1000L, user), Event.Index(2000L, user), Event.Identify(3000L, invalid)),
            v_2(),
            BufferedWriter(out),
        )

        // Three events go in and the invalid context's identify is skipped, so the count is 2.
        assertEquals(2, written)
        assertEquals(
            "[{\"kind\":\"identify\",\"creationDate\":1000,\"context\":{\"kind\":\"user\",\"key\":\"user-1\"}}," +
                "{\"kind\":\"index\",\"creationDate\":2000,\"context\":{\"kind\":\"user\",\"key\":\"user-1\"}}]",
            out.toString(),
        )
    }
}
