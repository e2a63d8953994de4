package imageoptions

import android.graphics.drawable.Drawable

/** What a caller may set on an image load: placeholder and error images, corner radius, crossfade. */
class ImageOptions {
    var placeholder: Drawable? = null
    var placeholderRes: Int? = null
    var error: Drawable? = null
    var errorRes: Int? = null
    var cornerRadius: Float? = null
    var crossfade: Boolean = false
}
