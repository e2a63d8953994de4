/*
 * Exposes the generated binding's inflate function as a plain function value, so inflation helpers
 * can take it as an argument.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ItemBonusAdditionalInfoDescriptionBinding

internal val BonusAdditionalInfoDescriptionInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemBonusAdditionalInfoDescriptionBinding =
    ItemBonusAdditionalInfoDescriptionBinding::inflate
