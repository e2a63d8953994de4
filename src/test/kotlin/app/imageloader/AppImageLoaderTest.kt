/*
 * Serves a 40 by 20 SVG from a loopback HTTP server and loads it through the app context's Coil
 * image loader, checking that the decoded drawable keeps a 2:1 aspect ratio. The request runs in
 * an IO coroutine while the test thread drives the main looper until the load has finished, and
 * only then awaits the result. Koin is stopped after each test, so the next test starts without
 * the previous global context.
 */
package app.imageloader

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testhosts.LoopbackHttpServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class AppImageLoaderTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAppsImageLoaderDecodesAnSvgInItsProportions() {
        val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="40" height="20"><rect width="40" height="20" fill="#0a0"/></svg>"""
        LoopbackHttpServer(200, "image/svg+xml", svg).use { server ->
            val context = ApplicationProvider.getApplicationContext<Context>()

            // Loaded off the main thread, which the loader posts its steps to.
            val load = CoroutineScope(Dispatchers.IO).async {
                context.imageLoader.execute(ImageRequest.Builder(context).data(server.baseUrl + "logo.svg").build())
            }
            // Once the deferred has completed, the runBlocking await below returns at once instead
            // of blocking the thread the loader relies on.
            idleUntil { load.isCompleted }
            val result = runBlocking { load.await() }

            // The cast throws if Coil returned an ErrorResult, which makes a failed load fail the
            // test.
            val drawable = (result as SuccessResult).drawable
            // Drawn from the SVG's view box, scaled to the display: twice as wide as high.
            assertEquals(2.0, drawable.intrinsicWidth.toDouble() / drawable.intrinsicHeight, 0.01)
        }
    }
}
