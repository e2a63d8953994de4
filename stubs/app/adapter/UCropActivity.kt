// Stand-in for uCrop's crop activity (uCrop is not served): the gesture crop view whose scale the activity's scale
// wheel moves through LambdaAdapter, and the wheel's scroll listener.
package app.adapter

import android.graphics.RectF

class UCropActivity {
    @JvmField val mGestureCropImageView = GestureCropImageView()
}

/** The crop view's image scale, kept between [minScale] and [maxScale], and the crop rectangle it scales about. */
class GestureCropImageView {
    var currentScale: Float = 1f
    var minScale: Float = 1f
    var maxScale: Float = 10f
    @JvmField val mCropRect = RectF()
    var wrapsCropBounds: Boolean = true

    /** Marks the image to be fitted back over the crop bounds. */
    fun setImageToWrapCropBounds(animate: Boolean) {
        wrapsCropBounds = true
    }

    /** Zooms to [scale] about ([centerX], [centerY]) when it does not pass [maxScale]. */
    fun i(scale: Float, centerX: Float, centerY: Float) {
        if (scale <= maxScale) {
            h(scale / currentScale, centerX, centerY)
        }
    }

    /** Scales the image by [deltaScale] about ([px], [py]) while the result stays within the scale bounds. */
    fun h(deltaScale: Float, px: Float, py: Float) {
        val scale = currentScale * deltaScale
        if (scale in minScale..maxScale) {
            currentScale = scale
            wrapsCropBounds = false
        }
    }

    /** Stops a running fit animation: the image stays where it is. */
    fun f() {
    }
}

/** The scale wheel's scroll callbacks. */
interface ScrollListener {
    fun onScrollStart()

    fun onScroll(delta: Float)

    fun onScrollEnd()
}
