/*
 * Calls MeasurementClient.getApiStatus on the Robolectric application and expects 0; runBlocking
 * waits for the suspending call.
 */
package measurement

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementClientTest {

    @Test
    fun getApiStatusAsksTheMeasurementManager() {
        val client = MeasurementClient(RuntimeEnvironment.getApplication())
        val status = runBlocking { client.getApiStatus() }
        assertEquals(0, status)
    }
}
