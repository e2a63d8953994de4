/*
 * Holds ItemBonusFooterBinding's inflate as a plain function value taking inflater, parent and
 * attach flag.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding3.ItemBonusFooterBinding

internal object BonusFooterBindingInflater {
    val INFLATE_FUNCTION: (LayoutInflater, ViewGroup, Boolean) -> ItemBonusFooterBinding =
        ItemBonusFooterBinding::inflate
}
