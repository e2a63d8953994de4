/*
 * Inflates the available-promotion header layout and builds its binding, first checking that each
 * of five required child views is present. The views are checked one after another in nested
 * order. missingId always holds the id under test, so the first absent view is the one named in
 * the thrown exception.
 */
package bonus.promotion.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import bonusbinding.ItemAvailablePromotionHeaderBinding
import com.norrivia.user.feature_bonus.R
import functions.TriFunction

/**
 * A stateless singleton that can be passed wherever a TriFunction of inflater, parent and attach
 * flag is expected.
 */
object PromotionHeaderBindingInflater : TriFunction<LayoutInflater, ViewGroup, Boolean, ItemAvailablePromotionHeaderBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean,
    ): ItemAvailablePromotionHeaderBinding {
        // The layout is inflated with attach set to false and added by hand. LayoutInflater
        // returns the parent when attaching, so this way root is always the inflated view.
        val root = inflater.inflate(R.layout.view_promotion_header, parent, false)
        if (attachToParent) {
            parent.addView(root)
        }

        // For example, if the image and title are present but the card is not, missingId ends as
        // existing_users_promotion_card and that name appears in the message.
        var missingId = R.id.existing_users_promotion_image
        val existingImage = com.bumptech.glide.c_2.E(root, R.id.existing_users_promotion_image) as ImageView?
        if (existingImage != null) {
            missingId = R.id.existing_users_promotion_title
            val existingTitle = com.bumptech.glide.c_2.E(root, R.id.existing_users_promotion_title) as TextView?
            if (existingTitle != null) {
                missingId = R.id.existing_users_promotion_card
                val existingCard = com.bumptech.glide.c_2.E(root, R.id.existing_users_promotion_card) as CardView?
                if (existingCard != null) {
                    missingId = R.id.promotion_header_title
                    val headerTitle = com.bumptech.glide.c_2.E(root, R.id.promotion_header_title) as TextView?
                    if (headerTitle != null) {
                        missingId = R.id.promotion_header_arrow
                        val headerArrow = com.bumptech.glide.c_2.E(root, R.id.promotion_header_arrow) as ImageView?
                        if (headerArrow != null) {
                            // The constructor takes the views in a different order from the checks
                            // above, and the layout root must be a ConstraintLayout or the cast
                            // throws.
                            return ItemAvailablePromotionHeaderBinding(
                                existingImage,
                                headerArrow,
                                existingTitle,
                                headerTitle,
                                root as ConstraintLayout,
                            )
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, so the message names the exact
        // resource.
        val missingViewName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $missingViewName")
    }
}
