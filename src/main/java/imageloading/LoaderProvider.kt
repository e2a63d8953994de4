/*
 * Requests run as coroutines in one main-thread scope. Each request resolves its placeholder and
 * error images, waits for its size, builds a Glide request and forwards Glide's callbacks to the
 * request's target. The companion keeps one loader, made from the first caller's application
 * context.
 */
package imageloading

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import image.size.PixelDimension
import imagerequest.LoadRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import transitions.FadeTransitionFactory

/**
 * The app's image loader (one per application context): runs each submitted request on Glide once
 * its size is known and delivers placeholder, result and error image to the request's target.
 */
class LoaderProvider private constructor(val context: Context) {

    /**
     * SupervisorJob keeps one failed request from cancelling the others. Main.immediate starts the
     * work at once when already on the main thread and keeps the target callbacks there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun submit(request: LoadRequest) {
        scope.launch {
            // A request with no target is dropped without loading anything.
            val target = request.target ?: return@launch
            // A drawable takes priority over a resource id, and an id of 0 means no placeholder;
            // the error image below follows the same rule.
            val placeholder = request.placeholderDrawable
                ?: request.placeholderResId.takeIf { it != 0 }?.let { ContextCompat.getDrawable(request.context, it) }
            val error = request.errorDrawable
                ?: request.errorResId.takeIf { it != 0 }?.let { ContextCompat.getDrawable(request.context, it) }
            // The placeholder is shown before size() suspends, so it stays up while the size is
            // worked out.
            target.onStart(placeholder)
            val size = request.sizeResolver?.size()
            var builder = Glide.with(request.context).load(request.data)
            if (request.transformations.isNotEmpty()) {
                // Each transformation becomes a Glide RoundedCorners. The radius is raised to at
                // least 1 because Glide rejects a radius of 0: a radius of 0 becomes 1, and 12
                // stays 12.
                builder = builder.transform(*request.transformations.map { RoundedCorners(maxOf(it.radius, 1)) }.toTypedArray())
            }
            val width = (size?.width as? PixelDimension)?.px
            val height = (size?.height as? PixelDimension)?.px
            // Both sides must be pixel counts for an override. A size of 300 by Undefined loads
            // with no override, at the source's original size, which is CustomTarget's default.
            if (width != null && height != null) {
                builder = builder.override(width, height)
            }
            val transition = request.transitionFactory
            // Only a fade factory animates, cross-fading for its duration; any other factory, or
            // none, shows the image with no animation.
            builder = if (transition is FadeTransitionFactory) {
                builder.transition(DrawableTransitionOptions.withCrossFade(transition.durationMillis))
            } else {
                builder.dontAnimate()
            }
            builder.into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    target.onSuccess(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // Glide's own error drawable is ignored, and the target gets the request's
                    // error image, which may be null.
                    target.onError(error)
                }

                // Clearing leaves the target showing whatever it already had.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        }
    }

    companion object {
        @Volatile
        private var loader: LoaderProvider? = null

        @JvmStatic
        fun loaderFor(context: Context): LoaderProvider =
            loader ?: synchronized(this) {
                loader ?: LoaderProvider(context.applicationContext).also { loader = it }
            }
    }
}
