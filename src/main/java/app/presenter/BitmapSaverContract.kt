package app.presenter

import android.graphics.Bitmap
import java.io.File

/** A presenter the image picker hands a taken photo to, and asks for the scan state the photo left. */
interface BitmapSaverContract {
    /** Keeps [bitmap] (saved to [file] when there is one) and checks it. */
    fun saveBitmap(bitmap: Bitmap?, file: File?)

    /** Hands the current scan state to the screen once. */
    fun observeScanState()
}
