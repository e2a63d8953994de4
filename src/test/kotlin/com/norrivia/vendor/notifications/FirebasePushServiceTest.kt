/*
 * Drives the Firebase messaging service under Robolectric through both message routes and a token
 * refresh, reading the notifications that the shadow NotificationManager recorded. The token store
 * comes from the Koin graph that the started application builds. The test waits for the service's
 * startup token first, so that it cannot overwrite the token sent at the end.
 */
package com.norrivia.vendor.notifications

import android.app.NotificationManager
import android.app.job.JobScheduler
import androidx.core.app.NotificationCompat
import app.notifications3.NotificationTokenStore
import com.google.firebase.messaging.RemoteMessage
import com.norrivia.notifications.model.NotificationServicesType
import ie.imobile.extremepush.util.ImageHandlerJobService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebasePushServiceTest {

    @After
    fun tearDown() {
        // Stops the graph this test's application started, so the next test's application can
        // start its own.
        stopKoin()
    }

    @Test
    fun appPushIsPostedAndANewTokenReachesTheTokenStore() {
        val service = Robolectric.setupService(FirebasePushService::class.java)
        val store = GlobalContext.get().get<NotificationTokenStore>()
        // The service asks FCM for its current token when built; let that answer land first.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms until the store holds a token or five seconds pass; the loop does not
        // fail when it times out.
        while (store.tokenSubject.value == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

        // A message without an XtremePush "message" entry goes to the app's own payload handler.
        service.onMessageReceived(RemoteMessage(mapOf("encoded" to """{"id":"7","title":"Kick-off","body":"Your match starts"}""")))

        val manager = service.getSystemService(NotificationManager::class.java)
        // The app route posts with the payload's id "7" as the tag and 0 as the notification id.
        val posted = shadowOf(manager).getNotification("7", 0)
        assertEquals("Kick-off", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Your match starts", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        // A push-SDK message is posted by its notifier with its sound, and its picture is fetched by a job.
        service.onMessageReceived(RemoteMessage(mapOf("message" to """{"id":"123456789042","title":"Jackpot","picture":"http://localhost/j.png","sound":"coins.mp3"}""")))
        // The expected id 456789042 is the last nine digits of the message id 123456789042, and
        // this notification is posted without a tag.
        val sdkPush = shadowOf(manager).getNotification(null, 456789042)
        // The file extension is dropped: "coins.mp3" is expected as the raw resource "coins".
        assertEquals("android.resource://${service.packageName}/raw/coins", sdkPush.sound.toString())
        val job = service.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single()
        assertEquals(ImageHandlerJobService::class.java.name, job.service.className)

        service.onNewToken("fcm-token-1")
        // The store's latest value must now be the new token, marked as coming from Firebase
        // services.
        val token = store.tokenSubject.value!!
        assertEquals("fcm-token-1", token.token)
        assertEquals(NotificationServicesType.FIREBASE_SERVICES, token.servicesType)
    }
}
