package bonus.promotion.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.ItemAvailableWelcomeOfferPromotionLabelBinding

/**
 * Inflates the welcome-offer label row (item_available_welcome_offer_promotion_label), the binding
 * the shared holder's label type binds.
 */
object WelcomeOfferFooterBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemAvailableWelcomeOfferPromotionLabelBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ItemAvailableWelcomeOfferPromotionLabelBinding =
        ItemAvailableWelcomeOfferPromotionLabelBinding.inflate(inflater, parent, attachToParent)
}
