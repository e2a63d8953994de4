package targets

import android.graphics.drawable.Drawable

/** Where a loaded image goes: told when loading starts, and given the result or the error image. */
interface ImageTarget {

    fun onStart(placeholder: Drawable?)

    fun onSuccess(result: Drawable)

    fun onError(error: Drawable?)
}
