/*
 * Checks how the push notifier turns a message into a system notification, and how a carousel icon
 * is fetched. The first test posts a message with a picture, a sound and an action, then inspects
 * the posted notification and the JobScheduler for the picture's download job. The second serves a
 * 64 by 64 PNG from a JDK HttpServer on loopback and decodes what IconFetchTask returns.
 */
package app.push.notify

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import ie.imobile.extremepush.api.model.Message
import ie.imobile.extremepush.api.model.MessageAction
import ie.imobile.extremepush.util.ImageHandlerJobService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PushNotifierTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pictureMessageIsPostedWithItsSoundAndItsImageFetchIsScheduled() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val message = Message().apply {
            id = "123456789042"
            title = "Jackpot"
            text = "Your jackpot is waiting"
            picture = "http://127.0.0.1/jackpot.png"
            sound = "coins.mp3"
            actions = arrayListOf(MessageAction().apply { id = "1"; title = "Play" })
        }

        PushNotifier.showNotification(message, context)

        // The id's last nine digits name the notification.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(null, 456789042)
        assertEquals("Jackpot", posted.extras.getCharSequence("android.title").toString())
        // The sound coins.mp3 becomes a raw resource URI in the app's package with the extension
        // dropped, ending in raw/coins.
        assertEquals("android.resource://${context.packageName}/raw/coins", posted.sound.toString())
        // The action's icon is the drawable the notifier names by number.
        assertNotNull(posted.actions.single().getIcon().loadDrawable(context))
        // The big image is fetched by a job once a network is up.
        val job = context.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(ImageHandlerJobService::class.java.name, job.service.className)
        // The notifier keeps the scheduled job under its id, which must match the id the scheduler
        // holds.
        assertEquals(listOf(job.id), PushNotifier.pendingJobs.keys.toList())
    }

    @Test
    fun iconIsFetchedAtAnEighthOfItsSize() {
        // A blank 64 by 64 PNG compressed at quality 100.
        val png = java.io.ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Port 0 lets the system pick a free port, which the URL below reads back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/icon.png") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            val task = IconFetchTask("http://127.0.0.1:${server.address.port}/icon.png", Message().apply { id = "1" }, context)
            // The Base64 PNG the carousel's icon view is given.
            val bytes = Base64.decode(task.doInBackground(), 2)
            // An eighth of 64 is 8 pixels wide.
            assertEquals(8, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        } finally {
            // stop(0) shuts the server without waiting, and the finally block makes it run even
            // when an assertion fails.
            server.stop(0)
        }
    }
}
