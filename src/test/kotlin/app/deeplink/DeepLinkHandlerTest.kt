/*
 * Tests DeepLinkHandler in two ways: with a handler built by hand, and through the app's own start
 * from an AppsFlyer conversion. The hand-built handler shows that a resume hands the one-link id
 * to the header interceptor. It also shows that a resolved link without campaign data stores no
 * invite. The app-flow test plays the SDK's conversion callback, finishes the splash onboarding,
 * and then checks the started link activity and the stored invite.
 */
package app.deeplink

import android.content.Context
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.startup.InitializationProvider
import com.appsflyer.AppsFlyerLib
import com.norrivia.activity.link.LinkHandlingActivity
import com.norrivia.activity.link.model.LinkHandlingActivityArgsData
import com.norrivia.activity.splash.SplashActivity
import com.norrivia.core.link.DeepLinkParser
import com.norrivia.games.R
import androidx.test.core.app.ApplicationProvider
import app.appsflyer.AppsFlyerConfigProvider
import app.appsflyer2.AppsFlyerHeaderInterceptor
import app.core.concurrency.RxSchedulers
import com.google.gson.Gson
import com.norrivia.link.DynamicLink
import com.norrivia.link.DynamicLinkManager
import com.norrivia.link.utm.UtmParamsProvider
import com.norrivia.link.utm.UtmPreferencesManager
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import testutil.online

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A link with a promo code and analytics data whose first value is "raf", but no UTM fields.
     * The last test persists it to show that such a link does not become an invite.
     */
    private val routed = DynamicLink(null, null, null, null, DynamicLink.AnalyticsData("raf", null, null), promoCode = "FRIEND")

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Schedulers.trampoline runs background work on the calling thread, so the effects of
     * handleResume and resolveDeepLink are visible as soon as they return. The interceptor and
     * link manager are parameters so that tests can inspect them afterwards.
     */
    private fun handler(links: DynamicLinkManager, interceptor: AppsFlyerHeaderInterceptor = AppsFlyerHeaderInterceptor()): DeepLinkHandler {
        val koin = GlobalContext.get()
        return DeepLinkHandler(
            context, RxSchedulers(background = Schedulers.trampoline()), koin.get<AppsFlyerConfigProvider>(), koin.get(),
            interceptor, koin.get(), UtmParamsProvider(UtmPreferencesManager(context, Gson())), links,
        )
    }

    @Test
    fun onResumeTheOneLinkClientTakesTheAppsOneLinkId() {
        val interceptor = AppsFlyerHeaderInterceptor()
        handler(DynamicLinkManager(context, Gson()), interceptor).handleResume()

        // The expected one-link id comes from the AppsFlyer config provider in the graph.
        assertEquals("norrivia", interceptor.config?.oneLinkId)
    }

    @Test
    fun aDeferredLinkFromAppsFlyerOpensItsScreenAfterTheOnboardingAndIsKeptAsTheInvite() {
        online()
        // Runs androidx.startup's InitializationProvider so its initializers run here as they
        // would when the app starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The test plays the SDK: the install's conversion names a link to the games tab from a friend's campaign.
        val shared = Base64.encodeToString("""{"uri":"norrivia://casino"}""".toByteArray(), Base64.NO_WRAP)
        // The conversion is delivered before the splash starts, as a deferred link from the
        // install would be.
        AppsFlyerLib.getInstance().conversionListener.onConversionDataSuccess(
            mapOf<String, Any>("pid" to "friend", "c" to "invite", "deep_link_value" to "superscore", "deep_link_sub1" to shared),
        )
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { splash.findViewById<View>(R.id.splashOnboardingRoot) != null }
        // Tapping continue ends the onboarding, and the linked screen opens only after that.
        splash.findViewById<View>(R.id.splashOnboardingRoot)!!.findViewById<View>(R.id.userContinueButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The next started activity must be the link handler, carrying the parsed casino link.
        val intent = shadowOf(splash).nextStartedActivity!!
        assertEquals(LinkHandlingActivity::class.java.name, intent.component?.className)
        val args = intent.getParcelableExtra<LinkHandlingActivityArgsData>("activity_args_data")!!
        assertEquals(DeepLinkParser.parse("norrivia://casino"), args.deepLinkData)
        // The conversion's pid "friend" becomes the stored invite's UTM source.
        assertEquals("friend", GlobalContext.get().get<DynamicLinkManager>().lastInviteLink?.utmParams?.source)
    }

    @Test
    fun withoutCampaignParamsTheInstallHasNoInvite() {
        val links = DynamicLinkManager(context, Gson())
        links.persistDynamicLink(routed)
        val handler = handler(links)

        handler.resolveDeepLink()
        // The result arrives after resolveDeepLink has subscribed, and with trampoline scheduling
        // it is handled before the assertion runs.
        handler.resultSubject.onSuccess("https://norrivia.onelink.me/invite")

        // The persisted link had no campaign params, so no invite is stored.
        assertNull(links.lastInviteLink)
    }
}
