package targets

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** Shows the placeholder, then the loaded image or the error image, in an ImageView. */
class ViewImageTarget(val view: ImageView) : ImageTarget {

    override fun onStart(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }

    override fun onSuccess(result: Drawable) {
        view.setImageDrawable(result)
    }

    override fun onError(error: Drawable?) {
        view.setImageDrawable(error)
    }
}
