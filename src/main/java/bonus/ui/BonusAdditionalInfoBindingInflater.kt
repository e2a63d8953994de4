/*
 * Creates the additional-info item binding as a TriFunction; BonusItemViewHolder3 picks this
 * inflater for view type 0 and for unlisted view types.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.R
import com.norrivia.user.feature_bonus.databinding.ItemBonusAdditionalInfoBinding
import functions.TriFunction

internal object BonusAdditionalInfoBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemBonusAdditionalInfoBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ItemBonusAdditionalInfoBinding {
        // Inflating against parent but unattached still gives the view layout params from parent;
        // attachToRoot then adds it by hand, which throws when parent is null.
        val view = inflater.inflate(R.layout.item_bonus_additional_info, parent, false)
        if (attachToRoot) {
            parent!!.addView(view)
        }
        return ItemBonusAdditionalInfoBinding.bind(view)
    }
}
