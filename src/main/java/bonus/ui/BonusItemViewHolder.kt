/*
 * Shows one bonus list row as either an expandable usage item or a state footer; which one is
 * fixed by the constructor used. Each constructor inflates a layout and stores a callback whose
 * shape matches that layout. bindItem checks the binding type, casts the item and calls the
 * matching bind method. A shared hasBoundState flag makes the first bind after creation or
 * saveState apply arrow rotation and expansion at once. Later binds animate those changes.
 */
package bonus.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.norrivia.user.feature_bonus.databinding.ItemBonusStateFooterBinding
import app.ui.binding3.UsageItemBinding
import views.resolveColor
import views.setTextOrGone
import bonus.holders.UsageItemBindingInflater
import core.view.inflateWithAction
import ripple.RippleBackground
import core.list.BindingViewHolder
import viewholder.setRoundBackgroundResource
import app.brivomex.WelmeRixUsageItemUiState

/**
 * The private constructor accepts any binding and an untyped callback, and the casts in both bind
 * methods rely on each public constructor pairing them correctly.
 */
class BonusItemViewHolder private constructor(
    binding: ViewBinding,
    // Expand callback or details callback, depending on the constructor used
    val onClick: Function<Unit>
) : BindingViewHolder(binding) {

    /**
     * Inflates the usage item layout; the callback receives the item and the expanded flag it had
     * when bound, not a toggled value.
     */
    constructor(
        parent: ViewGroup,
        onItemExpandClick: (WelmeRixUsageItemUiState, Boolean) -> Unit
    ) : this(parent.inflateWithAction(UsageItemBindingInflater.INFLATER), onItemExpandClick)

    /**
     * Inflates the state footer layout; the callback receives the whole footer state when the root
     * is tapped.
     */
    constructor(
        parent: ViewGroup,
        onDetailsClickListener: (BonusStateFooterUiState) -> Unit
    ) : this(parent.inflateWithAction(BonusStateFooterBindingInflater), onDetailsClickListener)

    init {
        // Runs once per holder: usage items get a ripple on the header container, footers a
        // background with rounded bottom corners, and any other binding gets neither.
        when (binding) {
            is UsageItemBinding -> RippleBackground(false).applyTo(binding.usageItemHeaderContainer)
            is ItemBonusStateFooterBinding -> setRoundBackgroundResource(roundBottom = true)
        }
    }

    /**
     * False until a bind succeeds and again after saveState; it chooses instant or animated
     * updates, so a recycled or restored view shows its final state instead of animating from
     * stale values.
     */
    private var hasBoundState = false

    /**
     * Both branches clear the flag, so the next bind after a save sets rotation and expansion
     * without animation.
     */
    override fun saveState(saveStateBundle: Bundle) {
        when (binding) {
            is ItemBonusStateFooterBinding -> {
                hasBoundState = false
                super.saveState(saveStateBundle)
            }
            else -> {
                super.saveState(saveStateBundle)
                hasBoundState = false
            }
        }
    }

    /**
     * Casts the item to the state that matches the binding, so an item of the wrong type throws
     * ClassCastException; an unknown binding returns before the flag is set.
     */
    override fun bindItem(binding: ViewBinding, item: Any?) {
        when (binding) {
            is UsageItemBinding -> bind(binding, item as WelmeRixUsageItemUiState)
            is ItemBonusStateFooterBinding -> bind(binding, item as BonusStateFooterUiState)
            else -> return
        }
        // Set only after a real bind, so a holder's first bind is instant and later binds animate.
        hasBoundState = true
    }

    private fun bind(
        binding: UsageItemBinding,
        usageItemUiState: WelmeRixUsageItemUiState
    ): Unit = binding.run {
        usageItemIconView.setImageResource(usageItemUiState.iconResId)
        usageItemTitleView.setTextOrGone(usageItemUiState.titleLabel)
        usageItemAwardView.setTextOrGone(usageItemUiState.awardLabel)
        usageItemExpandArrowView.visibility =
            if (usageItemUiState.isExpandable) View.VISIBLE else View.GONE
        // Example: a first bind with isExpanded true sets 180 at once; a later bind with false
        // animates the arrow back to 0.
        val expandArrowRotation = if (usageItemUiState.isExpanded) 180f else 0f
        if (hasBoundState) {
            usageItemExpandArrowView.animate().rotation(expandArrowRotation)
        } else {
            usageItemExpandArrowView.rotation = expandArrowRotation
        }

        // Clearing the listener stops a recycled view from keeping the handler of an earlier
        // expandable item.
        if (usageItemUiState.isExpandable) {
            usageItemHeaderContainer.setOnClickListener {
                @Suppress("UNCHECKED_CAST")
                val onItemExpandClick = onClick as (WelmeRixUsageItemUiState, Boolean) -> Unit
                // Reports the flag captured at this bind, so the receiver sees the state from
                // before the tap.
                onItemExpandClick(usageItemUiState, usageItemUiState.isExpanded)
            }
        } else {
            usageItemHeaderContainer.setOnClickListener(null)
        }

        // The second argument animates the expand or collapse only when a state was already bound.
        usageItemExpandableLayout.setExpanded(usageItemUiState.isExpanded, hasBoundState)

        usageItemDescriptionIconView.setImageResource(usageItemUiState.descriptionIconResId)
        usageItemDescriptionSubtitleView.text = usageItemUiState.descriptionSubtitleLabel
        usageItemDescriptionView.text = usageItemUiState.descriptionLabel
        usageItemDescriptionConditionsView.setTextOrGone(usageItemUiState.descriptionConditionsLabel)

        usageItemDividerView.isVisible = usageItemUiState.hasBottomDivider
    }

    private fun bind(
        binding: ItemBonusStateFooterBinding,
        bonusStateFooterUiState: BonusStateFooterUiState
    ): Unit = binding.run {
        icon.setColorFilter(icon.resolveColor(bonusStateFooterUiState.iconColor))
        bonusStateFooterUiState.bonusStateFooterContentUiState.apply {
            stateText.text = bonusStateText
            binding.details.text = details
        }
        // The listener captures the state bound now, so a rebind replaces it with the newer state.
        binding.root.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            val onDetailsClickListener = onClick as (BonusStateFooterUiState) -> Unit
            onDetailsClickListener(bonusStateFooterUiState)
        }

        // Same rule as the usage arrow: animate only after a first bind, otherwise set the
        // rotation directly.
        val rotation = bonusStateFooterUiState.rotation
        if (hasBoundState) {
            detailsArrowImageView.animate().rotation(rotation)
        } else {
            detailsArrowImageView.rotation = rotation
        }
    }
}
