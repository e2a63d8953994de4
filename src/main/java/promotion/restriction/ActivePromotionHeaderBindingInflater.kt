/*
 * Inflates the active promotion header layout and returns a binding with its ConstraintLayout
 * root, an icon and two name TextViews, or throws a NullPointerException naming the required child
 * that came back null.
 */
package promotion.restriction

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.ItemActivePromotionHeaderBinding
import com.norrivia.user.feature_bonus.R
import functions.TriFunction

object ActivePromotionHeaderBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemActivePromotionHeaderBinding>  {

  override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): ItemActivePromotionHeaderBinding {
    // The layout is always inflated unattached; when attachToRoot is true the root is added
    // afterwards, and a null viewGroup then throws at the !! operator.
    val root = inflater.inflate(R.layout.item_active_promotion_header, viewGroup, false)
    if (attachToRoot) viewGroup!!.addView(root)
    // Required children are looked up in order; the first missing one is reported.
    var missingId = R.id.promotionIcon
    val promotionIcon: ImageView? = com.bumptech.glide.c_2.E(root, R.id.promotionIcon)
    if (promotionIcon != null) {
      missingId = R.id.promotionFriendlyName
      val promotionFriendlyName: TextView? = com.bumptech.glide.c_2.E(root, R.id.promotionFriendlyName)
      if (promotionFriendlyName != null) {
        missingId = R.id.promotionName
        val promotionName: TextView? = com.bumptech.glide.c_2.E(root, R.id.promotionName)
        if (promotionName != null) {
          // The cast throws ClassCastException if the layout's root view is not a
          // ConstraintLayout.
          return ItemActivePromotionHeaderBinding(
                  root as ConstraintLayout,
                  promotionIcon,
                  promotionFriendlyName,
                  promotionName,
          )
        }
      }
    }
    // Example: if promotionIcon is found but promotionFriendlyName is null, missingId still holds
    // R.id.promotionFriendlyName, so that resource name goes into the message.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
