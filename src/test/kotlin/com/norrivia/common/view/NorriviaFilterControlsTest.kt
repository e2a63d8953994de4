/*
 * Tests two filter controls in a context themed with the app theme, running under a plain
 * Application. Tapping the switch's right label must move its thumb right, show that label on the
 * thumb, and report the new position exactly once. The checkbox must report the click that checks
 * it, but not a later set to the value it already holds.
 */
package com.norrivia.common.view

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.norrivia.common.view.NorriviaSwitchFilterView.SwitchThumbPosition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NorriviaFilterControlsTest {

    private fun switchView(): NorriviaSwitchFilterView {
        // The app theme is applied so that the views' themed attributes resolve.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), app.R.style.AppTheme)
        return NorriviaSwitchFilterView(context).apply {
            leftText = "Live"
            rightText = "Upcoming"
        }
    }

    @Test
    fun tappingTheRightLabelMovesTheThumbThereAndTellsTheListener() {
        val view = switchView()
        val reported = mutableListOf<SwitchThumbPosition>()
        view.setOnChangedListener { reported += it }

        // performClick on the right label stands in for a tap; the thumb's position and text are
        // read back after it.
        view.findViewById<NorriviaTextView>(app.R.id.right_text)!!.performClick()

        assertEquals(SwitchThumbPosition.RIGHT, view.thumbPosition)
        assertEquals("Upcoming", view.findViewById<NorriviaTextView>(app.R.id.thumb)!!.text.toString())
        assertEquals(listOf(SwitchThumbPosition.RIGHT), reported)
    }

    @Test
    fun checkboxReportsOnlyRealChanges() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), app.R.style.AppTheme)
        val checkbox = NorriviaCheckbox(context)
        val reported = mutableListOf<Boolean>()
        checkbox.setOnCheckedChangeListener { _, isChecked -> reported += isChecked }

        checkbox.performClick()
        // The box is already checked, so setting true again must produce no second report.
        checkbox.isChecked = true

        assertEquals(listOf(true), reported)
    }
}
