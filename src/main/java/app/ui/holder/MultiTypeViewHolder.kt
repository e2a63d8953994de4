/*
 * Shows many kinds of list row through one view holder, chosen by an integer view type. Each
 * constructor inflates a binding, either picked from the view type or fixed by the overload used,
 * and hands it to the primary constructor together with its view type. When the list binds an
 * item, bindItem passes it to a private extension that switches on viewType, casts the binding and
 * the ui state to that type's classes, and sets text, images, backgrounds, padding and click
 * handlers. View type 13 also keeps a stake listener and saves and restores its amount input under
 * one bundle key.
 */
package app.ui.holder

import promotion.restriction.ActivePromotionHeaderUiState
import core.list.BindingViewHolder
import android.content.res.ColorStateList
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.g_2
import resources.getDrawableAttr
import androidx.viewbinding.ViewBinding
import settings.jalvedor2.SettingsJalvedorPredefinedStakesUiState
import app.ui.bindings.DynamicViewBinder
import app.ui.bindings.ViewBinder
import bindingutils.ViewBindingUtils
import bonus.ui.BonusDescriptionUiState
import bonus.ui.BonusDetailsBreakdownUiState
import bonus.ui.BonusHeaderUiState
import bonus.ui.BonusHeadingBindingInflater
import bonus.ui.BonusHeadingUiState
import bonus.ui.BonusTitleBindingInflater
import bonus.ui.BonusOverviewUiState
import bonus.ui.BonusPromotionNameBindingInflater
import bonus.ui.BonusPromotionNameUiState
import bonus.ui.BonusStateLabelUiState
import bonus.ui.BonusStateUiState
import bonus.ui.BonusTitleUiState
import bonus.ui.ExpiredPromotionFooterUiState
import app.ui.binding3.ItemActivePromotionHeaderBinding as ActivePromotionHeaderBinding
import com.norrivia.user.feature_bonus.databinding.ItemBonusDescriptionBinding as BonusDescriptionBinding
import com.norrivia.user.feature_bonus.databinding.ItemActiveBonusOverviewBinding as BonusDetailsBreakdownBinding
import app.ui.binding3.BonusHeaderViewBinding as BonusHeaderBinding
import app.ui.binding3.TextPairSecondaryBinding as BonusHeadingBinding
import app.ui.binding3.ItemBonusDetailsBreakdownBinding as BonusOverviewBinding
import com.norrivia.user.feature_bonus.databinding.ItemBonusPromotionNameBinding as BonusPromotionNameBinding
import databinding.ItemBonusStateHeaderBinding as BonusStateBinding
import databinding.ItemBonusStateLabelBinding as BonusStateLabelBinding
import databinding.ItemBonusTitleBinding as BonusTitleBinding
import com.norrivia.user.feature_bonus.databinding.ItemExpiredPromotionFooterBinding as ExpiredPromotionFooterBinding
import com.norrivia.user.feature_bonus.databinding.ItemTalvoDorNameBinding as TalvoDorNameBinding
import com.norrivia.user.feature_bonus.databinding.ItemTalvoDorRowBinding as TalvoDorRowBinding
import com.norrivia.user.feature_bonus.databinding.ItemPromotionRewardBinding as PromotionRewardBinding
import app.ui.databinding.SectionTitleBinding as UserInboxSectionTitleBinding
import app.ui.binding3.SingleTextBinding
import com.norrivia.user.feature_bonus.databinding.ItemWelcomeBonusUsageTitleBinding as WelmeRixUsageTitleBinding
import bonusbinding.ItemAvailableWelcomeOfferPromotionBonusHeadingBinding as WelcomeOfferBonusHeadingBinding
import com.norrivia.user.feature_bonus.databinding.ItemAvailableWelcomeOfferPromotionLabelBinding as WelcomeOfferLabelBinding
import app.mappers.ClickHandler
import com.google.crypto.tink.shaded.protobuf.U_2
import com.sdk.getidlib.ui.features.document_type.b_2
import databinding.ItemComposeBinding
import profile.ui.model.ProfileInfoUiState as ComposeItemUiState
import com.norrivia.menu.databinding.ItemNotificationFavoriteTeamBinding as FavoriteTeamBinding
import com.norrivia.menu.databinding.ItemNotificationFavoritesInfoBinding as FavoritesInfoBinding
import favorite.competition.databinding.ItemFavoriteCompetitionBinding
import databinding.ItemNotificationMatchBinding
import databinding.ItemVersionBinding
import databinding.PredefinedStakeBinding
import databinding.TitleDescriptionBinding
import favoritecompetitions.FavoriteCompetitionActionListener
import favorite.competition.ItemFavoriteCompetitionInflater
import favoriteteams.FavoriteTeamActionListener
import app.menu.notificationsbinding.FavoriteTeamBindingInflater
import userinbox.UserInboxSectionTitleUiState
import app.ui.listheader.itemListHeaderBindingInflater as ListHeaderBindingInflater
import app.ui.listheader.ListHeaderUiState
import com.norrivia.common.ui.databinding.ItemListHeaderBinding as ListHeaderBinding
import menusection.MenuSectionUiState
import notificationmatches.NotificationMatchesActionListener as NotificationMatchActionListener
import app.menu.notificationsbinding.FavoritesInfoBindingInflater as NotificationSettingsBindingInflater
import app.menu.notificationsbinding.ClickListenerAdapter as NotificationSettingsClickListener
import app.menu.notificationsbinding.ClickListenerAdapter as NotificationMatchClickListener
import notificationsettingsactions.NotificationSettingsActionListener
import org.bouncycastle.crypto.engines.a_2
import app.compose.ProfileScreenBody
import bonus.talvodor.TalvoDorNameUiState
import bonus.talvodor.TalvoDorRowUiState
import promotion.common.RewardUiState as PromotionRewardUiState
import stakeactions.PredefinedStakesActionListener
import app.ui.binding.PredefinedStakeBindingInflater
import app.ui.binding.TabLabelBinder
import app.ui.style.applyCopyStyle
import app.core.AlertDialogBuilder as BackgroundBuilder
import app.ui3.UiHelpers
import app.common.util.AppUtils
import app.common.util.CommonUtils
import app.util3.bindChildViews
import app.settings.ui.VersionUiState
import app.menu.ui.VersionInflater as VersionBindingInflater
import app.brivomex.WelmeRixDescriptionUiState
import app.brivomex.WelmeRixUsageTitleUiState
import promotion.available.AvailableWelcomeOfferPromotionBonusHeadingUiState
import promotion.available.AvailableWelcomeOfferPromotionLabelUiState

