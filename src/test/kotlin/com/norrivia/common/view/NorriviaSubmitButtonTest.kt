package com.norrivia.common.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NorriviaSubmitButtonTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loadingSwapsTheLabelForTheProgressAndBlocksTaps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = NorriviaSubmitButton(activity)
        activity.setContentView(button)
        button.setText("Submit")
        val label = button.binding.third as TextView
        val progress = button.binding.second as View

        button.setLoading(true)
        assertFalse(button.isEnabled)
        assertEquals(View.INVISIBLE, label.visibility)
        assertEquals(View.VISIBLE, progress.visibility)

        button.setLoading(false)
        assertTrue(button.isEnabled)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(View.INVISIBLE, progress.visibility)
        assertEquals("Submit", button.getText().toString())
    }
}
