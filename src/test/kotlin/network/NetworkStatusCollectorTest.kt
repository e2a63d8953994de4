/*
 * Drives NetworkStatusCollector inside a channelFlow on Robolectric's shadow ConnectivityManager.
 * It checks that the collector emits the current online state first, then one value per network
 * callback. It also checks that the callback is unregistered when collection stops.
 */
package network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import testutil.online

@RunWith(RobolectricTestRunner::class)
class NetworkStatusCollectorTest {

    @Test
    fun theActiveNetworkIsReportedThenOfflineOnlyOnceTheLastNetworkIsLost() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The manager returned here is the one whose registered callbacks the test reads later;
        // the first emission is expected to be true.
        val manager = online()
        val online = Channel<Boolean>(Channel.UNLIMITED)

        val collecting = launch {
            channelFlow<Boolean> { NetworkStatusCollector(AdvertisingIdInfoProvider(context, true)).collect(this) }
                .collect { online.send(it) }
        }
        assertTrue(withTimeout(5_000) { online.receive() })

        val callback = shadowOf(manager).networkCallbacks.single()
        val wifi = ShadowNetwork.newInstance(11)
        val mobile = ShadowNetwork.newInstance(12)
        callback.onAvailable(wifi)
        callback.onAvailable(mobile)
        callback.onLost(wifi)
        callback.onLost(mobile)
        // Two networks come up and then go down. Losing the first still leaves one, so only the
        // final loss emits false, and each callback emits a value even when the state stays true.
        assertEquals(listOf(true, true, true, false), withTimeout(5_000) { List(4) { online.receive() } })

        collecting.cancel()
        collecting.join()
        // Closing the flow unregisters its callback.
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }
}
