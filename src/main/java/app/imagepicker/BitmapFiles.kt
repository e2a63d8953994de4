package app.imagepicker

import android.graphics.Bitmap
import java.io.File

/** Writes picked photos to their files (the KYC scan presenter's save step). */
object BitmapFiles {

    /** Writes [bitmap] as a JPEG into [file] (a new temporary file when none is given) and returns it. */
    fun save(bitmap: Bitmap, file: File?): File {
        val target = file ?: File.createTempFile("photo_", ".jpg")
        target.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return target
    }
}
