/*
 * Exposes the generated inflate function as a typed lambda for active bonus overview rows.
 */
package bonus.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.user.feature_bonus.databinding.ItemActiveBonusOverviewBinding

/**
 * The Boolean is passed through as the attach-to-parent flag.
 */
internal val ActiveBonusOverviewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemActiveBonusOverviewBinding =
    ItemActiveBonusOverviewBinding::inflate
