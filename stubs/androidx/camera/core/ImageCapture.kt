// Stand-in for androidx.camera.core.ImageCapture (androidx.camera is not served): with no camera, a capture saves a blank frame to the file asked for.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

class ImageCapture private constructor(var flashMode: Int) : UseCase() {

    /** Built from a capture config (ImageCapture.Builder's build); the config's flash mode, else off. */
    constructor(config: app.dispatch2.C_2) : this(config.options.a[app.dispatch2.C_2.c] as Int? ?: FLASH_MODE_OFF)

    var cropAspectRatio: android.util.Rational? = null
        private set

    fun setCropAspectRatio(aspectRatio: android.util.Rational) {
        cropAspectRatio = aspectRatio
    }

    /**
     * Runs on the given executor and writes the gray frame whether or not this use case was ever
     * bound. CameraX instead reports an error through onError when ImageCapture is not bound to a
     * camera.
     */
    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        executor.execute {
            try {
                val frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888)
                frame.eraseColor(Color.GRAY)
                FileOutputStream(outputFileOptions.file).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                frame.recycle()
                callback.onImageSaved(OutputFileResults(Uri.fromFile(outputFileOptions.file)))
            } catch (e: Exception) {
                callback.onError(ImageCaptureException(ERROR_FILE_IO, "Cannot save capture result to specified location", e))
            }
        }
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    class Builder {
        private var flashMode = FLASH_MODE_OFF

        fun setFlashMode(flashMode: Int): Builder = apply { this.flashMode = flashMode }

        fun build(): ImageCapture = ImageCapture(flashMode)
    }

    companion object {
        const val FLASH_MODE_AUTO = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
        const val ERROR_FILE_IO = 1
        private const val FRAME_WIDTH = 640
        private const val FRAME_HEIGHT = 480
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
