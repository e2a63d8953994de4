/*
 * Typed reference to the generated inflate for restriction rows, which BonusRestrictionDelegate
 * passes to inflateWithAction.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.ItemBonusRestrictionBinding

internal val BonusRestrictionBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemBonusRestrictionBinding =
    ItemBonusRestrictionBinding::inflate
