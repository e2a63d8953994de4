/*
 * Inflates the multi-condition progress container layout and returns a binding that holds the
 * progress label, the LinearLayout for the item rows, the bets-must-settle hint label and the
 * ConstraintLayout root. If any required child is null, it throws a NullPointerException naming
 * that child.
 */
package promotion.restriction

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.ItemActivePromotionMultiConditionProgressContainerBinding
import com.norrivia.user.feature_bonus.R
import functions.TriFunction

object ActivePromotionMultiConditionProgressBindingInflater :
    TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemActivePromotionMultiConditionProgressContainerBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean,
    ): ItemActivePromotionMultiConditionProgressContainerBinding {
        // The layout is always inflated unattached; with attachToRoot true the root is added
        // afterwards, and a null viewGroup throws at the !! operator.
        val root = inflater.inflate(R.layout.item_active_promotion_multi_condition_progress_container, viewGroup, false)
        if (attachToRoot) viewGroup!!.addView(root)
        // Required children are looked up in order; the first missing one is reported.
        var missingId = R.id.progressLabel
        val progressLabel: TextView? = com.bumptech.glide.c_2.E(root, R.id.progressLabel)
        if (progressLabel != null) {
            missingId = R.id.progressItems
            val progressItems: LinearLayout? = com.bumptech.glide.c_2.E(root, R.id.progressItems)
            if (progressItems != null) {
                missingId = R.id.betsMustSettleHintLabel
                val betsMustSettleHintLabel: TextView? = com.bumptech.glide.c_2.E(root, R.id.betsMustSettleHintLabel)
                if (betsMustSettleHintLabel != null) {
                    // Arguments go children first and root last, unlike the header binding; the
                    // two TextViews share a type, so swapping them would still compile.
                    return ItemActivePromotionMultiConditionProgressContainerBinding(
                        progressItems,
                        progressLabel,
                        betsMustSettleHintLabel,
                        root as ConstraintLayout,
                    )
                }
            }
        }
        // Example: if progressLabel and progressItems are found but the hint label is null,
        // missingId is R.id.betsMustSettleHintLabel when the message is built.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
