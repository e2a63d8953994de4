/*
 * Creates the bonus description item binding through the TriFunction inflater shape, binding the
 * new view.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.R
import com.norrivia.user.feature_bonus.databinding.ItemBonusDescriptionBinding
import functions.TriFunction

internal object BonusDescriptionBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ItemBonusDescriptionBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ItemBonusDescriptionBinding {
        // The view is inflated unattached so it still gets parent-based layout params; a true flag
        // adds it afterwards and then requires a non-null parent.
        val view = inflater.inflate(R.layout.item_bonus_description, parent, false)
        if (attachToRoot) {
            parent!!.addView(view)
        }
        return ItemBonusDescriptionBinding.bind(view)
    }
}
