package com.norrivia.vendor.notifications

import android.app.Application
import android.content.pm.PackageInfo
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.integration.NotificationPushHandler
import app.notifications3.NotificationPoster
import app.notifications3.NotificationTokenStore
import app.theme3.ThemeResolver
import app.user.session.VendorInfoProvider
import com.google.gson.Gson
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import com.norrivia.notifications.pref.NotificationPreferenceManager
import com.norrivia.notifications.pref.NotificationPreferenceMigrationManager
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import notificationapi.NotificationApiConfig
import notifications4.PushNotificationBuilder
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import translations.TranslationsBundle
import translations.TranslationsState
import Wp.PushGate

@RunWith(RobolectricTestRunner::class)
class HuaweiPushServiceTest {

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun newHmsTokenIsRegisteredOnlyOnDevicesWithHmsCore() {
        // The service's own token request runs on io; run it in line so it cannot race the test's tokens.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val context = ApplicationProvider.getApplicationContext<Application>()
        val gson = Gson()
        val tokenStore = NotificationTokenStore(
            NotificationPreferenceManager(context, gson),
            NotificationPreferenceMigrationManager(context, gson, object : NotificationApiConfig {}),
        )
        val resolver = ThemeResolver(context).apply { theme = ContextThemeWrapper(context, app.R.style.AppTheme) }
        val localization = LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap()))))
        // The Application has started Koin; the push receiver's gate and handler join it.
        loadKoinModules(
            module {
                single<PushGate> { VendorInfoProvider(context) }
                single {
                    NotificationPushHandler(
                        gson,
                        PushNotificationBuilder(context, localization, resolver),
                        NotificationPoster(context),
                        tokenStore,
                    )
                }
            },
        )
        val tokens = tokenStore.tokenSubject.test()

        Robolectric.buildService(HuaweiPushService::class.java).create().get().onNewToken("hms-before")
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        Robolectric.buildService(HuaweiPushService::class.java).create().get().onNewToken("hms-after")

        val registered = tokens.values()
        assertFalse(registered.contains(NotificationTokenData(NotificationServicesType.HUAWEI_SERVICES, "hms-before")))
        assertTrue(registered.contains(NotificationTokenData(NotificationServicesType.HUAWEI_SERVICES, "hms-after")))
    }
}
