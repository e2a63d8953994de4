/*
 * Checks that NotificationTokenStore, when it is built, moves a token left in the older migration
 * preferences into NotificationPreferenceManager. After construction the token is in tokenSubject
 * and in the new preferences, and the legacy store is empty. A second store over the same
 * preferences still publishes the token.
 */
package app.notifications3

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.google.gson.Gson
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import com.norrivia.notifications.pref.NotificationPreferenceManager
import com.norrivia.notifications.pref.NotificationPreferenceMigrationManager
import notificationapi.NotificationApiConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationTokenStoreTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstStartMovesLegacyTokenToStoreAndPublishesIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val gson = Gson()
        val preferences = NotificationPreferenceManager(context, gson)
        // The empty NotificationApiConfig object relies only on the interface's defaults.
        val legacy = NotificationPreferenceMigrationManager(context, gson, object : NotificationApiConfig {})
        val token = NotificationTokenData(NotificationServicesType.FIREBASE_SERVICES, "fcm-token-1")
        // The token is written only to the legacy store, so finding it anywhere else later shows
        // it was moved.
        legacy.setToken(token)

        // The move happens during construction, so no further call is needed before tokenSubject
        // is read.
        val store = NotificationTokenStore(preferences, legacy)

        assertEquals(token, store.tokenSubject.value)
        assertEquals(token, preferences.getNotificationTokenData())
        assertNull(legacy.tokenData)
        // A later start reads the moved token and leaves the cleared legacy store alone.
        assertEquals(token, NotificationTokenStore(preferences, legacy).tokenSubject.value)
    }
}
