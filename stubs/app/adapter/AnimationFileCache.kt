// Stand-in for Lottie's network cache (com.airbnb.lottie.network.NetworkCache in lottie 6.4.1 keeps these members
// package-private): downloaded animations are written to "<name>.temp" files in one cache directory.
package app.adapter

import com.airbnb.lottie.network.FileExtension
import java.io.File
import java.io.InputStream

class AnimationFileCache(private val cacheDir: File) {

    /** The directory the cache files live in, created when missing. */
    fun parentDir(): File {
        if (!cacheDir.isDirectory) cacheDir.mkdirs()
        return cacheDir
    }

    /** Copies [stream] into the temp file for [url] and returns that file. */
    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
        val file = File(parentDir(), filenameForUrl(url, extension, true))
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    companion object {
        /** A file name unique to [url]: "animation_" + the url with its non-word characters dropped, its extension, and ".temp" while [isTemp]. */
        @JvmStatic
        fun filenameForUrl(url: String, extension: FileExtension, isTemp: Boolean): String =
            "animation_" + url.replace(Regex("\\W+"), "") + (if (isTemp) extension.tempExtension() else extension.extension)
    }
}
