package callbacks

import android.graphics.drawable.Drawable
import targets.ImageTarget

/**
 * Hands the loaded image to a callback instead of a view; the error image, when one is set, goes
 * to [onError]. Nothing is shown while loading.
 */
class CallbackTarget(
    val onSuccess: (Drawable) -> Unit,
    val kind: Int,
    val onError: (Drawable) -> Unit,
) : ImageTarget {

    override fun onStart(placeholder: Drawable?) = Unit

    override fun onSuccess(result: Drawable) {
        onSuccess.invoke(result)
    }

    override fun onError(error: Drawable?) {
        if (error != null) onError.invoke(error)
    }
}
