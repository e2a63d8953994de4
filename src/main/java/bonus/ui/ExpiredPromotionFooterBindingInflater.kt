/*
 * Creates the expired promotion footer binding via the TriFunction inflater shape, returning the
 * binding for the new view.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.R
import com.norrivia.user.feature_bonus.databinding.ItemExpiredPromotionFooterBinding
import functions.TriFunction

internal object ExpiredPromotionFooterBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemExpiredPromotionFooterBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ItemExpiredPromotionFooterBinding {
        // Inflates unattached so parent only supplies layout params; attachToRoot true then adds
        // the view explicitly and throws on a null parent.
        val view = inflater.inflate(R.layout.item_expired_promotion_footer, parent, false)
        if (attachToRoot) {
            parent!!.addView(view)
        }
        return ItemExpiredPromotionFooterBinding.bind(view)
    }
}
