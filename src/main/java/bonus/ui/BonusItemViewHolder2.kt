/*
 * Binds one row of a bonus or promotion list and picks both its layout and its bind routine from
 * an integer view type. The first constructor inflates through createBinding according to that
 * type. The other two constructors fix the type at 10 or 9 and inflate their own layout. On every
 * bind, bindItem switches on the stored type, casts the binding and the item, and runs the
 * matching private binder. Each binder fills its views from the state and sets a click handler
 * that hands one value from that state to the shared clickListener, so the caller's listener must
 * accept whatever that row kind passes.
 */
package bonus.ui

import android.content.res.ColorStateList
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import promotion.available.AvailableWelcomeOfferPromotionBonusUsageUiState
import promotion.available.StaticPromotionUiState
import bingo.BingoGameItem
import bingo.gameitem.BingoGameItemBindingInflater
import com.norrivia.casino.feature.databinding.ItemBingoGameBinding
import bonus.history.ui.BonusTermsAndConditionsUiState
import com.norrivia.user.feature_bonus.databinding.ItemBonusProgressBinding
import databinding.ItemBonusTermsAndConditionsBinding
import app.ui.binding3.ItemActivePromotionMultiConditionProgressContainerBinding
import databinding.ItemBonusAdditionalInfoDescriptionBinding
import com.norrivia.user.feature_bonus.databinding.ItemSingleLineRestrictionsBinding
import com.norrivia.user.feature_bonus.databinding.StaticPromotionBinding
import com.norrivia.user.feature_bonus.databinding.WelcomeOfferUsageBinding
import drawables.outlineDrawable
import app.util.bindChildViews
import core.view.inflateWithAction
import com.norrivia.user.feature_bonus.databinding.BingoGameItemBinding
import home.HomeQuickLinkUiState
import app.ui.handlers.ImageLoading.loadImageSimple
import imaging.setOptionalImageDrawable
import com.norrivia.user.feature_bonus.databinding.QuickLinkItemBinding
import core.list.BindingViewHolder
import referafriend.ReferAFriendScreenUiState
import promotion.restriction.ActivePromotionMultiConditionProgressUiState
import promotion.restriction.SingleLineRestrictionsUiState
import promotion.restriction.ActivePromotionMultiConditionProgressBindingInflater
import ripple.RippleBackground
import com.norrivia.user.feature_bonus.databinding.ReferAFriendItemBinding
import views.resolveColor
import views.setCompoundDrawableSized
import views.setTextOrGone

// View types: 0 additional info description, 1 progress, 2 terms and conditions, 3 refer a friend,
// 4 bingo game, 5 multi-condition progress, 6 single-line restrictions, 7 welcome offer usage,
// 8 static promotion, 9 quick link (only through the FrameLayout constructor), 10 bingo list room (only through the
// item-listener constructor).
internal class BonusItemViewHolder2 : BindingViewHolder {

    /**
     * Set once in each constructor and read by bindItem on every bind. The layout inflated at
     * construction and the binder chosen here must agree, because both casts in bindItem depend on
     * this value.
     */
    val viewType: Int
    /** Each row kind's listener takes the value that row passes; it is stored untyped. */
    val clickListener: (Any?) -> Any?

    constructor(parent: ViewGroup, clickListener: Function1<*, Any?>, viewType: Int) : super(parent.createBinding(viewType)) {
        this.viewType = viewType
        // Generic types are erased, so this cast is not checked here. A listener that expects
        // another argument type fails only when a tapped row passes it a value of a different
        // class.
        @Suppress("UNCHECKED_CAST")
        this.clickListener = clickListener as (Any?) -> Any?
        when (viewType) {
            // Game rows clip their content to the view outline and set the item's start and end
            // margins to zero. The cast requires the inflated view to already carry
            // RecyclerView.LayoutParams.
            4 -> {
                itemView.clipToOutline = true
                with(itemView.layoutParams as RecyclerView.LayoutParams) {
                    marginStart = 0
                    marginEnd = 0
                }
            }

            // Static promotion rows clip to their outline but keep their margins.
            8 -> itemView.clipToOutline = true
        }
    }

    /** The bingo list's room row (viewType 10), tapped with its room. */
    constructor(parent: ViewGroup, itemClickListener: (bingoui.BingoGameItem) -> Unit) : super(parent.inflateWithAction(BingoGameItemBindingInflater)!!) {
        // Fixed at 10 so that bindItem takes the bingo room branch for this holder.
        this.viewType = 10
        @Suppress("UNCHECKED_CAST")
        this.clickListener = itemClickListener as (Any?) -> Any?
    }

