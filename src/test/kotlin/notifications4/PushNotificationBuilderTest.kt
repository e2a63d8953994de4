/*
 * Checks PushNotificationBuilder, which turns a NotificationPayload into a wrapper holding the
 * main notification, a group summary, a channel name and a group id. Titles are templates: a
 * {string} marker takes the next argument. A {t:...} marker takes a translation key from the
 * arguments, looks it up through LocalizationManager and fills the translation's markers with the
 * following arguments. Links are wrapped into a web deep link in the content intent.
 */
package notifications4

import android.app.Notification
import android.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.theme3.ThemeResolver
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import localization3.TextFormatter
import com.norrivia.notifications.push.model.NotificationPayload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import translations.TranslationsBundle
import translations.TranslationsState

@RunWith(RobolectricTestRunner::class)
class PushNotificationBuilderTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun buildsGroupedNotificationWithFormattedTitleAndWebDeepLink() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The resolver is given the app theme explicitly, since the builder reads it through
        // ThemeResolver.
        val resolver = ThemeResolver(context).apply {
            theme = ContextThemeWrapper(context, app.R.style.AppTheme)
        }
        // An empty translations bundle is enough here because the title uses only a plain {string}
        // marker.
        val localization = LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap()))))
        val builder = PushNotificationBuilder(context, localization, resolver)

        val wrapper = builder.buildNotification(
            NotificationPayload(
                title = "Hello {string}",
                titleArgs = mutableListOf("Ana"),
                body = "Your match starts",
                link = "https://example.org/match",
            ),
        )

        val main = wrapper.mainNotification
        val summary = wrapper.summaryNotification!!
        assertEquals("Notifications", wrapper.channelName)
        assertEquals("default_thread_id", wrapper.groupId)
        // The {string} marker is replaced by the single title argument.
        assertEquals("Hello Ana", main.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Your match starts", main.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals("default_thread_id", main.group)
        assertEquals("com.norrivia.games", main.channelId)
        assertNotEquals(0, main.smallIcon.resId)
        // Flags are bit masks, so each is tested with and against zero: the main notification
        // auto-cancels and the summary is flagged as the group summary.
        assertTrue(main.flags and Notification.FLAG_AUTO_CANCEL != 0)
        assertTrue(summary.flags and Notification.FLAG_GROUP_SUMMARY != 0)
        assertEquals("default_thread_id", summary.group)
        val intent = shadowOf(main.contentIntent).savedIntent
        // The payload link is URL-encoded into the link query parameter of a web deep link, and
        // the intent is marked as coming from a push.
        assertEquals("norrivia://web?link=https%3A%2F%2Fexample.org%2Fmatch", intent.data.toString())
        assertTrue(intent.getBooleanExtra("intent_field_is_from_push", false))
    }

    @Test
    fun aTranslatedPlaceholderTakesTheAppsTranslationOfItsKey() {
        // The builder as the app's Koin graph has it, on the app's text formatter.
        val builder = GlobalContext.get().get<PushNotificationBuilder>()
        // The first argument is the translation key; the title must equal what the app's
        // TextFormatter gives for that key.
        val payload = NotificationPayload(title = "{t:string}", titleArgs = mutableListOf("label_responsible_play_title", "x"), body = "b")

        val title = builder.buildNotification(payload).mainNotification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)

        assertEquals(GlobalContext.get().get<TextFormatter>().formatSpannable("label_responsible_play_title").toString(), title.toString())
    }

    @Test
    fun aTranslatedPlaceholderFillsEachMarkerOfItsTextWithItsOwnArgument() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val resolver = ThemeResolver(context).apply { theme = ContextThemeWrapper(context, app.R.style.AppTheme) }
        // The translation uses (%) as its marker. With the arguments being the key match followed
        // by two names, each (%) takes the next name in turn.
        val localization = LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(mapOf("match" to "(%) vs (%)")))))
        val payload = NotificationPayload(title = "{t:string:string}", titleArgs = mutableListOf("match", "Ana", "Ivo"), body = "b")

        val title = PushNotificationBuilder(context, localization, resolver).buildNotification(payload).mainNotification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE)

        assertEquals("Ana vs Ivo", title.toString())
    }
}
