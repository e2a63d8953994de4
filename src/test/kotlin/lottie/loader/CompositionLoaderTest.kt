/*
 * Tests CompositionLoader with in-memory Lottie JSON. A valid minimal composition must land in the
 * PrefsWriter holder and reach onComposition. Unparsable text must go through the retry policy and
 * end with an error in both the holder and onError. The callbacks object appends into two lists
 * that the asserts read, and each loader's cache key is derived from its spec's hash.
 */
package lottie.loader

import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import prefs.CompositionCallbacks
import prefs.PrefsWriter

@RunWith(RobolectricTestRunner::class)
class CompositionLoaderTest {

    private val loaded = mutableListOf<LottieComposition>()
    private val errors = mutableListOf<Throwable>()
    private val callbacks = object : CompositionCallbacks {
        override fun onComposition(composition: LottieComposition) {
            loaded += composition
        }

        override fun onError(error: Throwable) {
            errors += error
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The retry lambda receives the attempt count and the failure, and returns whether to try
     * again.
     */
    private fun loader(spec: LottieCompositionSpec, holder: PrefsWriter, onRetry: (Int, Throwable) -> Boolean) =
        CompositionLoader(onRetry, ApplicationProvider.getApplicationContext(), spec, null, null, "ttf", "key-${spec.hashCode()}", holder)

    @Test
    fun loadsTheCompositionAndTellsTheCallbacks() = runBlocking {
        val holder = PrefsWriter(callbacks)
        val json = """{"v":"5.7.4","fr":30,"ip":0,"op":60,"w":120,"h":80,"layers":[]}"""

        // This policy throws if it is ever asked, so any retry of valid JSON fails the test.
        loader(LottieCompositionSpec.JsonString(json), holder) { _, _ -> error("no retry expected") }.load()

        val composition = holder.value.composition.value
        assertNotNull(composition)
        // The width 120 comes from the JSON's "w" field.
        assertEquals(120, composition!!.bounds.width())
        assertEquals(listOf(composition), loaded)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun retriesWhileThePolicyAllowsThenReportsTheLastError() = runBlocking {
        val holder = PrefsWriter(callbacks)
        val asked = mutableListOf<Int>()

        // Each failed attempt calls the policy with its count before any further try; the lambda
        // records the counts it sees.
        loader(LottieCompositionSpec.JsonString("not json"), holder) { count, _ -> asked += count; count < 3 }.load()

        // Attempts 1-3 fail; the policy allows retries after failures 1 and 2 and declines after 3.
        assertEquals(listOf(1, 2, 3), asked)
        assertNull(holder.value.composition.value)
        assertNotNull(holder.value.error.value)
        // onError must have received exactly one error, the same one stored in the holder.
        assertEquals(listOf(holder.value.error.value), errors)
    }
}