    constructor(parent: FrameLayout, clickListener: (Any?) -> Unit) : super(parent.inflateWithAction(QuickLinkItemBinding::inflate)!!) {
        // bindItem reaches this type through its else branch, since 9 has no case of its own
        // there.
        this.viewType = 9
        @Suppress("UNCHECKED_CAST")
        this.clickListener = clickListener as (Any?) -> Any?
        val rippleBackground = RippleBackground(false)
        // The ripple is configured once per holder, not on each bind, with an oval ShapeDrawable
        // as its mask.
        rippleBackground.mask = ShapeDrawable(OvalShape())
        rippleBackground.applyTo((binding as QuickLinkItemBinding).rippleView)
    }

    /**
     * Dispatches on the stored viewType, not on the item itself. Both the binding and the item are
     * cast to the types of that row kind, so an item of another class throws ClassCastException.
     * For example, a holder built with viewType 7 treats every item as a welcome offer usage
     * state.
     */
    override fun bindItem(binding: ViewBinding, item: Any?) {
        val uiState = item
        when (viewType) {
            0 -> (binding as ItemBonusAdditionalInfoDescriptionBinding).bindBonusAdditionalInfoDescription(uiState as BonusAdditionalInfoDescriptionUiState)
            1 -> (binding as ItemBonusProgressBinding).bindBonusProgress(uiState as ProgressUiState)
            2 -> (binding as ItemBonusTermsAndConditionsBinding).bindBonusTermsAndConditions(uiState as BonusTermsAndConditionsUiState)
            3 -> (binding as ReferAFriendItemBinding).bindReferAFriend(uiState as ReferAFriendScreenUiState)
            4 -> (binding as BingoGameItemBinding).bindBonusBingo(uiState as BingoGameItem)
            5 -> (binding as ItemActivePromotionMultiConditionProgressContainerBinding).bindActivePromotionMultiConditionProgressPromotion(
                uiState as ActivePromotionMultiConditionProgressUiState,
            )

            6 -> (binding as ItemSingleLineRestrictionsBinding).bindSingleLineRestrictions(uiState as SingleLineRestrictionsUiState)
            7 -> (binding as WelcomeOfferUsageBinding).bindWelcomeOfferUsage(uiState as AvailableWelcomeOfferPromotionBonusUsageUiState)
            8 -> (binding as StaticPromotionBinding).bindStaticPromotion(uiState as StaticPromotionUiState)
            // Type 9, and any type not listed above, falls through to the quick link branch.
            10 -> (binding as ItemBingoGameBinding).bindBingoRoom(uiState as bingoui.BingoGameItem)
            else -> (binding as QuickLinkItemBinding).bindQuickLink(uiState as HomeQuickLinkUiState)
        }
    }

    private fun ItemBonusAdditionalInfoDescriptionBinding.bindBonusAdditionalInfoDescription(uiState: BonusAdditionalInfoDescriptionUiState) {
        with(uiState) {
            text.text = descriptionLabel
            // The tap passes faqUrl, which may be null, so the listener for this row must accept
            // null.
            text.setOnClickListener { clickListener(faqUrl) }
        }
    }

    private fun ItemBonusProgressBinding.bindBonusProgress(uiState: ProgressUiState) {
        with(uiState) {
            progressAmountStartTextView.setTextOrGone(progressAmountStart)
            progressAmountEndTextView.setTextOrGone(progressAmountEnd)
            // The bar is updated only for a non-null progress and hidden otherwise, so a null
            // progress leaves the bar's previous value behind a hidden view.
            progress?.let { progressBarView.progress = it }
            progressBarView.isVisible = progress != null

            with(itemBonusProgressTabletBetsMustSettle) {
                setTextOrGone(betsMustSettleLabel)
                // The icon comes from the state, while its size is a fixed resource id that the
                // multi-condition row also uses.
                setCompoundDrawableSized(betsMustSettleIconRes, 2131165384)
            }

            // Each bind replaces the previous click handler, so a recycled view reports the
            // tableId of the row it now shows.
            root.setOnClickListener { clickListener(tableId) }
        }
    }

