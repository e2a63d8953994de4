package imagerequest

import android.content.Context
import android.graphics.drawable.Drawable
import image.size.SizeResolver
import image.size.ViewSizeResolver
import targets.ImageTarget
import targets.ViewImageTarget
import transforms.CornerTransformation
import transitions.TransitionFactory

/**
 * Collects an image load. A size set by the caller is kept; otherwise the size is resolved from the
 * target when the request is built (a view target loads at the view's size, any other target at
 * the image's own size).
 */
class LoadRequestBuilder(val context: Context) {
    var data: Any? = null
    var target: ImageTarget? = null
    var sizeResolver: SizeResolver? = null
    var placeholderDrawable: Drawable? = null
    var placeholderResId: Int = 0
    var errorDrawable: Drawable? = null
    var errorResId: Int = 0
    var transformations: List<CornerTransformation> = emptyList()
    var transitionFactory: TransitionFactory? = null

    private var resolvedSizeResolver: SizeResolver? = null

    /** Drops what was resolved from the previous target and size, so build() resolves them again. */
    fun resetResolved() {
        resolvedSizeResolver = null
    }

    fun build(): LoadRequest {
        val sizes = sizeResolver ?: resolvedSizeResolver ?: (target as? ViewImageTarget)
            ?.let { ViewSizeResolver(it.view, true) }
            ?.also { resolvedSizeResolver = it }
        return LoadRequest(
            context, data, target, sizes, placeholderDrawable, placeholderResId, errorDrawable, errorResId,
            transformations, transitionFactory,
        )
    }
}
