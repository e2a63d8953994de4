/*
 * Stores a time from CurrentUtcMillisFunction in LocalPreferences, reads it back through a second
 * instance and checks that the backing file exists.
 */
package app.local

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalPreferencesTest {

    @Test
    fun lastShownTimeOfTheReminderDialogIsKept() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val before = System.currentTimeMillis()
        // The result must be no earlier than the time read just before.
        val shownAt = CurrentUtcMillisFunction().invoke(0L)

        LocalPreferences(context).store.set(shownAt)

        // Another LocalPreferences, as each Koin definition builds one, reads the same data store.
        assertEquals(shownAt, LocalPreferences(context).store.get())
        assertTrue(shownAt >= before)
        // The file comes from the helper below for the same context.
        assertTrue(storeFile(context).exists())
    }

    private fun storeFile(context: android.content.Context) =
        com.launchdarkly.sdk.android.J_2.w(context, "DorlaTecDialog")
}
