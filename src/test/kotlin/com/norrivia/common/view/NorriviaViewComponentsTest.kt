/*
 * Runs the submit button's loading and visibility rules with the button built on a resumed
 * FragmentActivity instead of the application context. Loading disables the button, makes the
 * label INVISIBLE and shows the progress. Ending the load restores both views and keeps the text.
 * An empty text keeps the button visible, while null hides it.
 */
package com.norrivia.common.view

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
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
class NorriviaViewComponentsTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun submitButtonSwapsItsLabelForTheProgressWhileLoading() {
        // setup() takes the activity through create, start and resume before the button is built
        // on it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val button = NorriviaSubmitButton(activity)
        button.setText("Deposit")
        // The binding's third and second entries are the label and progress views, read by
        // position.
        val label = button.binding.third as TextView
        val progress = button.binding.second as LottieAnimationView

        button.setLoading(true)
        assertFalse(button.isEnabled)
        assertEquals(View.INVISIBLE, label.visibility)
        assertEquals(View.VISIBLE, progress.visibility)

        button.setLoading(false)
        assertTrue(button.isEnabled)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(View.INVISIBLE, progress.visibility)
        assertEquals("Deposit", button.getText().toString())

        // Only null hides the whole button.
        button.setTextAndVisibility("")
        assertEquals(View.VISIBLE, button.visibility)
        button.setTextAndVisibility(null)
        assertEquals(View.GONE, button.visibility)
    }
}
