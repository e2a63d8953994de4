/*
 * Inflates the welcome-offer heading layout and builds its binding once its two required text
 * views are found. missingId follows the id being checked, so a NullPointerException names the
 * first view that is absent.
 */
package bonus.promotion.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import bonusbinding.ItemAvailableWelcomeOfferPromotionBonusHeadingBinding
import com.norrivia.user.feature_bonus.R
import functions.TriFunction

object WelcomeOfferHeadingBindingInflater : TriFunction<LayoutInflater, ViewGroup, Boolean, ItemAvailableWelcomeOfferPromotionBonusHeadingBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): ItemAvailableWelcomeOfferPromotionBonusHeadingBinding {
        // The layout is inflated without attaching so that root is the inflated view, then added
        // to the parent only when requested.
        val root = inflater.inflate(R.layout.view_welcome_offer_heading, parent, false)
        if (attachToParent) {
            parent.addView(root)
        }

        // If the action chip is absent, missingId stays action_chip_text and the title is never
        // checked.
        var missingId = R.id.action_chip_text
        val actionChip = com.bumptech.glide.c_2.E(root, R.id.action_chip_text) as TextView?
        if (actionChip != null) {
            missingId = R.id.existing_users_promotion_title
            val headingTitle = com.bumptech.glide.c_2.E(root, R.id.existing_users_promotion_title) as TextView?
            if (headingTitle != null) {
                // The layout root must be a LinearLayout, or this cast throws.
                return ItemAvailableWelcomeOfferPromotionBonusHeadingBinding(
                    root as LinearLayout,
                    actionChip,
                    headingTitle,
                )
            }
        }
        // Reached only when one of the two views is absent. The exception names that resource in
        // "package:id/name" form.
        val missingViewName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingViewName")
    }
}
