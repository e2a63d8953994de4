package app.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.common.BuildTypeConfig
import app.common.CommonConfig
import app.common.FeatureFlagStates
import app.content.LaunchConfigProvider
import app.featureflags.FeatureFlagManager
import app.featureflags3.FeatureFlagHolder
import com.google.gson.Gson
import com.norrivia.user.pref.UserPreferencesManager
import config2.AppConfig
import config2.ContentRouteConfig
import localization3.FeatureFlags
import localization3.KeyEchoTextFormatter
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import remoteconfig.RemoteConfigAccessor
import responsiblegamblingmapper.WalletResponsibleGamingStrings

@RunWith(RobolectricTestRunner::class)
class SimpleDialogConsentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eitherButtonSavesTheConsentAndEndsBackNavigation() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val koin = GlobalContext.get()
        val flags = koin.get<FeatureFlagManager>()
        val remoteConfig = koin.get<RemoteConfigAccessor>()
        val country = AppConfig()
        val accountConfig = LaunchConfigProvider(
            remoteConfig, FeatureFlagStates(flags), FeatureFlagHolder(flags, remoteConfig), BuildTypeConfig(),
            CommonConfig(country), ContentRouteConfig(), country, koin.get<FeatureFlags>(),
        )
        loadKoinModules(module {
            scope<SimpleDialogFragment> {
                scoped {
                    UserAccountPresenter(
                        WalletResponsibleGamingStrings(KeyEchoTextFormatter()),
                        UserPreferencesManager(context, Gson()),
                        accountConfig,
                    )
                }
            }
        })
        val prefs = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()

        for (button in listOf(1, 0)) {
            prefs.edit().clear().commit()
            val fragment = SimpleDialogFragment()
            activity.supportFragmentManager.beginTransaction().add(fragment, "consent$button").commitNow()
            assertTrue(fragment.hasBackNavigation())

            ClickListener(fragment, button).onClick(null)

            assertTrue(prefs.getBoolean(":napoleon_peltetro_consent_given", false))
            assertFalse(fragment.hasBackNavigation())
        }
    }
}
