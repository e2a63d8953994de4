package com.norrivia.activity.splash

import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun appStartsOnTheSplashScreen() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(activity.presenter)
    }
}
