package image.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resolves [size] using an Android [View].
 *
 * @param subtractPadding: Subtract the view's padding from the measured size.
 */
class ViewSizeResolver(
    view: ImageView,
    private val subtractPadding: Boolean
) : SizeResolver {

    private val view: View = view

    /**
     * Returns at once if the view can already be measured; otherwise suspends until a pre-draw
     * pass yields a size.
     */
    override suspend fun size(): Size2 = measureSize() ?: suspendCancellableCoroutine { continuation ->
        val viewTreeObserver = view.viewTreeObserver
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            // Every call lets its frame draw, including the one that resolves the size.
            override fun onPreDraw(): Boolean {
                measureSize()?.let { size ->
                    if (continuation.isActive) {
                        // A dead observer throws on removal, so removal is only tried while it is
                        // alive.
                        if (viewTreeObserver.isAlive) {
                            viewTreeObserver.removeOnPreDrawListener(this)
                        }
                        continuation.resume(size)
                    }
                }

                // true == draw the current frame.
                return true
            }
        }

        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        continuation.invokeOnCancellation {
            // Detach from the captured observer, or from the view's current one if that is gone.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            }
        }
    }

    private fun measureSize(): Size2? {
        // A null for either side means the view can't be measured yet. Missing layout params count
        // as MATCH_PARENT, so the measured size decides.
        val widthDimension = resolveDimension(
            layoutSize = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
            actualSize = view.width,
            padding = if (subtractPadding) view.paddingLeft + view.paddingRight else 0,
        ) ?: return null

        val heightDimension = resolveDimension(
            layoutSize = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
            actualSize = view.height,
            padding = if (subtractPadding) view.paddingTop + view.paddingBottom else 0,
        ) ?: return null

        return Size2(widthDimension, heightDimension)
    }

    override fun equals(other: Any?) = this === other ||
        other is ViewSizeResolver &&
        view == other.view &&
        subtractPadding == other.subtractPadding

    /**
     * Combines exactly the fields compared in equals, keeping hashes consistent with equality.
     */
    override fun hashCode() = 31 * view.hashCode() + subtractPadding.hashCode()

    companion object {
        /**
         * Resolve a dimension from a layout condition, actual size, and padding.
         *
         * @param layoutSize: The value of [ViewGroup.LayoutParams.width] or
         *  [ViewGroup.LayoutParams.height].
         * @param actualSize: The actual measured width or height of the view.
         * @param padding: The view's vertical or horizontal padding.
         */
        internal fun resolveDimension(
            layoutSize: Int,
            actualSize: Int,
            padding: Int
        ): Dimension? {
            // WRAP_CONTENT gives an undefined dimension, and MATCH_PARENT (-1) falls through to
            // the measured size. E.g. layout 200 with padding 16 gives 184; layout -1 with
            // measured 0 gives null.
            return when {
                layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    UndefinedDimension
                }
                layoutSize - padding > 0 -> {
                    PixelDimension(layoutSize - padding)
                }
                actualSize - padding > 0 -> {
                    PixelDimension(actualSize - padding)
                }
                else -> null
            }
        }
    }
}
