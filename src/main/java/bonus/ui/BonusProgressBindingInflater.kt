/*
 * Exposes the generated inflate function as a typed lambda for bonus progress rows.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.ItemBonusProgressBinding

/**
 * The Boolean is passed through as the attach-to-parent flag.
 */
internal val BonusProgressBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemBonusProgressBinding =
    ItemBonusProgressBinding::inflate
