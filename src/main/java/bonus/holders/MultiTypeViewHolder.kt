/*
 * Binds seven kinds of rows through one holder class. The listener type passed in picks the
 * constructor overload, which inflates the matching binding via ViewBindingUtils.inflateBinding,
 * hands it to BindingViewHolder, and fixes viewType and listener for the holder's lifetime. Each
 * later bindItem call dispatches on viewType, casts the binding and the item, copies state into
 * views, and attaches click helpers that capture this holder and the current item. The page row
 * differs: it owns a nested adapter created at construction and fed with new items on every bind.
 */
package bonus.holders

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.core.impl.utils.executor.g_2
import app.obnetia.ObnetiaMarker
import app.alnero.ObnetiaItemBindingInflater
import bonus.promotion.binding.DelegatingClickListener
import bonus.promotion.binding.PromotionHeaderBindingInflater
import promotion.available.AvailablePromotionHeaderUiState
import app.callbacks.ImageLoadCallback
import app.clicklisteners.DispatchingClickListener
import app.functions.ContentLambda as ActionCallback
import app.dispatch.SwitchLambda
import app.ui.bindings.ViewBinder as ChildViewFactory
import app.compose.MultiTypeHandler
import app.inbox.InboxActionListener
import app.inbox.binding.ItemBindingInflater
import app.callbacks.FilterTabCallback as ChildViewBinder
import bonus.ui.BonusClickListener as MessageClickListener
import app.progress.ItemPickerService
import app.runnables.DeferredAction
import com.norrivia.menu.databinding.ItemSettingsBinding as ActionBinding
import app.settings.ui2.SettingsItemBindingInflater
import com.norrivia.common.ui.databinding.ViewPullFilterContainerBinding as HeaderFilterContainerBinding
import app.ui.binding3.PageBinding
import bonusbinding.ItemAvailablePromotionHeaderBinding as PromotionBinding
import app.ui.binding3.UserInboxMessageBinding
import app.ui.filter.HeaderFilterInflater
import app.ui.filter.HeaderFilterUiState
import app.ui.handlers.ImageLoading
import views.applyScaling
import views.setTextOrGone
import views.setTextOrInvisible
import app.util3.ObnetiaMarkerBinding
import com.norrivia.user.feature_account.databinding.ItemPickerBinding as ItemPickerItemBinding
import views.ViewGroupUtils
import bindingutils.ViewBindingUtils
import app.menu.settings.model.ActionUiState
import app.brivomex.WelmeRixPageUiState
import app.brivomex.WelmeRixUsageItemUiState
import bonus.callbacks.FilterClickAdapter
import bonus.ui.BonusClickListener
import com.norrivia.user.feature.itempicker.model.ItemPickerItemUiState
import androidx.viewbinding.ViewBinding
import core.list.AdapterItemWrapper
import core.list.BindingViewHolder
import menu.MenuPresenter as SettingsActionListener
import picker.ItemPickerBindingInflater
import userinbox.UserInboxMessageUiState
import welmerix.WelmeRixAdapterDelegate

// Each constructor inflates its own layout; viewType selects the matching branch in bindItem.
class MultiTypeViewHolder : BindingViewHolder {
    /**
     * Fixed by the constructor: 0 page, 1 header filter, 2 promotion header, 3 obnetia, 4 settings
     * action, 5 inbox message, 6 item picker. bindItem casts the binding and the item by this
     * value, so an item of another state type throws ClassCastException.
     */
    @JvmField
    val viewType: Int
    /**
     * Holds whatever the chosen constructor received, except for viewType 0, where it holds the
     * WelmeRixAdapterDelegate built around the callback. In bindItem only branch 0 reads it
     * directly; the other branches pass this holder to their click helpers instead.
     */
    @JvmField
    val listener: Any

