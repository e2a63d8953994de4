package app.ui.binding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.norrivia.common.view.user.UserProfileImageView

/**
 * Views of the profile's user image row: the image and the gold badge label under it.
 */
class ItemProfileUserImageBinding(
    private val root: LinearLayout,
    val badgeGoldTextView: TextView,
    val userImage: UserProfileImageView,
) : ViewBinding {
    override fun getRoot(): View = root
}
