/*
 * Checks LinearTwoTextBinding.bind on a LinearLayout holding two TextViews. When both are present,
 * bind returns the row as root and finds each text by its id. When the second is absent, it throws
 * a NullPointerException whose message names that id's resource name.
 */
package app.ui.binding2

import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinearTwoTextBindingTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Creates a bare TextView with one of the ids that bind looks up under the row.
     */
    private fun text(id: Int) = TextView(context).apply { this.id = id }

    @Test
    fun bindFindsBothTextsUnderTheRow() {
        val first = text(FIRST_TEXT)
        val second = text(SECOND_TEXT)
        val row = LinearLayout(context).apply {
            addView(first)
            addView(second)
        }

        val binding = LinearTwoTextBinding.bind(row)

        assertSame(row, binding.root)
        assertSame(first, binding.firstText)
        assertSame(second, binding.secondText)
    }

    @Test
    fun missingSecondTextIsNamedInTheError() {
        val row = LinearLayout(context).apply { addView(text(FIRST_TEXT)) }

        val error = runCatching { LinearTwoTextBinding.bind(row) }.exceptionOrNull()

        assertEquals(NullPointerException::class.java, error?.javaClass)
        // The message ends with the resource name of the missing id, so that id must resolve in
        // the app's resources for this lookup to succeed.
        assertEquals("Missing required view with ID: " + context.resources.getResourceName(SECOND_TEXT), error?.message)
    }

    /**
     * These values must equal the ids bind searches for, or both tests fail.
     */
    private companion object {
        const val FIRST_TEXT = 2131362715
        const val SECOND_TEXT = 2131362716
    }
}
