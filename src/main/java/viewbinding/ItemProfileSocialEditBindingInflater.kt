/*
 * Inflates the item_profile_social_edit layout into an ItemProfileSocialEditBinding holding the
 * ConstraintLayout root, the title, the UserProfileImageView and the username text. A null result
 * from c_2.E for any of the four IDs, arrowRight included, throws a NullPointerException naming
 * the resource.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ItemProfileSocialEditBinding
import com.bumptech.glide.c_2
import com.norrivia.user.R
import com.norrivia.common.view.user.UserProfileImageView
import functions.TriFunction

internal object ItemProfileSocialEditBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemProfileSocialEditBinding> {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemProfileSocialEditBinding {
        // attachToRoot is false here, and the view is added by hand below. parent!! throws when
        // attachToParent is true with a null parent.
        val rootView = layoutInflater.inflate(R.layout.item_profile_social_edit, parent, false)

        if (attachToParent) {
            parent!!.addView(rootView)
        }

        with(rootView) {
            // The arrow must be present, but the binding does not keep it
            c_2.E<ImageView>(this, R.id.arrowRight) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.arrowRight))
            // Lookups run in the order arrowRight, bannerTitle, userImage, usernameTextView, so
            // the first missing ID in that order is the one reported.
            val bannerTitle = c_2.E<TextView>(this, R.id.bannerTitle) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.bannerTitle))
            val userImage = c_2.E<UserProfileImageView>(this, R.id.userImage) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.userImage))
            val usernameTextView = c_2.E<TextView>(this, R.id.usernameTextView) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.usernameTextView))
            // The root cast throws ClassCastException when the layout's root is anything other
            // than a ConstraintLayout.
            return ItemProfileSocialEditBinding(
                root = this as ConstraintLayout,
                bannerTitle = bannerTitle,
                userImage = userImage,
                usernameTextView = usernameTextView
            )
        }
    }
}
