/*
 * Exposes the generated inflate function as a typed lambda for bonus promotion name rows.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.ItemBonusPromotionNameBinding

/**
 * The Boolean is passed through as the attach-to-parent flag.
 */
internal val BonusPromotionNameBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemBonusPromotionNameBinding =
    ItemBonusPromotionNameBinding::inflate
