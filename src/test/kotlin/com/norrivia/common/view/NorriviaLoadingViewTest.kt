/*
 * Checks that NorriviaLoadingView loads its Lottie composition and sets it to repeat.
 */
package com.norrivia.common.view

import android.os.Looper
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class NorriviaLoadingViewTest {

    @Test
    fun loadingAnimationIsLoadedAndLooped() {
        // Runs Lottie's loading tasks on the calling thread, so the composition is already loaded
        // when the view is built.
        LottieTask.EXECUTOR = Executor { it.run() }
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<android.content.Context>(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight,
        )

        val view = NorriviaLoadingView(context, null)
        // Runs the callbacks posted to the main looper, which hand the loaded composition to the
        // view.
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(view.composition)
        // Robolectric's animator stores an infinite repeat count as 1; a one-shot animation keeps 0.
        assertEquals(1, view.repeatCount)
    }
}
