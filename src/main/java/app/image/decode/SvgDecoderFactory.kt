/*
 * Returns a JackpotDetailsContent decoder for SVG results and passes the enabled flag through; for
 * any other result it returns null.
 */
package app.image.decode

import coil.fetch.SourceResult
import request.RequestContext

public data class SvgDecoderFactory(
    private val enabled: Boolean = true,
) : DecoderFactory {

    public override fun create(result: SourceResult, options: RequestContext): ImageDecoder? {
        // The source's bytes are checked only when the MIME type is not image/svg+xml.
        val isSvg = result.mimeType == "image/svg+xml" ||
            result.source.source().isSvg()
        return if (isSvg) {
            JackpotDetailsContent(result.source, options, enabled)
        } else {
            null
        }
    }
}
