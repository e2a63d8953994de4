/*
 * Checks NorriviaIbanInputView's mask, where each # takes one digit and the mask supplies the
 * space.
 */
package com.norrivia.common.view.input

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NorriviaIbanInputViewTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<android.content.Context>(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight,
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun typedDigitsFollowTheMaskAndStopAtItsLength() {
        val view = NorriviaIbanInputView(context, null)
        view.mask = "#### ####"

        // Twelve digits against an eight-digit mask give four digits, a space, then the next four,
        // and the last four are dropped.
        view.inputEditText.setText("123456789012")

        assertEquals("1234 5678", view.inputEditText.text.toString())
    }

    @Test
    fun deletingInsideFormattedTextKeepsTheRestInTheMask() {
        val view = NorriviaIbanInputView(context, null)
        view.mask = "#### ####"

        // The space is in the wrong place, so the seven digits 1345678 refill the mask as 1345, a
        // space, then 678.
        view.inputEditText.setText("134 5678")

        assertEquals("1345 678", view.inputEditText.text.toString())
    }
}
