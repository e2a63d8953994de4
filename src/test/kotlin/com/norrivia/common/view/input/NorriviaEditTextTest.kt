/*
 * Checks that when fixedCursorPosition is set, a selection moved inside the text is put back at
 * the end.
 */
package com.norrivia.common.view.input

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NorriviaEditTextTest {

    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<android.content.Context>(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight,
    )

    @Test
    fun fixedCursorPositionMovesEverySelectionBackToTheEnd() {
        val editText = NorriviaEditText(context)
        editText.setText("12345")
        editText.fixedCursorPosition = true

        // Moving the cursor to 1 in "12345" leaves both start and end at 5, the text length.
        editText.setSelection(1)

        assertEquals(5, editText.selectionStart)
        assertEquals(5, editText.selectionEnd)
    }
}