    private fun ItemActivePromotionMultiConditionProgressContainerBinding.bindActivePromotionMultiConditionProgressPromotion(uiState: ActivePromotionMultiConditionProgressUiState) {
        with(uiState) {
            // Inside with(uiState), unqualified names resolve to the state. The binding's view of
            // the same name therefore needs the explicit receiver, while the right side is the
            // state's label.
            this@bindActivePromotionMultiConditionProgressPromotion.progressLabel.text = progressLabel
            // Each condition is shown as a plain TextView created from the container's context and
            // filled with its conditionLabel.
            this@bindActivePromotionMultiConditionProgressPromotion.progressItems.bindChildViews(progressItems,
                { parent -> TextView(parent.context) },
                { view, item -> (view as TextView).text = item.conditionLabel },
            )
            with(betsMustSettleHintLabel) {
                setTextOrGone(betsMustSettleLabel)
                setCompoundDrawableSized(betsMustSettleIconRes, 2131165384)
                // A null margin leaves the hint's current bottom margin unchanged.
                betsMustSettleMarginBottom?.let { marginBottom ->
                    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                    // If the params are not MarginLayoutParams, no margin is set and the existing
                    // params are reassigned unchanged.
                    marginLayoutParams?.bottomMargin = marginBottom
                    // Assigning layoutParams back, rather than only changing bottomMargin, makes
                    // the view request a new layout so the new margin takes effect.
                    layoutParams = marginLayoutParams ?: layoutParams
                }
            }
            root.setOnClickListener { clickListener(tableId) }
        }
    }

    private fun ItemSingleLineRestrictionsBinding.bindSingleLineRestrictions(uiState: SingleLineRestrictionsUiState) {
        with(uiState) {
            restrictionsTextView.setTextOrGone(restrictions)

            // The whole plus-more container is shown only for a non-empty plusMoreText. An empty
            // string hides it just as null does.
            plusMoreContainer.isVisible = !plusMoreText.isNullOrEmpty()
            plusMoreTextView.setTextOrGone(plusMoreText)

            root.setOnClickListener { clickListener(tableId) }
        }
    }

    private fun WelcomeOfferUsageBinding.bindWelcomeOfferUsage(uiState: AvailableWelcomeOfferPromotionBonusUsageUiState) {
        with(uiState) {
            // Every row except the first shows the divider, so no divider sits above the top row.
            dividerView.isVisible = !isFirst
            // Every usage row shows the same fixed drawable as its icon.
            usageIconImageView.setOptionalImageDrawable(2131231446)
            welcomeOfferItemName.text = usageName
            welcomeOfferItemAward.text = usageAward
            // The tap passes the dialog content state, not the row state.
            root.setOnClickListener { clickListener(dialogContentUiState) }
        }
    }

    private fun StaticPromotionBinding.bindStaticPromotion(uiState: StaticPromotionUiState) {
        with(uiState) {
            loadImageSimple(imageUrl, backgroundImageView)
            titleTextView.setTextOrGone(title)
            // A null badge list is treated as empty. Each badge becomes an ImageView that shows
            // its drawableRes.
            itemStaticPromotionBadges.bindChildViews(badges.orEmpty(),
                { parent -> ImageView(parent.context) },
                { view, badge -> (view as ImageView).setOptionalImageDrawable(badge.drawableRes) },
            )
            // The handler is set on itemView and receives clickArgsData.
            itemView.setOnClickListener { clickListener(clickArgsData) }
        }
    }

    private fun BingoGameItemBinding.bindBonusBingo(uiState: BingoGameItem) {
        with(uiState) {
            loadImageSimple(gameImageUrl, iconBackgroundImageView)
            loadImageSimple(gameLogoUrl, iconImageView)

            // Tag views are created from root's context and show each tag's label.
            objectTagsContainer.bindChildViews(objectTagList,
                { _ -> TextView(root.context) },
                { view, tag -> (view as TextView).text = tag.label },
            )

            // The timer background is visible only when a timer label exists. Its background
            // becomes null when no background resource is given.
            timerLabelBgView.isVisible = timerLabel != null
            timerLabelBgView.background = timeLabelBackgroundRes?.let { root.context.outlineDrawable(it) }

            with(timerLabelView) {
                // The text color is resolved from a resource on each bind, before the label is
                // set.
                setTextColor(resolveColor(bonusTimerTextColorRes))
                setTextOrGone(timerLabel)
                if (bonusAnimatedTimerLabel) {
                    val interpolator = DecelerateInterpolator()
                    // Scale is reset to zero first, so the animation always grows the label from
                    // nothing to full size.
                    scaleX = 0F
                    scaleY = 0F

                    // The animator starts by itself once configured. It runs with no start delay,
                    // a decelerating curve and a duration of 1000 ms.
                    animate()
                        .setStartDelay(0L)
                        .scaleX(1F)
                        .scaleY(1F)
                        .setInterpolator(interpolator)
                        .duration = 1000L
                }
            }

            bonusDescriptionTextView.text = description

            bonusClaimedBackroundTextView.text = claimedLabel
            // The claimed label's background tint is a single-color ColorStateList built from the
            // resolved resource.
            bonusClaimedBackroundTextView.backgroundTintList = ColorStateList.valueOf(bonusClaimedBackroundTextView.resolveColor(claimedBackgroundRes))

            // The explicit receiver selects the binding's view, because dropPotsLabel inside
            // with(uiState) would refer to the state's text.
            this@bindBonusBingo.dropPotsLabel.setTextOrGone(dropPotsLabel)

            // Game rows pass their whole state to the listener.
            itemView.setOnClickListener { clickListener(uiState) }
        }
    }

