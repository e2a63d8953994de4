/*
 * Tests deep-link handling at two levels. The DeepLinkRouter of the link-handling scope holds a
 * link until a user session arrives, then hands it to its view together with a guest flag. A
 * captured view records each opened link, so the tests can check both what was opened and in what
 * order. The remaining test resolves a browsable app-link intent through the package manager. It
 * then checks that LinkHandlingActivity forwards to the splash screen with the games tab as its
 * target.
 */
package app.routing

import android.os.Looper
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrivia.activity.splash.SplashActivity
import com.norrivia.activity.splash.model.SplashActivityArgsData
import com.norrivia.games.navigator.AppScreenType
import org.robolectric.Robolectric
import app.consent.UserManager
import app.consent.UserRepository
import app.presentation.base.InteractorPresenter
import app.user.session.EmptyUserSession
import com.norrivia.activity.link.LinkHandlingActivity
import com.norrivia.core.link.DeepLinkData
import com.norrivia.core.link.DeepLinkParser
import com.norrivia.core.link.PostDeepLinkData
import app.user.session.UserSessionData
import com.norrivia.core.link.UnknownDeepLinkData
import com.norrivia.core.link.UserProfileDeepLinkData
import deeplink.DeepLinkView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    @After
    fun tearDown() {
        // Each test reads GlobalContext, so the context has to be stopped to keep one test's
        // scopes and sessions out of the next.
        stopKoin()
    }

    @Test
    fun accountLinkOpensOnceTheUserIsKnownAndAMissingLinkOpensTheUnknownOne() {
        val koin = GlobalContext.get()
        // The router of the link-handling activity's scope; the opened links are recorded where the activity opens them.
        val router = koin.createScope("link", named<LinkHandlingActivity>()).get<DeepLinkRouter>()
        // Each entry pairs the link the router opened with the guest flag it passed, in call
        // order.
        val opened = mutableListOf<Pair<DeepLinkData, Boolean>>()
        // The view is assigned through the InteractorPresenter base with a star-free cast, so the
        // unchecked-cast warning is silenced.
        @Suppress("UNCHECKED_CAST")
        (router as InteractorPresenter<Any>).view = object : DeepLinkView {
            override fun openDeepLink(deepLinkData: DeepLinkData, isGuest: Boolean) {
                opened += deepLinkData to isGuest
            }
        }

        // With no session yet, the parsed deposit link is held back, which the empty list on the
        // next line confirms.
        router.routeDeepLink(DeepLinkParser.parse("app://deposit?amount=20"))
        assertEquals(emptyList<Any>(), opened)
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        // The link is delivered asynchronously once the session arrives. The loop sleeps and
        // drains the main looper until something is opened or ten seconds pass, so a missing
        // delivery fails the assertion below instead of hanging the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (opened.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A null link skips the wait for a session, because one is already known, and opens the
        // unknown link right away.
        router.routeDeepLink(null)

        // The amount query "20" is read as 20.0, and the empty session counts as a guest (true).
        // The unknown link opened afterwards carries false, which keeps the order of the two
        // calls.
        assertEquals(
            listOf(UserProfileDeepLinkData(UserProfileDeepLinkData.Path.DEPOSIT, 20.0) to true, UnknownDeepLinkData to false),
            opened,
        )
    }

    @Test
    fun anAppLinkOpensTheLinkHandlingActivityWhichStartsTheAppOnItsScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("norrivia://casino")).addCategory(Intent.CATEGORY_BROWSABLE)
        // single() fails the test if the intent resolves to no activity or to more than one, so
        // exactly one activity must claim the URI.
        val handler = context.packageManager.queryIntentActivities(view, 0).single().activityInfo.name
        assertEquals(LinkHandlingActivity::class.java.name, handler)

        // setup() drives the activity through create, start and resume, so any forwarding it does
        // on launch has already happened here.
        val activity = Robolectric.buildActivity(LinkHandlingActivity::class.java, view).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component?.className)
        // The splash arguments travel as a Parcelable under the "activity_args_data" extra, and
        // its screen type is expected to be the games tab.
        val args = started.getParcelableExtra<SplashActivityArgsData>("activity_args_data")
        assertEquals(AppScreenType.TAB_GAMES, args?.activityData?.screenType)
    }

    @Test
    fun aPostLinkOpensThePostForASignedInUser() {
        val koin = GlobalContext.get()
        val router = koin.createScope("link", named<LinkHandlingActivity>()).get<DeepLinkRouter>()
        val opened = mutableListOf<Pair<DeepLinkData, Boolean>>()
        @Suppress("UNCHECKED_CAST")
        (router as InteractorPresenter<Any>).view = object : DeepLinkView {
            override fun openDeepLink(deepLinkData: DeepLinkData, isGuest: Boolean) {
                opened += deepLinkData to isGuest
            }
        }

        // The post link is routed before the session exists; the full session data sent next makes
        // the user non-guest, so the post opens with false.
        router.routeDeepLink(DeepLinkParser.parse("app://post?id=p1"))
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(
            UserSessionData(7L, "ana", "secret", "s-7", null, null, null, null, "t-7")
        )
        // This uses the same bounded poll as above, since the post opens only after the session
        // event reaches the router.
        val deadline = System.currentTimeMillis() + 10_000
        while (opened.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf<Pair<DeepLinkData, Boolean>>(PostDeepLinkData("p1") to false), opened)
    }
}
