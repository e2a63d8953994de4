package clicks

import android.view.View
import bonus.ui.BonusRestrictionDelegate

/**
 * A click that hands [value] to the row's listener; [kind] 4: a restriction row's info icon, whose listener shows
 * the row's dialog.
 */
class ActionClickListener(
    private val target: Any,
    private val kind: Int,
    private val value: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (target as BonusRestrictionDelegate).onInfoIconClickListener(value)
    }
}
