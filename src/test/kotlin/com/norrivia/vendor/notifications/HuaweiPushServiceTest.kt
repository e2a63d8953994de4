/*
 * Checks that the Huawei push service registers a new token only when the HMS Core package is
 * installed. It starts one service before installing the package and one after, and records every
 * value the token store emits.
 */
package com.norrivia.vendor.notifications

import android.app.Application
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import app.notifications3.NotificationTokenStore
import com.norrivia.notifications.model.NotificationServicesType
import com.norrivia.notifications.model.NotificationTokenData
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers

@RunWith(RobolectricTestRunner::class)
class HuaweiPushServiceTest {

    @After
    fun tearDown() {
        stopKoin()
        // Restores the default io scheduler that was replaced at the start of the test.
        RxJavaPlugins.reset()
    }

    @Test
    fun newHmsTokenIsRegisteredOnlyOnDevicesWithHmsCore() {
        // The service's own token request runs on io; run it in line so it cannot race the test's tokens.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The service's gate and handler come from the started app's graph.
        val tokens = GlobalContext.get().get<NotificationTokenStore>().tokenSubject.test()

        // No package named com.huawei.hwid exists yet, so this token is expected to be ignored.
        Robolectric.buildService(HuaweiPushService::class.java).create().get().onNewToken("hms-before")
        // Registers the HMS Core package with the shadow package manager; services built after
        // this call see it.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        Robolectric.buildService(HuaweiPushService::class.java).create().get().onNewToken("hms-after")

        // values() holds every emission since the observer subscribed, so a token that was
        // registered and later replaced still counts.
        val registered = tokens.values()
        assertFalse(registered.contains(NotificationTokenData(NotificationServicesType.HUAWEI_SERVICES, "hms-before")))
        assertTrue(registered.contains(NotificationTokenData(NotificationServicesType.HUAWEI_SERVICES, "hms-after")))
    }
}
