package app.routing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.BuildTypeConfig
import app.common.FeatureFlagStates
import app.consent.UserManager
import app.content.AppSettingsStore
import app.featureflags.FeatureFlagManager
import config2.AppConfig
import localization3.FeatureFlags
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import provider.SplashSessionStore
import remoteconfig.RemoteConfigAccessor
import app.consent.UserRepository
import app.user.session.EmptyUserSession
import com.norrivia.activity.link.LinkHandlingActivity
import com.norrivia.activity.splash.model.SplashActivityArgsData
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun depositLinkWaitsForTheUserThenOpensTheSplashWithItsScreen() {
        val koin = GlobalContext.get()
        // The graph binds BrowserConfig under SplashSessionStore, which it doesn't implement (the lead's splash work):
        // the app settings store that implements it stands in its place here.
        val flags = koin.get<FeatureFlagManager>()
        val store = AppSettingsStore(koin.get<RemoteConfigAccessor>(), FeatureFlagStates(flags), AppConfig(), BuildTypeConfig(), koin.get<FeatureFlags>())
        loadKoinModules(module { single<SplashSessionStore> { store } })
        (koin.get<UserManager>() as UserRepository).loginEvents.onNext(EmptyUserSession())
        val intent = Intent(ApplicationProvider.getApplicationContext(), LinkHandlingActivity::class.java)
            .setData(Uri.parse("app://deposit?amount=20"))

        val activity = Robolectric.buildActivity(LinkHandlingActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(activity.isFinishing)
        val started = shadowOf(activity).nextStartedActivity
        val args = started.getParcelableExtra<SplashActivityArgsData>("activity_args_data")
        assertNotNull(args!!.activityData)
    }
}