/**
 * View holder shared by several list item types; [viewType] decides which binding is
 * inflated and how the item's ui state is bound to it.
 */
class MultiTypeViewHolder(
    binding: ViewBinding,
    val viewType: Int,
) : BindingViewHolder(binding) {

    /**
     * The binding comes from inflateItemBinding, and bind later casts it to the class its own case
     * expects. For example, type 15 gets the version inflater here and the version binding in case
     * 15.
     */
    constructor(
        parent: ViewGroup,
        viewType: Int,
    ) : this(inflateItemBinding(parent, viewType), viewType)

    /**
     * Fixes the view type at 20 and inflates through the competition inflater's invoke reference,
     * so bind always takes case 20 for this holder.
     */
    constructor(
        parent: ViewGroup,
        actionListener: FavoriteCompetitionActionListener?,
    ) : this(ViewBindingUtils.inflateBinding(parent, ItemFavoriteCompetitionInflater.instance::invoke), 20)

    /**
     * Fixes the view type at 22, which matches the favourite-team cast in bind's case 22.
     */
    constructor(
        parent: ViewGroup,
        actionListener: FavoriteTeamActionListener?,
    ) : this(ViewBindingUtils.inflateBinding(parent, FavoriteTeamBindingInflater), 22)

    /**
     * Fixes the view type at 0 and inflates through NotificationMatchBindingInflater, giving the
     * binding that bind's case 0 casts to.
     */
    constructor(
        parent: ViewGroup,
        actionListener: NotificationMatchActionListener?,
    ) : this(ViewBindingUtils.inflateBinding(parent, NotificationMatchBindingInflater), 0)

    /**
     * The caller supplies the view type. 27 gets the favourites-info binding and any other value
     * gets the title-description binding, and the block below then styles whichever one was
     * inflated.
     */
    constructor(
        parent: ViewGroup,
        actionListener: NotificationSettingsActionListener?,
        viewType: Int,
    ) : this(inflateNotificationSettingsBinding(parent, viewType), viewType) {
        // Branches on the same value that inflateNotificationSettingsBinding used, so the cast to
        // FavoritesInfoBinding in the 27 branch matches the binding built for it.
        when (viewType) {
            27 -> {
                // For 27, the oval background goes on the indicator view only and the row itself
                // is left unstyled.
                val background = BackgroundBuilder(context.resources)
                background.drawable = ShapeDrawable(OvalShape())
                val indicatorView = (binding as FavoritesInfoBinding).notificationIndicatorView
                background.applyTo(indicatorView)
            }

            else -> {
                // Any other type gets a theme-colour tint on the whole row plus a row click
                // listener. Bind's case 26 later fills this binding's title and description.
                val background = BackgroundBuilder(context.resources)
                background.tint = ColorStateList.valueOf(UiHelpers.resolveColorAttr(context, 2130970858))
                background.applyTo(itemView)
                itemView.setOnClickListener(b_2(12, this))
            }
        }
    }

    /** The predefined-stakes row's listener (view type 13), which its stake chips report a tap to. */
    lateinit var predefinedStakesActionListener: PredefinedStakesActionListener
        /**
         * Only this class can assign it, and only the type 13 constructor does. Reading it on a
         * holder built any other way throws, because a lateinit property that was never set cannot
         * be read.
         */
        private set

    /**
     * Fixes view type 13 and sets the listener inside the constructor, so the property is ready
     * before case 13 first binds.
     */
    constructor(
        parent: ViewGroup,
        actionListener: PredefinedStakesActionListener,
    ) : this(ViewBindingUtils.inflateBinding(parent, PredefinedStakeBindingInflater()), 13) {
        predefinedStakesActionListener = actionListener
        (binding as PredefinedStakeBinding).predefinedStakesResetView.applyCopyStyle()
    }

    /**
     * The row's background: with [borderView], a frame in the same theme colour the expired
     * promotion footer tints its icon with; without it, no background.
     */
    fun setBackgroundStyle(borderView: Boolean) {
        // The stroke width is the display density truncated to whole pixels, with a minimum of 1.
        // At density 0.75 it truncates to 0 and is raised to 1, and at density 2.625 it becomes 2.
        itemView.background = if (borderView) {
            android.graphics.drawable.GradientDrawable().apply {
                setStroke(
                    itemView.resources.displayMetrics.density.toInt().coerceAtLeast(1),
                    CommonUtils.getThemeColor(itemView, 2130970866),
                )
            }
        } else {
            // Setting null removes any frame that an earlier call left on this view, since holders
            // are reused for other items.
            null
        }
    }

    /** View type 13 keeps its amount input's state in the adapter's bundle, where `restoreState` reads it. */
    override fun saveState(saveStateBundle: Bundle) {
        // Other view types write nothing into the bundle.
        if (viewType == 13) {
            // Uses the same companion key that restoreState reads, so the two must stay in step.
            saveStateBundle.putParcelable(AMOUNT_INPUT_STATE_KEY, (binding as PredefinedStakeBinding).amountInputView.saveState())
        }
    }

    /**
     * For type 13, a missing key makes getParcelable return null, and that null is passed on to
     * the input. Every other type is left to the superclass.
     */
    override fun restoreState(saveStateBundle: Bundle) {
        when (viewType) {
            13 -> {
                (binding as PredefinedStakeBinding).amountInputView.restoreState(saveStateBundle.getParcelable(AMOUNT_INPUT_STATE_KEY))
            }

            else -> super.restoreState(saveStateBundle)
        }
    }

    /**
     * The cast to Any fails on a null item before any view is touched. The binding is cast again,
     * per view type, inside bind.
     */
    override fun bindItem(binding: ViewBinding, item: Any?) = binding.bind(item as Any)

    /**
     * Each case casts the receiver binding and the ui state to that type's classes, so a row whose
     * binding or item does not match its viewType fails with a ClassCastException. Views are reset
     * explicitly, to null text, GONE or null tint, so values from a reused row do not carry over.
     */
    private fun ViewBinding.bind(uiState: Any) {
        when (viewType) {
            // Clears the time, live indicator, title and description. The icon and the whole row
            // each get a listener built with this holder, and the two differ only by the index 0
            // or 1.
            0 -> {
                val binding = this as ItemNotificationMatchBinding
                U_2.B(uiState)
                applyItemBackground(isTopRounded = false, isBottomRounded = false)
                AppUtils.setTextOrGone(binding.timeView, null)
                AppUtils.setTextOrGone(binding.liveIndicatorView, null)
                binding.titleView.text = null
                binding.descriptionView.text = null
                binding.notificationIconView.setOnClickListener(NotificationMatchClickListener(this@MultiTypeViewHolder, 0))
                itemView.setOnClickListener(NotificationMatchClickListener(this@MultiTypeViewHolder, 1))
            }

            2 -> {
                val binding = this as BonusOverviewBinding
                val state = uiState as BonusDetailsBreakdownUiState
                binding.tvBonus.text = state.label
                binding.tvEntry.text = state.amount
            }

            9 -> {
                val binding = this as BonusTitleBinding
                val state = uiState as BonusTitleUiState
                binding.headerLabelView.text = state.title
            }

            3 -> {
                val binding = this as BonusHeaderBinding
                val state = uiState as BonusHeaderUiState
                binding.bonusTitle.text = state.headerAmount
                binding.boostedImageView.setImageDrawable(binding.boostedImageView.context.getDrawableAttr(state.icon))
                binding.bonusDescription.text = state.eligibility
                binding.bonusInfoText.text = state.tag
            }

            4 -> {
                val binding = this as BonusHeadingBinding
                val state = uiState as BonusHeadingUiState
                AppUtils.setTextOrGone(binding.first, state.label)
            }

            // Rounds the top for the first row and the bottom for the last. Left and right padding
            // are kept, while top and bottom come from the state. The divider is hidden only under
            // the last row, so in a group of three, dividers show under the first two.
            5 -> {
                val binding = this as BonusDetailsBreakdownBinding
                val state = uiState as BonusOverviewUiState
                applyItemBackground(state.isFirst, state.isLast)
                val root = binding.root
                root.setPadding(root.paddingLeft, state.itemPaddingTop, root.paddingRight, state.itemPaddingBottom)
                val iconView = binding.iconView
                iconView.setColorFilter(state.iconTint)
                iconView.setImageDrawable(iconView.context.getDrawableAttr(state.bonusIcon))
                binding.titleView.text = state.bonusName
                binding.descriptionView.text = state.bonusAvailableAmountTotal
                // Visibility is set in both branches so that a reused row that was last before
                // does not keep its divider hidden.
                binding.dividerView.visibility = if (!state.isLast) View.VISIBLE else View.GONE
            }

            6 -> {
                val binding = this as BonusPromotionNameBinding
                val state = uiState as BonusPromotionNameUiState
                AppUtils.setCompoundDrawableSized(binding.promotionNameTextView, 2131232299, 2131165385)
                binding.promotionNameTextView.text = state.label
            }

            7 -> {
                val binding = this as BonusStateLabelBinding
                val state = uiState as BonusStateLabelUiState
                binding.labelTextView.text = state.label
            }

            // Only the top corners are rounded here. The tag's background tint is resolved from
            // state.stateBgColor as a colour attribute against the tag view's own context.
            8 -> {
                val binding = this as BonusStateBinding
                val state = uiState as BonusStateUiState
                applyItemBackground(isTopRounded = true)
                val stateView = binding.tagStatusTextView
                stateView.text = state.stateTag
                val tagContext = stateView.context
                stateView.backgroundTintList = ColorStateList.valueOf(UiHelpers.resolveColorAttr(tagContext, state.stateBgColor))
                binding.tagDateTextView.text = state.date
            }

            1 -> {
                val binding = this as BonusDescriptionBinding
                val state = uiState as BonusDescriptionUiState
                binding.descriptionView.text = state.description
            }

            // Tints the icon with the same theme colour attribute that setBackgroundStyle uses for
            // its frame.
            10 -> {
                val binding = this as ExpiredPromotionFooterBinding
                val state = uiState as ExpiredPromotionFooterUiState
                val iconView = binding.iconView
                iconView.setColorFilter(CommonUtils.getThemeColor(iconView, 2130970866))
                binding.stateTextView.text = state.promotionStateText
            }

            11 -> {
                val binding = this as SingleTextBinding
                val state = uiState as WelmeRixDescriptionUiState
                binding.text.text = state.description
            }

            12 -> {
                val binding = this as WelmeRixUsageTitleBinding
                val state = uiState as WelmeRixUsageTitleUiState
                binding.root.text = state.title
            }

            // At most four stake labels are bound, so six labels in the state give chips for the
            // first four only. Each chip's binder gets the whole state and this holder.
            13 -> {
                val binding = this as PredefinedStakeBinding
                val state = uiState as SettingsJalvedorPredefinedStakesUiState
                binding.titleView.text = state.titleLabel
                binding.descriptionView.text = state.descriptionLabel
                val resetView = binding.predefinedStakesResetView
                AppUtils.setTextOrGone(resetView, state.resetToDefaultLabel)
                resetView.setOnClickListener(ClickHandler(12, this@MultiTypeViewHolder))
                binding.stakesContainer.bindChildViews(
                    state.predefinedStakeLabels.take(4),
                    DynamicViewBinder(4) as (ViewGroup, Any?, Int) -> View,
                    TabLabelBinder(state, this@MultiTypeViewHolder) as (View, Any?, Int) -> Unit,
                )
                // The amount input is shown only while a stake is selected. A non-null value fills
                // the field with its toString() and shows the hint, currency and error, while null
                // hides the whole input.
                val selectedStake = state.selectedStakeValue
                val amountInputView = binding.amountInputView
                if (selectedStake != null) {
                    amountInputView.setHint(state.inputHint)
                    amountInputView.currencyView.text = state.currency
                    amountInputView.inputEditText.setText(selectedStake.toString())
                    CommonUtils.show(amountInputView)
                    amountInputView.setError(state.errorMessage)
                    // Focus is requested on every bind while a stake is selected, so rebinding
                    // this row moves focus back to the amount field.
                    amountInputView.requestFocus()
                } else {
                    CommonUtils.hide(amountInputView)
                }
            }

            // setContent runs on each bind, so the composed profile body always reflects the
            // latest state given to this reused row.
            14 -> {
                val binding = this as ItemComposeBinding
                val state = uiState as ComposeItemUiState
                binding.composeView.setContent { ProfileScreenBody(state) }
            }

            15 -> {
                val binding = this as ItemVersionBinding
                val state = uiState as VersionUiState
                binding.versionView.text = state.versionLabel
            }

            16 -> {
                val binding = this as ActivePromotionHeaderBinding
                val state = uiState as ActivePromotionHeaderUiState
                binding.promotionIcon.setImageDrawable(binding.promotionIcon.context.getDrawableAttr(state.bonusIcon))
                binding.promotionFriendlyName.text = state.promotionFriendlyName
                binding.promotionName.text = state.bonusFriendlyName
            }

            // The description's click handler is built with the current state on each bind, so a
            // reused row reports the item it now shows.
            17 -> {
                val binding = this as ListHeaderBinding
                val state = uiState as ListHeaderUiState
                binding.titleView.text = state.title
                val descriptionView = binding.description
                AppUtils.setTextOrGone(descriptionView, state.description)
                descriptionView.setOnClickListener(ClickHandler(this@MultiTypeViewHolder, state))
            }

            18 -> {
                val binding = this as WelcomeOfferBonusHeadingBinding
                val state = uiState as AvailableWelcomeOfferPromotionBonusHeadingUiState
                binding.existingUsersPromotionTitle.text = state.bonusTitle
                binding.actionChipText.text = state.bonusDescription
            }

            19 -> {
                val binding = this as WelcomeOfferLabelBinding
                val state = uiState as AvailableWelcomeOfferPromotionLabelUiState
                binding.labelView.text = state.label
            }

            20 -> {
                this as ItemFavoriteCompetitionBinding
                a_2.t(uiState)
                throw NullPointerException()
            }

            21 -> {
                val binding = this as PromotionRewardBinding
                val state = uiState as PromotionRewardUiState
                binding.promotionRewardIconImageView.setImageResource(state.promotionBonusType)
                binding.titleView.text = state.title
                binding.descriptionView.text = state.description
                AppUtils.setTextOrGone(binding.bonusValueTextView, state.amount)
                // One child view is bound per reward. The container is filled again on each bind,
                // so its contents follow `state.conditions`.
                binding.rewardsContainer.bindChildViews(
                    state.conditions,
                    ViewBinder(9, this@MultiTypeViewHolder) as (ViewGroup, Any?, Int) -> View,
                    DynamicViewBinder(18) as (View, Any?, Int) -> Unit,
                )
            }

            22 -> {
                this as FavoriteTeamBinding
                a_2.t(uiState)
                throw NullPointerException()
            }

            23 -> {
                val binding = this as UserInboxSectionTitleBinding
                val state = uiState as UserInboxSectionTitleUiState
                binding.titleView.text = state.title
            }

            24 -> {
                val binding = this as TalvoDorNameBinding
                val state = uiState as TalvoDorNameUiState
                binding.nameView.text = state.name
            }

            // The row counts as last when state.centeredVertically is true. In that case the
            // bottom corners are rounded and the divider is hidden. Only the bottom padding comes
            // from the state, and the other three sides keep their current values.
            25 -> {
                val binding = this as TalvoDorRowBinding
                val state = uiState as TalvoDorRowUiState
                val isLast = state.centeredVertically
                applyItemBackground(isBottomRounded = isLast)
                binding.titleView.text = state.key
                binding.valueView.text = state.value
                binding.dividerView.visibility = if (!isLast) View.VISIBLE else View.GONE
                val root = binding.root
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, state.itemBottomPadding)
            }

            // This binding is the title-description layout that the notification-settings
            // constructor inflates for any type other than 27.
            26 -> {
                val binding = this as TitleDescriptionBinding
                val state = uiState as MenuSectionUiState
                binding.titleView.text = state.title
                binding.descriptionView.text = state.description
            }

            else -> {
                // Reached by type 27 and by any type without its own case. Because of this cast,
                // only a favourites-info binding works here, which is what the
                // notification-settings constructor inflates for 27.
                val binding = this as FavoritesInfoBinding
                U_2.B(uiState)
                applyItemBackground(isTopRounded = false, isBottomRounded = false)
                itemView.setOnClickListener(NotificationSettingsClickListener(this@MultiTypeViewHolder, 0))
                g_2.x0(binding.infoIconView, null)
                binding.titleView.text = null
                val indicatorView = binding.notificationIndicatorView
                indicatorView.setOnClickListener(NotificationSettingsClickListener(this@MultiTypeViewHolder, 1))
                indicatorView.setImageDrawable(UiHelpers.resolveDrawableAttr(context, 0))
                // Clearing the tint list shows the indicator drawable in its own colours.
                indicatorView.imageTintList = null
            }
        }
    }

    /**
     * The binding factories are companion functions because constructor delegation needs the
     * binding as an argument before the instance exists.
     */
    companion object {

        /**
         * Shared by saveState and restoreState. Changing it means state saved under the old key is
         * no longer found on restore.
         */
        private const val AMOUNT_INPUT_STATE_KEY = "predefined_stakes_amount_input"

        // Bindings for the item types that are created from a parent and a view type only.
        private fun inflateItemBinding(parent: ViewGroup, viewType: Int): ViewBinding = when (viewType) {
            // Types 2, 4, 6, 15, 17 and 21 have their own inflater. Every other type gets the
            // bonus item binding.
            2 -> ViewBindingUtils.inflateBinding(parent, bonus.ui.ItemBonusDetailsBreakdownBindingInflater)
            4 -> ViewBindingUtils.inflateBinding(parent, BonusHeadingBindingInflater)
            6 -> ViewBindingUtils.inflateBinding(parent, BonusPromotionNameBindingInflater)
            15 -> ViewBindingUtils.inflateBinding(parent, VersionBindingInflater)
            17 -> ViewBindingUtils.inflateBinding(parent, ListHeaderBindingInflater)
            21 -> ViewBindingUtils.inflateBinding(parent, PromotionRewardBinding::inflate)
            else -> ViewBindingUtils.inflateBinding(parent, BonusTitleBindingInflater)
        }

        /**
         * Must agree with the constructor's branch on 27 and with bind. 27 yields the
         * favourites-info binding used by bind's else case, and any other type yields the
         * title-description binding used by case 26.
         */
        private fun inflateNotificationSettingsBinding(parent: ViewGroup, viewType: Int): ViewBinding = when (viewType) {
            27 -> ViewBindingUtils.inflateBinding(parent, NotificationSettingsBindingInflater)
            else -> ViewBindingUtils.inflateBinding(parent, TitleDescriptionBinding::inflate)
        }
    }
}
