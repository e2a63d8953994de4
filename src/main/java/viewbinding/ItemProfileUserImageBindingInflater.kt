/*
 * Inflates the item_profile_user_image layout into an ItemProfileUserImageBinding with its
 * LinearLayout root, the gold badge text and the profile image. A null lookup from c_2.E throws a
 * NullPointerException naming the missing ID.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding2.ItemProfileUserImageBinding
import com.bumptech.glide.c_2
import com.norrivia.user.R
import com.norrivia.common.view.user.UserProfileImageView
import functions.TriFunction

internal object ItemProfileUserImageBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemProfileUserImageBinding> {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemProfileUserImageBinding {
        val rootView = layoutInflater.inflate(R.layout.item_profile_user_image, parent, false)

        // A true attachToParent with a null parent throws at parent!! before any lookup runs.
        if (attachToParent) {
            parent!!.addView(rootView)
        }

        with(rootView) {
            val badgeGoldTextView = c_2.E<TextView>(this, R.id.badgeGoldTextView) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.badgeGoldTextView))
            // The view is looked up by R.id.profileUserImage but stored in the binding's userImage
            // field.
            val userImage = c_2.E<UserProfileImageView>(this, R.id.profileUserImage) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.profileUserImage))
            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return ItemProfileUserImageBinding(
                root = this as LinearLayout,
                badgeGoldTextView = badgeGoldTextView,
                userImage = userImage
            )
        }
    }
}
