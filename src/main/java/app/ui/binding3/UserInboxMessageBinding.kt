package app.ui.binding3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of one user inbox message row: image, time, new-message dot, title, body, terms link and
 * the action button with its label.
 */
class UserInboxMessageBinding(
    private val root: ConstraintLayout,
    val messageImageView: ImageView,
    val messageTimeTextView: TextView,
    val messageNewIndicatorView: View,
    val messageTitleTextView: TextView,
    val messageBodyTextView: TextView,
    val messageTermsView: TextView,
    val messageActionButtonView: View,
    val messageActionTextView: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
