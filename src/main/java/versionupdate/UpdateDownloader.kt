package versionupdate

import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the app update from its url into a temporary file, reporting the percentage done as it goes
 * (0 to 100; only 100, at the end, when the server gives no length).
 */
class UpdateDownloader {

    /** The file of the last finished download; null until one finishes. */
    @Volatile
    var downloadedFile: File? = null
        private set

    fun download(url: String): Observable<Int> = Observable.create { emitter ->
        val connection = URL(url).openConnection() as HttpURLConnection
        var partial: File? = null
        try {
            if (connection.responseCode !in 200..299) {
                throw IllegalStateException("Update download failed: HTTP ${connection.responseCode}")
            }
            val total = connection.contentLengthLong
            val file = File.createTempFile("update", ".apk")
            partial = file
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (!emitter.isDisposed) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) emitter.onNext((done * 100 / total).toInt())
                    }
                }
            }
            if (emitter.isDisposed) {
                file.delete()
                return@create
            }
            partial = null
            downloadedFile = file
            emitter.onNext(100)
            emitter.onComplete()
        } catch (e: Exception) {
            partial?.delete()
            emitter.tryOnError(e)
        } finally {
            connection.disconnect()
        }
    }
}
