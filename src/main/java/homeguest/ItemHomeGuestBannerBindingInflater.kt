/*
 * Inflates the home guest banner layout and wraps its root and three child views in an
 * ItemHomeGuestBannerBinding. It serves callers that take a three-argument inflate function: the
 * inflater, an optional parent and an attach flag.
 */
package homeguest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.norrivia.user.feature_bonus.R
import functions.TriFunction
import homebinding.ItemHomeGuestBannerBinding

internal object ItemHomeGuestBannerBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemHomeGuestBannerBinding> {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemHomeGuestBannerBinding {
        // Inflating with attach false returns the layout's own root rather than the parent, and
        // the root is added by hand below. This keeps rootView as the view that the binding casts
        // to ConstraintLayout.
        val rootView = layoutInflater.inflate(R.layout.item_home_guest_banner, parent, false)

        if (attachToParent) {
            // A true flag with a null parent throws at the !!.
            parent!!.addView(rootView)
        }

        with(rootView) {
            // Any lookup that comes back null throws NullPointerException naming the missing id's
            // resource, so a layout without one of the three views fails at inflate time.
            val background = c_2.E<View>(this, R.id.homeGuestBannerBackgroundView) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.homeGuestBannerBackgroundView))
            val action = c_2.E<TextView>(this, R.id.tvHomeGuestBannerAction) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvHomeGuestBannerAction))
            val title = c_2.E<TextView>(this, R.id.tvHomeGuestBannerTitle) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvHomeGuestBannerTitle))
            // The cast throws if the layout's root is not a ConstraintLayout.
            return ItemHomeGuestBannerBinding(
                root = this as ConstraintLayout,
                homeGuestBannerBackgroundView = background,
                tvHomeGuestBannerAction = action,
                tvHomeGuestBannerTitle = title,
            )
        }
    }
}
