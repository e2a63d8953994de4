package profile

import android.view.View
import com.norrivia.common.view.user.UserProfileImageView

/**
 * Draws the avatar once the view has been laid out, then stops listening.
 */
class ProfileImageLayoutListener(
    private val kind: Int,
    private val view: UserProfileImageView,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        view.setImageDrawable(view.state?.let { view.createDrawable(it) } ?: view.placeholderDrawable)
    }
}
