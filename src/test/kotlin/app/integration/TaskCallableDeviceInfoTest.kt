package app.integration

import analytics3.AnalyticsData
import app.config.country.DefaultCountryConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Analytics device info: TaskCallable (task 0) builds it from the started graph's AppInfoProvider for the session. */
@RunWith(RobolectricTestRunner::class)
class TaskCallableDeviceInfoTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun sessionAnalyticsCarryTheDeviceInfoOfThisInstallation() {
        val provider = GlobalContext.get().get<AppInfoProvider>()

        val data = provider.observeSession().blockingFirst() as AnalyticsData

        assertEquals(provider.installationIdManager.installationId, data.installationId)
        assertEquals((provider.countryConfig as DefaultCountryConfig).clientId, data.appKey)
        assertEquals(provider.languageManager.getFullLocale("-").substringBefore('-'), data.languageCode)
        // No Huawei services on this device, and no Play services advertising id.
        assertEquals("google", data.osType)
        assertEquals(null, data.advertisingId)
    }
}
