/*
 * Wires NotificationPushHandler with real collaborators: Gson, a push notification builder over an
 * empty translation bundle and the app theme, a notification poster, and a token store. It then
 * hands the handler one valid JSON payload and one unparsable string. The notification manager's
 * shadow should hold the payload's notification with its title and body, and the bad payload must
 * not throw.
 */
package app.integration

import android.app.Application
import android.app.NotificationManager
import android.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.notifications3.NotificationPoster
import app.notifications3.NotificationTokenStore
import app.theme3.ThemeResolver
import com.google.gson.Gson
import com.norrivia.notifications.pref.NotificationPreferenceManager
import com.norrivia.notifications.pref.NotificationPreferenceMigrationManager
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import notificationapi.NotificationApiConfig
import notifications4.PushNotificationBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import translations.TranslationsBundle
import translations.TranslationsState

@RunWith(RobolectricTestRunner::class)
class NotificationPushHandlerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pushPayloadIsShownAsNotificationAndABadOneIsOnlyLogged() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val gson = Gson()
        // The resolver's theme is set to the app theme before the builder receives the resolver.
        val resolver = ThemeResolver(context).apply { theme = ContextThemeWrapper(context, app.R.style.AppTheme) }
        val localization = LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap()))))
        val handler = NotificationPushHandler(
            gson,
            PushNotificationBuilder(context, localization, resolver),
            NotificationPoster(context),
            NotificationTokenStore(
                NotificationPreferenceManager(context, gson),
                NotificationPreferenceMigrationManager(context, gson, object : NotificationApiConfig {}),
            ),
        )

        // The payload carries id, title, body and link; only the title and body are checked below.
        handler.handlePayload("""{"id":"77","title":"Bet settled","body":"You won 12 EUR","link":"https://example.org/ticket/77"}""")
        // This must not throw: handlePayload is expected to deal with the parse failure itself.
        handler.handlePayload("not json")

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        val main = posted.single { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)?.toString() == "Bet settled" }
        assertEquals("You won 12 EUR", main.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // Two posts are expected in total, the titled one plus one more, while the unparsable
        // payload adds none.
        assertEquals(2, posted.size)
    }
}
