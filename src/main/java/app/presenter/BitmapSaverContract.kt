package app.presenter

import android.graphics.Bitmap
import app.imagepicker.BitmapSaver
import java.io.File

/**
 * A presenter the image picker hands a taken photo to, and asks for the scan state the photo left.
 * It is the picker's BitmapSaver: the photo the picker saves goes to [saveBitmap].
 */
interface BitmapSaverContract : BitmapSaver {
    /** Keeps [bitmap] (saved to [file] when there is one) and checks it. */
    fun saveBitmap(bitmap: Bitmap?, file: File?)

    /** Hands the current scan state to the screen once. */
    fun observeScanState()

    override fun save(bitmap: Bitmap?, file: File?) = saveBitmap(bitmap, file)
}
