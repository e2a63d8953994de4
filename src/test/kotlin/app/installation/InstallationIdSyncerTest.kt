/*
 * Checks that a login received after handleResume makes InstallationIdSyncer create a LaunchDarkly
 * client for the configured mobile key. The syncer gets a fake user manager whose login events
 * come from a PublishSubject, a fixed country config and content route, and a feature flag
 * configurator holding one key. All RxSchedulers are set to trampoline, so each step runs
 * synchronously on the test thread. Before resume no client exists for the key; after a login is
 * pushed, one is expected to exist.
 */
package app.installation

import androidx.test.core.app.ApplicationProvider
import app.common.ContentRouteHolder
import app.consent.FakeUserManager
import app.core.concurrency.RxSchedulers
import app.featureflags2.FeatureFlagDataConfigurator
import app.user.session.UserSession
import app.user.session.UserSessionData
import com.google.gson.Gson
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import com.norrivia.core.model.CountryType
import config2.AppConfig
import com.norrivia.user.data.model.UserDetails
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstallationIdSyncerTest {

    /**
     * A PublishSubject does not replay, so a login emitted before anything has subscribed is lost.
     * The emission therefore has to come after handleResume.
     */
    private val logins = PublishSubject.create<UserSession>()

    private val userManager = object : FakeUserManager() {
        override fun getLoginEventsOnIo(): Observable<UserSession> = logins
    }

    private val countryConfig = AppConfig(countryType = CountryType.NAPOLEON_DICE, currency = "EUR", appName = "games", versionName = "4.7.1")

    private val route = object : ContentRouteHolder {
        override val apiDomain = "localhost"
        override val apiEndpoint = "/api"
    }

    @Test
    fun aLoginAfterResumeConfiguresTheFlagClients() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val preferences = InstallationIdPreferencesManager(context, Gson())
        // Trampoline runs work in order on the calling thread, so the client is set up before
        // onNext returns and the assertion needs no waiting.
        val trampoline = Schedulers.trampoline()
        val syncer = InstallationIdSyncer(
            context,
            route,
            countryConfig,
            userManager,
            FeatureFlagDataConfigurator(mapOf("syncer-test" to "mob-key"), preferences),
            RxSchedulers(trampoline, trampoline, trampoline, trampoline),
            preferences,
        )
        // The null shows that building the syncer alone did not create a client for the key.
        assertNull(LDClient.getForMobileKey("syncer-test"))

        syncer.handleResume()
        logins.onNext(UserSessionData(1L, "ana", null, "s", null, UserDetails(accountId = "acc-1"), null, null, "t"))

        assertNotNull(LDClient.getForMobileKey("syncer-test"))
    }
}
