package com.norrivia.activity.splash

import android.view.View
import androidx.startup.InitializationProvider
import com.norrivia.games.R
import com.norrivia.games.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testutil.online

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aGuestsFirstStartShowsTheOnboardingAndContinueOpensTheMainScreen() {
        online()
        // The app's managers follow the process lifecycle, as the manifest's startup provider sets it up.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // The logo stays at least two seconds while the config, the (guest) session and the services status load.
        var onboarding: View? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (onboarding == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            onboarding = splash.findViewById(R.id.splashOnboardingRoot)
        }
        val root = onboarding!!
        assertEquals(View.VISIBLE, root.visibility)

        root.findViewById<View>(R.id.userContinueButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
