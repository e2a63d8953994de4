/*
 * Checks that NotificationPoster posts a main notification and its group summary through the
 * system NotificationManager and creates their channel. The wrapper supplies the channel name,
 * both notifications and the group id; the payload supplies the notification id. Robolectric's
 * shadow manager records what was posted, by tag and id.
 */
package app.notifications3

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.notifications.model.NotificationsWrapper
import com.norrivia.notifications.push.model.NotificationPayload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPosterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun postsNotificationAndGroupSummaryOnAppChannel() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Both notifications use the same channel id, and the channel created under that id must
        // carry the wrapper's channelName.
        val main = NotificationCompat.Builder(context, "com.norrivia.games").setContentTitle("Goal").build()
        val summary = NotificationCompat.Builder(context, "com.norrivia.games").setGroupSummary(true).build()
        val wrapper = NotificationsWrapper(
            channelName = "Games",
            mainNotification = main,
            summaryNotification = summary,
            groupId = "thread-1",
        )

        NotificationPoster(context).show(NotificationPayload(id = "42", title = "Goal"), wrapper)

        val notificationManager = context.getSystemService(NotificationManager::class.java)!!
        assertEquals("Games", notificationManager.getNotificationChannel("com.norrivia.games").name)
        val manager = shadowOf(notificationManager)
        // The main notification is posted with the payload id as its tag and the summary with the
        // group id as its tag, both with id 0, so neither replaces the other.
        assertSame(main, manager.getNotification("42", 0))
        assertSame(summary, manager.getNotification("thread-1", 0))
        // Exactly two posts: nothing is posted beyond the pair.
        assertEquals(2, manager.size())
    }
}
