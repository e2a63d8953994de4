package app.ui.binding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.norrivia.common.view.user.UserProfileImageView

/**
 * Views of the profile's social edit row: title, user image and user name.
 */
class ItemProfileSocialEditBinding(
    private val root: ConstraintLayout,
    val bannerTitle: TextView,
    val userImage: UserProfileImageView,
    val usernameTextView: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
