package app.ui.binding2

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of the profile's social banner row: title, description and the action button.
 */
class ItemProfileSocialBannerBinding(
    private val root: ConstraintLayout,
    val bannerActionButton: Button,
    val bannerDescription: TextView,
    val bannerTitle: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
