package app.image.decode

import coil.decode.SvgDecoder
import request.RequestContext

/**
 * The SVG decoder [SvgDecoderFactory] hands out: renders the source with Coil's SVG decoder
 * (AndroidSVG); with [useViewBoundsAsIntrinsicSize] the SVG's view box gives its size.
 */
class JackpotDetailsContent(
    private val source: coil.decode.ImageSource,
    private val options: RequestContext,
    private val useViewBoundsAsIntrinsicSize: Boolean,
) : ImageDecoder {

    override suspend fun decode(): DecodeResult {
        val result = SvgDecoder(source, options, useViewBoundsAsIntrinsicSize).decode()
        return DecodeResult(result.drawable, result.isSampled)
    }
}
