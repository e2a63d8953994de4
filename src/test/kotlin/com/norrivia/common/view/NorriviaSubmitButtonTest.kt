/*
 * Checks NorriviaSubmitButton's loading state and its text-driven visibility. Loading disables the
 * button, makes the label INVISIBLE, shows the Lottie progress and hides the icon. Ending the load
 * restores clicks, the label and the text. setTextAndVisibility hides the button only for null,
 * not for an empty string.
 */
package com.norrivia.common.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieAnimationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NorriviaSubmitButtonTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loadingSwapsTheLabelForTheProgressAndBlocksClicks() {
        val button = NorriviaSubmitButton(context)
        button.setText("Submit")
        // The binding's third, second and first entries are the label, progress and icon views,
        // read by position and cast to their types.
        val label = button.binding.third as TextView
        val progress = button.binding.second as LottieAnimationView
        val icon = button.binding.first as ImageView

        button.setLoading(true)

        assertFalse(button.isEnabled)
        // INVISIBLE, unlike GONE, keeps the label's space in the layout.
        assertEquals(View.INVISIBLE, label.visibility)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(View.GONE, icon.visibility)

        button.setLoading(false)

        assertTrue(button.isEnabled)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(View.INVISIBLE, progress.visibility)
        // The text set before loading is unchanged after it.
        assertEquals("Submit", button.getText().toString())
    }

    @Test
    fun onlyANullTextHidesTheButton() {
        val button = NorriviaSubmitButton(context)

        button.setTextAndVisibility("")
        assertEquals(View.VISIBLE, button.visibility)

        button.setTextAndVisibility(null)
        assertEquals(View.GONE, button.visibility)
    }
}
