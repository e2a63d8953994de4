/*
 * Runs navigation through the Koin graph that the app's start builds. The first test asks
 * ScreenNavigator for the login screen from a plain activity. It expects UserAccountActivity to
 * open on LoginFragment and start nothing further. The second test replaces the feature flag chain
 * with a repository reporting services offline. It expects the account host to start
 * SplashActivity. Both tests register the user event logger in the graph first.
 */
package app.navigation

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.consent.userEventLoggerInGraph
import app.featureflags.FeatureFlagManager
import app.login.LoginFragment
import app.status.ServicesStatusRepository
import com.norrivia.activity.splash.SplashActivity
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.feature.domain.model.FeatureFlagProductKey
import com.norrivia.menu.navigation.MenuUserScreenType
import com.norrivia.user.feature.activity.UserAccountActivity
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.navigation.UserScreenType
import featureflag.model.FeatureFlagValue
import featureflag2.FeatureFlagRepositoryHolder
import featureflag2.GetFeatureFlagForProjectUseCase
import featureflag2.ProjectFeatureFlagHolder
import featureflag.repository.FeatureFlagRepository
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The navigators and hosts as GamesApplication's Koin graph builds them. */
@RunWith(RobolectricTestRunner::class)
class NavigationJobsTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so each test's start builds a fresh graph.
        stopKoin()
    }

    /**
     * Builds UserAccountActivity through its own intent factory for the given screen, runs it to
     * resumed with setup() and drains the main looper once.
     */
    private fun accountHost(screenType: UserScreenType): UserAccountActivity {
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(), UserAccountActivityArgsData(ScreenData(screenType = screenType)),
        )
        return Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun aLoginAskedForElsewhereOpensTheAccountHostOnTheLoginScreen() {
        userEventLoggerInGraph()
        // The flag clients as the app's start configures them (the LaunchDarkly stand-in answers each flag's default).
        LDClient.init(FeatureFlagProductKey.values().associate { it.value to "mob-${it.value}" }, LDContext.builder("install-1").build())
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // No screen data is passed; the menu's LOGIN request alone decides the target.
        GlobalContext.get().get<ScreenNavigator>().navigate(from, MenuUserScreenType.LOGIN, null, Modality.UNSPECIFIED)

        val intent = shadowOf(from).nextStartedActivity
        assertEquals(UserAccountActivity::class.java.name, intent.component?.className)
        // Robolectric records started intents without launching them, so the recorded intent is
        // built into a real host here.
        val host = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // The looper is drained for a fixed second rather than until a condition, because the test
        // also checks that nothing further is started.
        val deadline = System.currentTimeMillis() + 1_000
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The container fragment's toString is the failure message, showing which screen the host
        // shows instead.
        assertTrue(host.screenNavigator.getContainerFragment().toString(), host.screenNavigator.getContainerFragment() is LoginFragment)
        // The services are online (no status server answers otherwise): the host stays, no maintenance splash.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun servicesGoingOfflineSendTheScreenToTheMaintenanceSplash() {
        // Registered before the module below, so both sets of definitions are in the graph before
        // the host starts.
        userEventLoggerInGraph()
        // The status server (LaunchDarkly's services-status project) says the services are down.
        loadKoinModules(module {
            single<FeatureFlagRepository> {
                object : FeatureFlagRepository {
                    /**
                     * Only the "online" key answers false; every other key gets the default it was
                     * asked with.
                     */
                    override fun getFeatureFlag(productKey: FeatureFlagProductKey, featureFlagKey: String, defaultValue: FeatureFlagValue) =
                        if (featureFlagKey == "online") FeatureFlagValue(false) else defaultValue
                    /**
                     * Emits one map, with online false and a message, then completes.
                     */
                    override fun observeFeatureFlags(productKey: FeatureFlagProductKey) =
                        flowOf(mapOf<String, Any?>("online" to false, "message" to "Back soon"))
                }
            }
            // The app's start already built the flag manager on the real repository: rebuild its chain on this one.
            single { GetFeatureFlagForProjectUseCase(get()) }
            // Each layer from here on resolves its constructor arguments with get(), so the chain
            // is assembled from the definitions in this module.
            single { ProjectFeatureFlagHolder(get()) }
            single { FeatureFlagRepositoryHolder(get()) }
            // All seven constructor arguments are resolved by type from the graph.
            single { FeatureFlagManager(get(), get(), get(), get(), get(), get(), get()) }
            single { ServicesStatusRepository(get()) }
        })
        // The host's presenter (a NavigationBasePresenter) watches that flag from its first resume.
        val host = accountHost(UserScreenType.LOGIN)

        // Polls for up to 10 seconds. Each pass drains the main looper and then takes the host's
        // next started intent; the loop ends at the first one.
        val deadline = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(host).nextStartedActivity
        }
        // The null-safe chain turns a timeout into a failed comparison with null rather than an
        // exception.
        assertEquals(SplashActivity::class.java.name, started?.component?.className)
    }
}
