package com.norrivia.activity.splash

import android.view.View
import androidx.startup.InitializationProvider
import com.norrivia.games.R
import com.norrivia.games.ui.main.MainActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import testutil.idleUntil
import timber.log.Timber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testutil.online
import com.norrivia.multiplatform.data.core.wiki.data.model.configuration.WikiApiConfiguration
import com.norrivia.multiplatform.network.configuration.KmpApiConfiguration
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
        Timber.uprootAll()
    }

    @Test
    fun aGuestsFirstStartShowsTheOnboardingAndContinueOpensTheMainScreen() {
        online()
        // Errors the app's streams leave unhandled (Rx) or log (Timber) are kept.
        val unhandled = mutableListOf<Throwable>()
        val logged = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it }
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let { logged += it } }
        })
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
        val intent = shadowOf(splash).nextStartedActivity!!
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        // The main screen from that intent shows its first tab's screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idleUntil { main.getTabNavigator().currentFragment != null }
        assertNotNull(main.getTabNavigator().currentFragment)
        // The bottom bar shows its items (the item's text view, by the number its binder looks up).
        idleUntil { main.findViewById<View>(2131362671) != null }
        assertNotNull(main.findViewById<View>(2131362671))
        // The event collector's empty endpoint (no ClickHouse endpoint in the config) is logged, not left unhandled;
        // the main screen's config subscription takes the common config.
        assertEquals(emptyList<Throwable>(), unhandled)
        assertEquals(emptyList<Throwable>(), logged.filter { it is ClassCastException && "CommonConfigHolder" in it.message!! })
        // The remote config's wiki entry reaches the wiki's API configuration (the content host of its siteUrl).
        assertEquals("wiki.localhost", runBlocking { KmpApiConfiguration.getConfig<WikiApiConfiguration>() }.contentHost)
    }

    @Test
    fun backOnTheOnboardingFinishesTheSplash() {
        online()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { splash.findViewById<View>(R.id.splashOnboardingRoot) != null }

        // With no dialog and no screen open, back finishes the splash (its navigators' containers are in its layout).
        splash.onBackPressedDispatcher.onBackPressed()
        assertTrue(splash.isFinishing)
    }
}
