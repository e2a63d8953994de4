package app.image.decode

import coil.decode.DecodeUtils
import coil.decode.isSvg as isSvgDocument
import coil.fetch.SourceResult
import okio.BufferedSource
import request.RequestContext

/** Turns one image's bytes into a drawable. */
interface ImageDecoder {

    /** The decoded image, or null when these bytes are not the decoder's format. */
    suspend fun decode(): DecodeResult?
}

/** Picks the decoder for a fetched source, or null when it does not handle that source. */
interface DecoderFactory {

    fun create(result: SourceResult, options: RequestContext): ImageDecoder?
}

/** Whether the bytes start an SVG document (an `<svg` tag near the start), without consuming them. */
fun BufferedSource.isSvg(): Boolean = DecodeUtils.isSvgDocument(this)
