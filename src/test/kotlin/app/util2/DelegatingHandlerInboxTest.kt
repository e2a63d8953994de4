/*
 * Checks that the handler posts exactly one InboxMessage on the shared event bus for each reply. A
 * 200 whose JSON has html posts that html, while text that is not JSON and a failure each post a
 * message with no page. The listener records events in the order they are posted, so the three
 * calls map to indexes 0, 1 and 2.
 */
package app.util2

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import ie.imobile.extremepush.api.model.InboxMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pushcore.PushEventBus
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class DelegatingHandlerInboxTest {
    private val posted = ArrayList<Any>()
    private val listener: (Any) -> Unit = { posted.add(it) }

    @After
    fun tearDown() {
        // The bus is a process-wide singleton, so the listener is removed after each test; if it
        // stayed registered it would keep collecting events from later tests.
        PushEventBus.getInstance().unregister(listener)
    }

    @Test
    fun inboxResponsePostsItsHtmlAndAFailurePostsNoPage() {
        PushEventBus.getInstance().register(listener)
        val handler = DelegatingHandler(18, false)
        handler.target = WeakReference(ApplicationProvider.getApplicationContext<Context>())

        handler.onError2(200, """{"html":"<p>inbox</p>","max_age":60,"base_url":"http://127.0.0.1/inbox"}""")
        handler.onError2(200, "not json")
        handler.onFailure2(500, null, null)

        assertEquals(3, posted.size)
        assertEquals("<p>inbox</p>", (posted[0] as InboxMessage).mInbox)
        assertNull((posted[1] as InboxMessage).mInbox)
        assertNull((posted[2] as InboxMessage).mInbox)
    }
}
