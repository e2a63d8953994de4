package imagerequest

import android.content.Context
import android.graphics.drawable.Drawable
import image.size.SizeResolver
import targets.ImageTarget
import transforms.CornerTransformation
import transitions.TransitionFactory

/** One image load, as built by LoadRequestBuilder. */
class LoadRequest(
    val context: Context,
    val data: Any?,
    val target: ImageTarget?,
    val sizeResolver: SizeResolver?,
    val placeholderDrawable: Drawable?,
    val placeholderResId: Int,
    val errorDrawable: Drawable?,
    val errorResId: Int,
    val transformations: List<CornerTransformation>,
    val transitionFactory: TransitionFactory?,
)
