package homebinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of the home screen's guest banner row: its background, title and action label.
 */
class ItemHomeGuestBannerBinding(
    private val root: ConstraintLayout,
    val homeGuestBannerBackgroundView: View,
    val tvHomeGuestBannerAction: TextView,
    val tvHomeGuestBannerTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