    private fun ItemBingoGameBinding.bindBingoRoom(uiState: bingoui.BingoGameItem) {
        with(uiState) {
            nameText.text = name
            topbgTextTop.setTextOrGone(typeLabel)
            topbgTextBelow.setTextOrGone(countdown)
            topandbottomText.text = prizesText
            loadImageSimple(logo, providerImage)
            // Room rows pass the whole room item to the listener.
            root.setOnClickListener { clickListener(uiState) }
        }
    }

    private fun ReferAFriendItemBinding.bindReferAFriend(uiState: ReferAFriendScreenUiState) {
        // When itemUiState is null, the method returns without touching any view or click handler.
        uiState.itemUiState?.let { itemUiState ->
            itemReferAFriendTitle.text = itemUiState.titleLabel
            itemReferAFriendDescription.text = itemUiState.descriptionLabel
            itemReferAFriendAction.text = itemUiState.actionLabel
            cornerImageView.setOptionalImageDrawable(2130969982)
            // The tap passes dialogArgsData from the outer state, not from itemUiState.
            itemView.setOnClickListener { clickListener(uiState.dialogArgsData) }
        }
    }

    private fun ItemBonusTermsAndConditionsBinding.bindBonusTermsAndConditions(uiState: BonusTermsAndConditionsUiState) {
        with(uiState) {
            tcTextView.text = termsAndConditionsLabel
            // A new RippleBackground is applied to root on every bind, unlike the quick link row,
            // which sets its ripple once in its constructor.
            RippleBackground(false).applyTo(root)
            // The tap passes the terms URL to the listener.
            root.setOnClickListener { clickListener(termsAndConditionsUrl) }
        }
    }

    private fun QuickLinkItemBinding.bindQuickLink(uiState: HomeQuickLinkUiState) {
        with(uiState) {
            // Each image loads only when its URL is non-null. A null URL skips the call and leaves
            // that image view as it was.
            iconUrl?.let { loadImageSimple(it, quickLinkImageView) }
            backgroundUrl?.let { loadImageSimple(it, quickLinkBackgroundImageView) }
            quickLinkTitleTextView.text = title
            // Quick link rows pass their whole state to the listener.
            itemView.setOnClickListener { clickListener(uiState) }
        }
    }

    /**
     * The binding must exist before the superclass constructor runs, so this companion extension
     * builds it without needing a holder instance.
     */
    private companion object {
        // Any view type without its own layout falls back to the additional info description.
        fun ViewGroup.createBinding(viewType: Int): ViewBinding = when (viewType) {
            // Each inflation is forced non-null with !!, so a null result from inflateWithAction
            // throws during construction.
            1 -> inflateWithAction(ItemBonusProgressBinding::inflate)!!
            // Types 2 and 5 inflate through named inflater values rather than a binding's inflate
            // reference.
            2 -> inflateWithAction(BonusTermsAndConditionsBindingInflater)!!
            3 -> inflateWithAction(ReferAFriendItemBinding::inflate)!!
            4 -> inflateWithAction(BingoGameItemBinding::inflate)!!
            5 -> inflateWithAction(ActivePromotionMultiConditionProgressBindingInflater)!!
            6 -> inflateWithAction(ItemSingleLineRestrictionsBinding::inflate)!!
            7 -> inflateWithAction(WelcomeOfferUsageBinding::inflate)!!
            8 -> inflateWithAction(StaticPromotionBinding::inflate)!!
            else -> inflateWithAction(BonusAdditionalInfoDescriptionInflater)!!
        }
    }
}
