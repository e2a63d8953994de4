/*
 * Builds image load requests and submits them to the loader for a context. Each entry point
 * creates a builder, sets the data and a target, and may add a fixed size and caller options
 * before submitting the built request. Options are gathered by running the caller's lambda on a
 * fresh ImageOptions, and applyRequestOptions copies them onto the builder. Results go straight
 * into an ImageView or to a drawable callback, which loadBitmap wraps to hand over a bitmap.
 */
package app.ui.handlers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import callbacks.CallbackTarget
import imageloading.LoaderProvider
import imageoptions.ImageOptions
import imagerequest.LoadRequestBuilder
import image.size.FixedSizeResolver
import image.size.PixelDimension
import image.size.Size2
import targets.ViewImageTarget
import transforms.CornerTransformation
import transitions.FadeTransitionFactory
import transitions.NoTransition

object ImageLoading {

    /**
     * This fade transition factory is used whenever the options ask for crossfade.
     */
    @JvmField
    val cornerTransform = FadeTransitionFactory(0, 3)

    /**
     * Loads an image URL into an ImageView.
     */
    @JvmStatic
    fun loadImageSimple(url: String?, imageView: ImageView) {
        val requestManager = LoaderProvider.loaderFor(imageView.context)
        val requestBuilder = LoadRequestBuilder(imageView.context)

        requestBuilder.data = url
        requestBuilder.target = ViewImageTarget(imageView)
        // resetResolved is called after each change to the target or size resolver, in every
        // loader in this object.
        requestBuilder.resetResolved()

        requestManager.submit(requestBuilder.build())
    }

    /**
     * Loads an image into an ImageView using custom options (placeholders, error images, corner radius, crossfade).
     */
    @JvmStatic
    fun loadImageWithOptions(imageView: ImageView, url: String?, function: (ImageOptions) -> Unit) {
        val requestManager = LoaderProvider.loaderFor(imageView.context)
        val requestBuilder = LoadRequestBuilder(imageView.context)

        requestBuilder.data = url
        requestBuilder.target = ViewImageTarget(imageView)
        requestBuilder.resetResolved()

        val options = ImageOptions()
        // The caller's lambda fills the options before applyRequestOptions reads them.
        function.invoke(options)
        applyRequestOptions(requestBuilder, options)

        requestManager.submit(requestBuilder.build())
    }

    /** [loadImageWithOptions] for option setters that return a value (the merged lambdas); the value is ignored. */
    @JvmStatic
    fun loadImageWithCallback(imageView: ImageView, url: String?, function: (ImageOptions) -> Any?) =
        loadImageWithOptions(imageView, url) { function(it) }

    /**
     * Loads an image and delivers the result to [callback], optionally at a fixed pixel size and with custom options.
     */
    @JvmStatic
    fun loadImageWithCallback(
        context: Context,
        model: Comparable<*>?,
        callback: (Drawable) -> Unit,
        listener: ((ImageOptions) -> Unit)?,
        i: Int?
    ) {
        val requestManager = LoaderProvider.loaderFor(context)
        val requestBuilder = LoadRequestBuilder(context)

        requestBuilder.data = model

        // A size i gives a square target of i by i pixels, so 64 yields 64 by 64; null keeps the
        // builder's default size resolution.
        if (i != null) {
            val sizeInt = i
            val sizePx = Size2(PixelDimension(sizeInt), PixelDimension(sizeInt))
            requestBuilder.sizeResolver = FixedSizeResolver(sizePx)
            requestBuilder.resetResolved()
        }

        if (listener != null) {
            val settings = ImageOptions()
            listener.invoke(settings)
            applyRequestOptions(requestBuilder, settings)
        }

        // The target is set after the options and receives the loaded drawable through callback.
        requestBuilder.target = CallbackTarget(callback, 1, callback)
        requestBuilder.resetResolved()

        requestManager.submit(requestBuilder.build())
    }

    /**
     * Loads an image like [loadImageWithCallback] and delivers it to [callback] as a bitmap.
     */
    @JvmStatic
    fun loadBitmap(
        context: Context,
        model: Comparable<*>?,
        callback: (Bitmap?) -> Any?,
        listener: ((ImageOptions) -> Unit)?,
        i: Int?
    ) {
        // toBitmap converts the drawable at its intrinsic size, so the callback receives a
        // non-null bitmap even though its parameter is nullable.
        loadImageWithCallback(context, model, { drawable -> callback(drawable.toBitmap()) }, listener, i)
    }

    /**
     * For placeholder and error, the drawable and the resource id exclude each other, since
     * setting one clears the other. The id is applied second, so it wins when both are set: a
     * drawable plus placeholderRes leaves only the resource id.
     */
    @JvmStatic
    fun applyRequestOptions(requestBuilder: LoadRequestBuilder, settings: ImageOptions) {
        val placeholder = settings.placeholder
        if (placeholder != null) {
            requestBuilder.placeholderDrawable = placeholder
            requestBuilder.placeholderResId = 0
        }

        val placeholderId = settings.placeholderRes
        if (placeholderId != null) {
            requestBuilder.placeholderResId = placeholderId.toInt()
            requestBuilder.placeholderDrawable = null
        }

        val errorPlaceholder = settings.error
        if (errorPlaceholder != null) {
            requestBuilder.errorDrawable = errorPlaceholder
            requestBuilder.errorResId = 0
        }

        val errorPlaceholderId = settings.errorRes
        if (errorPlaceholderId != null) {
            requestBuilder.errorResId = errorPlaceholderId.toInt()
            requestBuilder.errorDrawable = null
        }

        // The transformation list is replaced only when a corner radius is given; without one, the
        // builder keeps whatever list it already had.
        val transformList = ArrayList<CornerTransformation>()

        val corners = settings.cornerRadius
        if (corners != null) {
            val radius = corners.toInt()
            transformList.add(CornerTransformation(radius))
        }

        val singleTransformation = if (transformList.isEmpty()) null else transformList
        if (singleTransformation != null) {
            requestBuilder.transformations = singleTransformation.toList()
        }

        // A transition factory is always set, either the fade factory or NoTransition's.
        val finalTransformation = if (settings.crossfade) cornerTransform else NoTransition.factory
        requestBuilder.transitionFactory = finalTransformation
    }
}
