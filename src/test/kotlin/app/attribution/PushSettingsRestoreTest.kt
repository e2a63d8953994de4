package app.attribution

import android.content.Context
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import java.net.InetAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testhosts.AndroidKeyStoreStandIn
import testutil.idleUntil
import testutil.online

@RunWith(RobolectricTestRunner::class)
class PushSettingsRestoreTest {
    private val proxies = ProxySelector.getDefault()

    @After
    fun tearDown() {
        stopKoin()
        ProxySelector.setDefault(proxies)
    }

    @Test
    fun fromAFreshStartThePushSdkAsksItsServerForTheDevicesUserId() {
        // The push server's host goes through a loopback proxy, as a proxy setting would send it; the proxy keeps the
        // request lines it is sent. The SDK's clients pin their server's TLS key, so no loopback server can answer.
        val lines = CopyOnWriteArrayList<String>()
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { proxy ->
            thread(isDaemon = true) {
                runCatching { while (true) proxy.accept().use { lines += it.getInputStream().bufferedReader().readLine() } }
            }
            val host = URI(PushSettings("").serverUrl).host
            ProxySelector.setDefault(object : ProxySelector() {
                override fun select(uri: URI) = listOf(if (uri.host == host) Proxy(Proxy.Type.HTTP, proxy.localSocketAddress) else Proxy.NO_PROXY)
                override fun connectFailed(uri: URI?, address: SocketAddress?, e: java.io.IOException?) {}
            })
            online()
            AndroidKeyStoreStandIn.install()
            // On a device the startup provider (WorkManager with it) has run before the Application's onCreate starts the
            // push SDK; here the Application is made first, so WorkManager's initializer goes first.
            val context = ApplicationProvider.getApplicationContext<Context>()
            AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
            // No saved user id: the push SDK starts with the app from its bundled settings and creates the device.
            Robolectric.setupContentProvider(InitializationProvider::class.java)

            idleUntil { lines.isNotEmpty() }
            assertEquals("CONNECT $host:443 HTTP/1.1", lines.first())
        }
    }
}
