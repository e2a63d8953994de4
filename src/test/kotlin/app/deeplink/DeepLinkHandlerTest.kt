package app.deeplink

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.appsflyer.AppsFlyerConfigProvider
import app.appsflyer2.AppsFlyerHeaderInterceptor
import app.core.concurrency.RxSchedulers
import com.google.gson.Gson
import com.norrivia.core.link.UtmParams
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
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val routed = DynamicLink(null, null, null, null, DynamicLink.AnalyticsData("raf", null, null), promoCode = "FRIEND")

    @After
    fun tearDown() {
        stopKoin()
    }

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

        assertEquals("norrivia", interceptor.config?.oneLinkId)
    }

    @Test
    fun aResolvedLinkWithCampaignParamsCreditsTheInviteAndTheSplashGetsIt() {
        UtmPreferencesManager(context, Gson()).utmParams = UtmParams(Uri.parse("https://x.test/?utm_source=friend"))
        val links = DynamicLinkManager(context, Gson())
        links.persistDynamicLink(routed)
        val handler = handler(links)

        handler.resolveDeepLink()
        handler.resultSubject.onSuccess("https://norrivia.onelink.me/invite")

        assertEquals(routed, links.lastInviteLink)
        handler.linkSubject.onSuccess("https://norrivia.onelink.me/invite")
        assertEquals(routed, handler.getLinkWithTimeout().blockingGet().getOrNull())
    }

    @Test
    fun withoutCampaignParamsTheInstallHasNoInvite() {
        val links = DynamicLinkManager(context, Gson())
        links.persistDynamicLink(routed)
        val handler = handler(links)

        handler.resolveDeepLink()
        handler.resultSubject.onSuccess("https://norrivia.onelink.me/invite")

        assertNull(links.lastInviteLink)
    }
}
