/*
 * Follows a ticket link from LinkHandlingActivity through SplashActivity and its continue button
 * to MainActivity. Each activity is built with Robolectric from the intent the previous one
 * started. The test then checks that the lotto tab is the current one and the only selected item
 * in the bottom bar.
 */
package com.norrivia.games.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.startup.InitializationProvider
import com.norrivia.activity.link.LinkHandlingActivity
import com.norrivia.activity.splash.SplashActivity
import com.norrivia.games.R
import com.norrivia.games.ui.main.model.MainBottomNavigationItem
import config2.AppConfig
import databinding.ActivityMainBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import testutil.online

@RunWith(RobolectricTestRunner::class)
class MainScreenTabLinkTest {

    @After
    fun tearDown() {
        // Stops the Koin context after each test, since Koin cannot be started again while it is
        // already running.
        stopKoin()
    }

    @Test
    fun aTicketLinkOpensTheMainScreenOnTheLottoTab() {
        online()
        // Runs the androidx startup initializers that the manifest's InitializationProvider would
        // run when the app starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The link starts the app at its splash, which opens the main screen with the link's tab after the onboarding.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("norrivia://ticket?id=7")).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = Robolectric.buildActivity(LinkHandlingActivity::class.java, link).setup().get()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(handler).nextStartedActivity).setup().get()
        idleUntil { splash.findViewById<View>(R.id.userContinueButton) != null }
        splash.findViewById<View>(R.id.userContinueButton)!!.performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity on the next
        // line still gets it.
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        // The lotto tab's stack shows its root, and the bar marks the lotto item.
        val lotto = (main.navigationItems.value as AppConfig).bottomNavigationItems.indexOf(MainBottomNavigationItem.LOTTO)
        idleUntil { main.getTabNavigator().currentFragment != null }
        // Tab stacks are tagged with their index as a string, so the parent tag of the current
        // fragment names the tab.
        assertEquals(lotto.toString(), main.getTabNavigator().currentFragment?.parentFragment?.tag)
        val bar = (main.binding as ActivityMainBinding).bottomNavigationView
        idleUntil { bar.childCount > lotto }
        // For a lotto index of 2 among five items, both sides must be [false, false, true, false,
        // false].
        assertEquals(List(bar.childCount) { it == lotto }, List(bar.childCount) { bar.getChildAt(it).isSelected })
    }
}
