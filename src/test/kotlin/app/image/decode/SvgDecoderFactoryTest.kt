/*
 * Checks SvgDecoderFactory against in-memory Coil source results. SVG text without a MIME type is
 * detected from its content and decoded into a bitmap sized by the viewBox. A GIF-typed source
 * gets no decoder, so Coil can hand it to another.
 */
package app.image.decode

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import coil.decode.DataSource
import coil.fetch.SourceResult
import coil.request.Options
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SvgDecoderFactoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Wraps UTF-8 text in an okio Buffer as a network-fetched Coil source with the given MIME
     * type.
     */
    private fun fetched(bytes: String, mimeType: String?) =
        SourceResult(coil.decode.ImageSource(Buffer().writeUtf8(bytes), context), mimeType, DataSource.NETWORK)

    @Test
    fun svgWithoutMimeTypeIsRecognisedAndDrawnAtItsViewBoxSize() = runBlocking {
        // Has no width or height attributes, so the 40 by 20 size can only come from the viewBox.
        val svg = """<svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 40 20"><rect width="40" height="20" fill="#ff0000"/></svg>"""

        val decoded = SvgDecoderFactory().create(fetched(svg, null), Options(context))!!.decode()!!

        val bitmap = (decoded.drawable as BitmapDrawable).bitmap
        assertEquals(40, bitmap.width)
        assertEquals(20, bitmap.height)
    }

    @Test
    fun otherImagesAreLeftToOtherDecoders() {
        assertNull(SvgDecoderFactory().create(fetched("GIF89a", "image/gif"), Options(context)))
    }
}
