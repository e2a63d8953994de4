/*
 * Drives NorriviaLoadingContainer on the paused main looper to pin down its timing. A load stopped
 * after 300 ms leaves the container hidden, while a load still running at 700 ms shows it. Once
 * shown, it stays visible right after the stop and is hidden within the following 700 ms. The
 * second test starts loading before the view is attached and still expects it visible after the
 * delay.
 */
package com.norrivia.common.view

import android.app.Activity
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NorriviaLoadingContainerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun shortLoadsNeverShowAndLongOnesShowAfterTheDelay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = NorriviaLoadingContainer(activity, null).apply { visibility = View.GONE }
        activity.setContentView(container)
        // Time advances only through idleFor, so each step moves the looper clock by exactly the
        // given amount.
        val looper = shadowOf(Looper.getMainLooper())

        container.startLoading()
        looper.idleFor(Duration.ofMillis(300))
        container.stopLoading()
        // A full second after the stop is well past the 700 ms show delay, so a pending show would
        // have fired if it had not been cancelled.
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(View.GONE, container.visibility)

        container.startLoading()
        looper.idleFor(Duration.ofMillis(700))
        assertEquals(View.VISIBLE, container.visibility)

        container.stopLoading()
        // Hiding is delayed too, so the container is still visible right after the stop.
        assertEquals(View.VISIBLE, container.visibility)
        looper.idleFor(Duration.ofMillis(700))
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun aLoadStartedBeforeTheContainerIsAttachedShowsAfterTheDelay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = NorriviaLoadingContainer(activity, null).apply { visibility = View.GONE }

        container.startLoading()
        activity.setContentView(container)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(View.VISIBLE, container.visibility)
    }
}
