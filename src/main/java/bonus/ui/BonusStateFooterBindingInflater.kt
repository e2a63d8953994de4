/*
 * Exposes the generated inflate function as a typed lambda for bonus state footer rows.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.ItemBonusStateFooterBinding

/**
 * The Boolean is passed through as the attach-to-parent flag.
 */
internal val BonusStateFooterBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemBonusStateFooterBinding =
    ItemBonusStateFooterBinding::inflate
