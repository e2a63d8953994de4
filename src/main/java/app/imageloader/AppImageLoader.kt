package app.imageloader

import android.content.Context
import app.image.decode.DiskCacheProvider
import app.image.decode.LockedDecoder
import app.image.decode.SvgDecoderFactory
import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ExifOrientationPolicy
import coil.disk.DiskCache
import kotlinx.coroutines.sync.Semaphore

/**
 * The app's image loader (the one `context.imageLoader` gives, GamesApplication being its factory): the disk cache of
 * DiskCacheProvider, SVGs through SvgDecoderFactory, other images through LockedDecoder (at most [PARALLEL_DECODES] at
 * once), and android.resource URIs keyed with the night mode (UriCacheKeyer).
 */
fun appImageLoader(context: Context): ImageLoader {
    val decodes = Semaphore(PARALLEL_DECODES)
    return ImageLoader.Builder(context)
        .diskCache { DiskCacheProvider(context)() as DiskCache }
        .components {
            add(UriCacheKeyer())
            add(Decoder.Factory { result, options, _ ->
                SvgDecoderFactory().create(result, options)?.let { decoder -> Decoder { decoder.decode()?.toCoil() } }
            })
            add(Decoder.Factory { result, options, _ ->
                val decoder = LockedDecoder(SourceOf(result.source), options, decodes, ExifOrientationPolicy.RESPECT_PERFORMANCE)
                Decoder { decoder.decode().toCoil() }
            })
        }
        .build()
}

private const val PARALLEL_DECODES = 4

private fun app.image.decode.DecodeResult.toCoil() = DecodeResult(drawable, isSampled)

/** Coil's fetched bytes as the decoders' image source. */
private class SourceOf(private val source: coil.decode.ImageSource) : app.image.decode.ImageSource() {
    override val metadata: Any? get() = source.metadata
    override fun source() = source.source()
    override fun close() = source.close()
}
