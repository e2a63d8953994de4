/*
 * Holds the inflate function of the single-line restrictions item binding as a value that takes
 * the inflater, the parent and the attach flag.
 */
package promotion.restriction

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.ItemSingleLineRestrictionsBinding

internal val SingleLineRestrictionsBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemSingleLineRestrictionsBinding =
    ItemSingleLineRestrictionsBinding::inflate
