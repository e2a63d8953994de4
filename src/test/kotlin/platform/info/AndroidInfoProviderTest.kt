/*
 * Builds the info provider on the Robolectric application and checks three things: the reported id
 * is the package name, and the OS name and version strings have fixed values.
 */
package platform.info

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidInfoProviderTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun reportsTheInstalledAppAndDevice() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val provider = AndroidInfoProvider(application)

        val info = provider.getInfo()

        assertEquals(application.packageName, info.id)
        assertEquals("Android", provider.getOsName())
        // The expected version string is the OS name followed directly by a number, with no
        // separator.
        assertEquals("Android35", provider.getOsVersion())
    }
}