    constructor(parent: ViewGroup, actionListener: SettingsActionListener) : super(ViewBindingUtils.inflateBinding(parent, SettingsItemBindingInflater) as ViewBinding) {
        this.viewType = 4
        this.listener = actionListener
    }
    /**
     * Scaling is applied once per holder at construction; bindItem never repeats it, so it is not
     * re-run when the row is recycled.
     */
    constructor(parent: ViewGroup, actionListener: BonusClickListener) : super(ViewBindingUtils.inflateBinding(parent, ObnetiaItemBindingInflater) as ViewBinding) {
        this.viewType = 3
        this.listener = actionListener
        itemView.applyScaling()
    }
    /**
     * The nested adapter is created once per holder and installed on the inner RecyclerView here,
     * so binding a new page only submits new items to the same delegate.
     */
    constructor(parent: ViewGroup, onUsageItemExpandClick: (WelmeRixUsageItemUiState, Boolean) -> Unit) : super(ViewBindingUtils.inflateBinding(parent, PageBindingInflater.INFLATER) as ViewBinding) {
        this.viewType = 0
        this.listener = WelmeRixAdapterDelegate(onUsageItemExpandClick).also {
            (binding as PageBinding).recyclerView.adapter = it
        }
    }
    constructor(parent: ViewGroup, actionListener: InboxActionListener) : super(ViewBindingUtils.inflateBinding(parent, ItemBindingInflater.INFLATER) as ViewBinding) {
        this.viewType = 5
        this.listener = actionListener
    }
    constructor(parent: ViewGroup, actionListener: MultiTypeHandler) : super(ViewBindingUtils.inflateBinding(parent, HeaderFilterInflater) as ViewBinding) {
        this.viewType = 1
        this.listener = actionListener
    }
    constructor(parent: ViewGroup, onDetailsClickListener: ActionCallback) : super(ViewBindingUtils.inflateBinding(parent, PromotionHeaderBindingInflater) as ViewBinding) {
        this.viewType = 2
        this.listener = onDetailsClickListener
    }
    /**
     * viewType 6 is reached through the else branch of bindItem, so any value outside 0..5 would
     * also be bound as a picker row.
     */
    constructor(parent: ViewGroup, listener: ItemPickerService) : super(ViewBindingUtils.inflateBinding(parent, ItemPickerBindingInflater) as ViewBinding) {
        this.viewType = 6
        this.listener = listener
    }
    /**
     * Every branch assumes the binding came from this holder's own constructor and the item
     * matches viewType. A null item fails the non-null cast and throws, and a mismatched state
     * type throws ClassCastException.
     */
    override fun bindItem(binding: ViewBinding, item: Any?) {
        when (this.viewType) {
            0 -> {
                val page = binding as PageBinding
                val data = item as WelmeRixPageUiState

                val imageView = page.imageView
                // The tint is assigned on every bind, so a recycled view does not keep the
                // previous page's background colour.
                imageView.backgroundTintList = ColorStateList.valueOf(data.imageBackgroundColor)
                ImageLoading.loadImageWithOptions(imageView, data.imageUrl, SwitchLambda(16, imageView) as (imageoptions.ImageOptions) -> Unit)
                imageView.scaleType = data.imageScaleType

                page.cardSubtitleTextView.setTextOrGone(data.subtitleLabel)
                page.cardTitleTextView.setTextOrGone(data.titleLabel)
                page.declineBonusCardSubtitleTextView.setTextOrGone(data.declineBonusSubtitleLabel)
                page.declineBonusCardTitleTextView.setTextOrGone(data.declineBonusTitleLabel)
                (this.listener as WelmeRixAdapterDelegate).submitItems(data.listData as List<AdapterItemWrapper>, null)
            }
            1 -> {
                val headerFilter = binding as HeaderFilterContainerBinding
                val item = item as HeaderFilterUiState
                val filterContainer = headerFilter.containerFilters
                // A fresh click lambda bound to this holder and its tab adapter are built on every
                // bind, not reused across binds.
                val onFilterClicked = SwitchLambda(29, this)
                val onTabClickListener = FilterClickAdapter(2, onFilterClicked)

                // Rebuild the filter views, then update selection only when the selected filter changed
                val filters = item.filters
                // The container's item list is replaced first, then bindChildViews rebuilds the
                // holder's children using a factory around the container and a binder around the
                // container, the state and the tab listener.
                filterContainer.items = filters
                val containerBinding = filterContainer.binding
                ViewGroupUtils.bindChildViews(containerBinding.filterHolder as LinearLayout, filters,
                    ChildViewFactory(7, filterContainer),
                    ChildViewBinder(filterContainer, item, onTabClickListener, 1))
                val selectedFilter = item.selectedFilter
                val hasSameFilter = filterContainer.selectedFilter == selectedFilter
                val filterHolder = containerBinding.filterHolder as LinearLayout
                if (!hasSameFilter) {
                    for (index in 0 until filterHolder.childCount) {
                        val child = filterHolder.getChildAt(index)
                        // Comparison above is by ==, so an equal filter leaves child selection
                        // untouched. When it differs, each child is selected only if its tag
                        // equals the new filter's text. With selectedFilter null the right side is
                        // null, so only children whose tag is null end up selected.
                        child.isSelected = child.tag == selectedFilter?.text
                    }
                    // Stored only after the children are updated, so the next bind compares
                    // against this value.
                    filterContainer.selectedFilter = selectedFilter
                }
                // Queued on the view's message queue, so the deferred action runs after this bind
                // has returned rather than inside it.
                filterHolder.post(DeferredAction(containerBinding, 21, filterContainer))
            }
            2 -> {
                val promotion = binding as PromotionBinding
                val item = item as AvailablePromotionHeaderUiState
                ImageLoading.loadImageSimple(item.promotionImageUrl, promotion.promotionImageImageView)
                g_2.y0(promotion.bonusIconImageView, item.bonusIcon)
                promotion.bonusTitleTextView.text = item.bonusTitle
                promotion.promotionFriendlyNameTextView.text = item.promotionFriendlyName
                // The listener is replaced on every bind, so a recycled row reports the item it
                // currently shows rather than an earlier one.
                promotion.root.setOnClickListener(DispatchingClickListener(this, 28, item))
            }
            3 -> {
                val obnetiaItem = binding as ObnetiaMarkerBinding
                val marker = item as ObnetiaMarker
                obnetiaItem.titleTextView.text = marker.name
                obnetiaItem.subtitleTextView.text = marker.subtitle
                // Unlike the promotion branch, the listener is set on itemView, again capturing
                // the current marker on each bind.
                this.itemView.setOnClickListener(DelegatingClickListener(this, 13, marker))
            }
            4 -> {
                val settingsItem = binding as ActionBinding
                val item = item as ActionUiState
                // The background follows the item's selected and last flags, while the inbox
                // branch below passes true for all three arguments regardless of its message.
                applyItemBackground(item.isSelected, item.isLast, true)
                g_2.x0(settingsItem.iconView, item.iconId)
                settingsItem.titleTextView.text = item.text
                settingsItem.subtitleTextView.text = item.description
                // The bottom divider is shown only for rows that do not close their section.
                settingsItem.bottomDividerView.visibility = if (!item.isLast) View.VISIBLE else View.GONE
                containerView.setOnClickListener(DelegatingClickListener(this, 14, item))
            }
            5 -> {
                val inboxItem = binding as UserInboxMessageBinding
                val message = item as UserInboxMessageUiState
                applyItemBackground(true, true, true)

                val imageUrl = message.messageImageUrl
                // Without an image URL a fixed resource id is set instead, so a recycled row does
                // not keep an earlier message's picture.
                if (imageUrl != null) {
                    ImageLoading.loadImageWithCallback(inboxItem.messageImageView,
                        imageUrl, ImageLoadCallback(this, 21, message))
                } else {
                    g_2.y0(inboxItem.messageImageView, 2130969987)
                }

                inboxItem.messageTimeTextView.text = message.massageTime
                inboxItem.messageNewIndicatorView.visibility = if (message.isNew) View.VISIBLE else View.GONE
                inboxItem.messageTitleTextView.text = message.messageTitle
                inboxItem.messageBodyTextView.text = message.messageBody

                val termsLabel = inboxItem.messageTermsView
                termsLabel.setTextOrGone(message.termsLabel)
                // With terms data the label gets a listener carrying that data; without it the
                // listener is cleared, so a recycled row stops reacting to an earlier message's
                // terms.
                message.termsArgsData?.let {
                    termsLabel.setOnClickListener(DelegatingClickListener(this, 18, it))
                } ?: termsLabel.setOnClickListener(null)

                val actionButtonTextView = inboxItem.messageActionTextView
                val actionButtonLabel = message.actionButtonLabel
                actionButtonTextView.setTextOrGone(actionButtonLabel)

                // The button container's visibility depends only on whether actionButtonLabel is
                // non-null; for example, a null label gives GONE.
                inboxItem.messageActionButtonView.visibility =
                    if (actionButtonLabel != null) View.VISIBLE else View.GONE
                // The row click listener is set only for messages that carry deepLinkData.
                if (message.deepLinkData != null) {
                    this.itemView.setOnClickListener(MessageClickListener(this, message, message, 6))
                }
            }
            else -> {
                val itemPickerItem = binding as ItemPickerItemBinding
                val pickerItem = item as ItemPickerItemUiState
                // The click helper captures the picker item before the views are filled, replacing
                // any listener from a previous bind.
                this.itemView.setOnClickListener(DelegatingClickListener(this, 24, pickerItem))
                itemPickerItem.imageViewFlag.bindState(pickerItem.flagUiState)
                itemPickerItem.textViewCountryName.text = pickerItem.name
                itemPickerItem.textViewCode.setTextOrGone(pickerItem.secondaryName)
                itemPickerItem.textViewPhoneCode.setTextOrInvisible(pickerItem.phonePrefix)
                // One flag drives both the checkmark visibility and itemView.isSelected, so the
                // two always agree after a bind.
                val isSelected = pickerItem.isSelected
                itemPickerItem.imageViewCheckmark.visibility = if (isSelected) View.VISIBLE else View.GONE
                this.itemView.isSelected = isSelected
            }
        }
    }
}
