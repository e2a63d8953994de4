package profile

import android.graphics.drawable.Drawable
import com.norrivia.common.view.user.UserProfileImageView
import imageoptions.ImageOptions

/**
 * The avatar view's image-load callbacks: kind 0 shows the loaded drawable, kind 1 sets the load's
 * options so the placeholder shows while loading and when the load fails.
 */
class ProfileImageCallback(
    private val view: UserProfileImageView,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> view.setImageDrawable(value as Drawable)
            else -> {
                val options = value as ImageOptions
                options.placeholder = view.placeholderDrawable
                options.error = view.placeholderDrawable
            }
        }
    }
}
