package capture

import android.graphics.Bitmap
import android.view.PixelCopy

/** Hands the copied [bitmap] to [callback] when PixelCopy succeeded, else null. */
class PixelCopyListener(
    private val callback: (Bitmap?) -> Unit,
    private val bitmap: Bitmap,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        callback(if (copyResult == PixelCopy.SUCCESS) bitmap else null)
    }
}
