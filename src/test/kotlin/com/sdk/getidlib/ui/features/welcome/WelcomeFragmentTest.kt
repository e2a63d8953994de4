/*
 * Opens the account screen at the KYC overview and taps its start, then drives the launched
 * GetIDActivity through its welcome pages to the document image source choice. Real startup
 * initializers, a logged-in user and an event logger in the graph supply the account config. The
 * launched intent is read from the shadow application and started by hand, because Robolectric
 * only records started activities.
 */
package com.sdk.getidlib.ui.features.welcome

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.ui.features.document_type.PickDocumentImageFragment
import com.sdk.getidlib.ui.global.GetIDActivity
import kycoverview.KycOverviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import testutil.texts

/** The GetID flow as the KYC overview's start opens it: the welcome pages, then the document image source choice. */
@RunWith(RobolectricTestRunner::class)
class WelcomeFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
        // Clears the SDK's static di holder so the next test's flow does not reuse this test's.
        GetIDSDK.di = null
    }

    @Test
    fun theOverviewStartShowsTheWelcomePagesAndAcceptingOnTheLastOpensTheDocumentSourceChoice() {
        // The account config comes from the remote config and feature flags the app's managers start.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        userEventLoggerInGraph()
        loggedIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = UserAccountActivity.createActivityIntent(app, UserAccountActivityArgsData(ScreenData(UserScreenType.KYC_OVERVIEW)))
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // The container fragment must be the overview, and the first child of its root view is
        // tapped as the start.
        val overview = host.screenNavigator.getContainerFragment() as KycOverviewFragment
        (overview.view as ViewGroup).getChildAt(0).performClick()

        var started: Intent? = null
        idleUntil {
            // Drains recorded intents until one for GetIDActivity appears and drops the others;
            // once it is found, the elvis keeps it and no more are drained.
            started = started ?: generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == GetIDActivity::class.java.name }
            started != null
        }
        val flow = Robolectric.buildActivity(GetIDActivity::class.java, started!!).setup().get()
        // Runs queued main-looper work so the flow's first fragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val welcome = flow.supportFragmentManager.findFragmentById(android.R.id.content) as WelcomeFragment
        val accept = welcome.binding.btnDone
        assertEquals("Agree and continue", accept.text.toString())
        // There are two welcome pages: the first tap on accept moves forward a page, and only a
        // tap on the last page leaves the welcome screen.
        assertEquals(2, welcome.binding.viewPager.adapter!!.itemCount)
        assertTrue(welcome.binding.viewPager.texts().containsAll(listOf("Your identity document", "Add a photo of your ID card or passport")))

        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, welcome.binding.viewPager.currentItem)
        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The welcome fragment has been replaced in the content container by the source choice.
        val pick = flow.supportFragmentManager.findFragmentById(android.R.id.content) as PickDocumentImageFragment
        assertEquals("Choose how to add a photo of your document", pick.binding.tvPickDocumentImageDescription.text.toString())
        assertEquals("Choose from gallery", pick.binding.tvPickDocumentFromGallery.text.toString())
        assertEquals("Take a photo", pick.binding.btnPickDocumentFromCamera.text.toString())
    }
}
