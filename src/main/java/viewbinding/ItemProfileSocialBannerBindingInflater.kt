/*
 * Inflates the item_profile_social_banner layout and builds an ItemProfileSocialBannerBinding from
 * its ConstraintLayout root and three of its child views. Any c_2.E lookup that returns null
 * throws a NullPointerException naming the resource. So a layout lacking any of the four IDs fails
 * as soon as it is inflated.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ItemProfileSocialBannerBinding
import com.bumptech.glide.c_2
import com.norrivia.user.R
import functions.TriFunction

internal object ItemProfileSocialBannerBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemProfileSocialBannerBinding> {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemProfileSocialBannerBinding {
        // The parent is passed only for layout parameters, and attaching happens in the next step.
        // parent!! throws when attachToParent is true and no parent is given.
        val rootView = layoutInflater.inflate(R.layout.item_profile_social_banner, parent, false)

        if (attachToParent) {
            parent!!.addView(rootView)
        }

        with(rootView) {
            val bannerActionButton = c_2.E<Button>(this, R.id.bannerActionButton) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.bannerActionButton))
            val bannerDescription = c_2.E<TextView>(this, R.id.bannerDescription) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.bannerDescription))
            // The image must be present, but the binding does not keep it
            c_2.E<ImageView>(this, R.id.bannerImage) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.bannerImage))
            val bannerTitle = c_2.E<TextView>(this, R.id.bannerTitle) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.bannerTitle))
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return ItemProfileSocialBannerBinding(
                root = this as ConstraintLayout,
                bannerActionButton = bannerActionButton,
                bannerDescription = bannerDescription,
                bannerTitle = bannerTitle
            )
        }
    }
}
