/*
 * Checks that CompletedSurveysStore, registered as a SharedPreferences listener, republishes the
 * completed survey ids of its current user only. The user is chosen through userKey, and changes
 * to another user's key leave the flow untouched.
 */
package app.survey.prefs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompletedSurveysStoreTest {

    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("surveys_test", Context.MODE_PRIVATE)

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun prefsChangeRepublishesTheCurrentUsersCompletedIds() {
        val store = CompletedSurveysStore(prefs)
        store.userKey = "u1"
        // The listener is registered only after userKey is set, so every change below is checked
        // against "u1".
        prefs.registerOnSharedPreferenceChangeListener(store.preferencesListener)

        // A change to another user's key must not publish anything.
        prefs.edit().putString("key_completed_surveys" + "u2", "x").commit()
        // The string "s1, s2, " is read as the set {s1, s2}: spaces and the empty last piece are
        // dropped.
        prefs.edit().putString("key_completed_surveys" + "u1", "s1, s2, ").commit()

        // single() proves that exactly one value was published, which is the one for "u1".
        assertEquals(setOf("s1", "s2"), store.surveysFlow.replayCache.single())
    }
}
