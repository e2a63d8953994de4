/*
 * Acts as one three-argument callback that runs one of eleven behaviours chosen by index, with
 * target carrying the object that behaviour needs. Each branch casts view, entity, position and
 * target to its own types, so a caller must pair each index with matching arguments or the cast
 * throws ClassCastException. Indices 0, 2, 4, 5 and 8 bind data into an existing view and return
 * Unit. Indices 1, 7 and 9 build and return a new view. Index 3, index 6 and the fallback forward
 * a click or navigation request.
 */
package app.ui.bindings

import app.account.AccountUiState
import accountrow.AccountRowItemUiState
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.adapter.AccountRowAdapter
import app.analytics.clicks.JackpotClick
import app.clicklisteners.DispatchingClickListener
import app.compose.wrappers.SwitchCallback
import app.contract.WidgetAction
import app.navigation3.ActivityBackHandler
import app.screen2.ActionButtonClick
import app.ui.filter.TextSource
import app.ui.holder.MultiTypeViewHolder
import app.ui.layout2.ContentItemView
import bingo.BingoGameItem
import bingo.BingoPrizeItem
import bonus.ui.BonusItemViewHolder
import app.bottomnavigation.BottomNavItem
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import com.norrivia.casino.navigation.model.CasinoScreenType
import com.norrivia.common.filter.HeaderFilterContainerView
import com.norrivia.common.filter.HeaderFilterItemView
import com.norrivia.common.view.bottomnavigation.NorriviaBottomNavigationView
import com.norrivia.core.navigation.ScreenType
import com.norrivia.user.feature.common.row.AccountRowItem
import compat.ViewTintUtils
import views.setCompoundDrawableSized
import views.setTextOrGone
import feature.bonus.active.ActiveBonusesFragment
import androidx.core.content.ContextCompat
import resources.getColorAttr
import app.user.nav.AccountFragment

/**
 * Binder object for views.
 * @param index Selects which binding runs
 * @param target Holds what the selected binding needs
 */
class ViewBinder(val index: Int, val target: Any?) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(view: Any?, entity: Any?, position: Any?): Any? {
        // Any index outside 0 to 9, including negatives, falls to the else branch. That branch
        // reads view as the screen type, entity as the user id and position as the third
        // ActionButtonClick value, then passes the click to the fragment's view model.
        return when (index) {
            0 -> {
                val textView = view as TextView
                val fixturePrize = entity as BingoPrizeItem
                // position is the row index inside the prize list that target holds.
                val itemPosition = position as Int
                textView.setText(fixturePrize.text)
                textView.maxLines = 1
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textView.resources.getDimensionPixelOffset(2131166179).toFloat()
                )
                val endMargin = textView.resources.getDimensionPixelOffset(2131166126)
                // Margins change only when the view already has MarginLayoutParams; otherwise the
                // existing params are reassigned unchanged and no margin is set.
                textView.layoutParams = (textView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.apply { marginEnd = endMargin } ?: textView.layoutParams
                // Only items before the last one get a bottom spacing
                val prizeSpacing = if (itemPosition < (target as List<*>).size - 1) {
                    // For a list of three prizes, positions 0 and 1 get this spacing and position
                    // 2 gets 0; with an empty list size - 1 is -1, so no position qualifies.
                    textView.resources.getDimensionPixelOffset(2131166160)
                } else {
                    0
                }
                textView.layoutParams = (textView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.apply { bottomMargin = prizeSpacing } ?: textView.layoutParams
                val iconSize = textView.resources.getDimensionPixelOffset(2131165384)
                // Bounds are set by hand because setCompoundDrawables draws with the drawable's
                // own bounds; if the resource lookup returns null, the start drawable is cleared.
                val icon = ContextCompat.getDrawable(textView.context, fixturePrize.iconRes)?.apply {
                    setBounds(0, 0, iconSize, iconSize)
                    setTint(textView.context.getColorAttr(2130969385))
                }
                textView.setCompoundDrawables(icon, null, null, null)
                // A second tint, from another colour attribute, is then applied through the
                // TextView's compound drawable tint list.
                ViewTintUtils.setCompoundDrawableTintList(
                    textView,
                    ColorStateList.valueOf(textView.context.getColorAttr(2130970843))
                )
                textView.compoundDrawablePadding = textView.resources.getDimensionPixelOffset(2131166145)
                Unit
            }

            1 -> {
                // Builds a bare TextView from the holder's item view context; no text, style or
                // layout params are set here.
                TextView((target as BonusItemViewHolder).itemView.context)
            }

            // Lays out the same prize row as branch 0, but colours come from the game item in
            // target. The bottom spacing is applied to every row regardless of position, and the
            // icon is sized through setCompoundDrawableSized.
            2 -> {
                val textView = view as TextView
                val fixturePrize = entity as BingoPrizeItem
                textView.setText(fixturePrize.text)
                textView.maxLines = 1
                val bingoGame = target as BingoGameItem
                textView.setTextColor(textView.context.getColorAttr(bingoGame.textColorAttr))
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textView.resources.getDimensionPixelOffset(2131166177).toFloat()
                )
                val endMargin = textView.resources.getDimensionPixelOffset(2131166126)
                textView.layoutParams = (textView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.apply { marginEnd = endMargin } ?: textView.layoutParams
                val prizeSpacing = textView.resources.getDimensionPixelOffset(2131166155)
                textView.layoutParams = (textView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.apply { bottomMargin = prizeSpacing } ?: textView.layoutParams
                textView.setCompoundDrawableSized(fixturePrize.iconRes, 2131165382)
                textView.compoundDrawablePadding = textView.resources.getDimensionPixelOffset(2131166145)
                ViewTintUtils.setCompoundDrawableTintList(
                    textView,
                    ColorStateList.valueOf(textView.context.getColorAttr(bingoGame.iconTintAttr))
                )
                Unit
            }

            3 -> {
                // Argument roles differ from the parameter names: position is the tab type, and
                // view and entity are the two strings, in that order. The click is wrapped in a
                // WidgetAction and handed to the callback held in target.
                JackpotClick(
                    position as JackpotDetailsScreenTabType,
                    view as String,
                    entity as String,
                ).run {
                    WidgetAction(this)
                }.run {
                    @Suppress("UNCHECKED_CAST")
                    (target as (WidgetAction) -> Unit).invoke(this)
                }
            }

            4 -> {
                val itemView = view as ContentItemView
                val uiState = entity as AccountUiState
                itemView.binding.iconView.setImageResource(uiState.iconRes)
                itemView.binding.titleView.setText(uiState.title)
                itemView.binding.subtitleView.setTextOrGone(uiState.count)
                // The listener is built with the fragment and this uiState, so a click refers to
                // the state bound at this moment.
                itemView.setOnClickListener(
                    DispatchingClickListener(target as AccountFragment, 14, uiState)
                )
                Unit
            }

            // The row receives its state plus a function reference to a SwitchCallback that
            // carries the adapter and this same state.
            5 -> {
                (entity as AccountRowItemUiState).run {
                    (view as AccountRowItem).bind(
                        this,
                        SwitchCallback(
                            target as AccountRowAdapter,
                            24,
                            this
                        )::invoke,
                    )
                }
                Unit
            }

            // As in branch 3, view is the section id, entity the section name and position the
            // tab. They are packed into JackpotDetailsArgsData and passed with the back handler
            // and the jackpot details screen type.
            6 -> {
                val sectionId = view as String
                val sectionName = entity as String
                val tab = position as JackpotDetailsScreenTabType
                com.bumptech.glide.d_2.a0(
                    target as ActivityBackHandler,
                    CasinoScreenType.JACKPOT_DETAILS,
                    JackpotDetailsArgsData(tab, sectionId, sectionName),
                    4
                )
                Unit
            }

            7 -> {
                (target as HeaderFilterContainerView).run {
                    // Creates a filter item with the container's context, no attribute set and a
                    // fixed style resource.
                    HeaderFilterItemView(context, null, 2132018361)
                }
            }

            8 -> {
                val itemView = view as View
                val navItem = entity as BottomNavItem
                val itemPosition = position as Int
                // missingId always holds the id of the lookup being tried, in the order label,
                // image, text. When one returns null, the exception below reports that view's
                // resource name.
                var missingId = 2131362669
                val label: TextView? = com.bumptech.glide.c_2.E(itemView, 2131362669)
                if (label != null) {
                    missingId = 2131362670
                    val image: ImageView? = com.bumptech.glide.c_2.E(itemView, 2131362670)
                    if (image != null) {
                        missingId = 2131362671
                        val text: TextView? = com.bumptech.glide.c_2.E(itemView, 2131362671)
                        if (text != null) {
                            // The cast requires the item root to be a ConstraintLayout; any other
                            // root throws ClassCastException.
                            val layout = itemView as ConstraintLayout
                            image.setImageResource(navItem.icon)
                            text.setText(navItem.label)
                            // Only the item whose position equals the navigation view's selected
                            // index is marked selected; with index 2 selected, only position 2
                            // gets true.
                            layout.isSelected =
                                itemPosition == (target as NorriviaBottomNavigationView).getSelectedItemIndex()
                            // Returning here skips the throw, which is reached only when one of
                            // the three lookups gave null.
                            return Unit
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
                )
            }

            9 -> {
                (target as MultiTypeViewHolder).run {
                    TextView(context).apply {
                        // The params are LinearLayout ones, so they match a LinearLayout parent;
                        // width fills the parent and height wraps the text.
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )

                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(2131166178))
                        setTextColor(context.getColorAttr(2130970928))
                    }
                }
            }

            else -> {
                (view as ScreenType).let { screen ->
                    (entity as String).let { userId ->
                        (target as ActiveBonusesFragment).viewModel.handleAction(
                            ActionButtonClick(screen, userId, position as String)
                        )
                    }
                }
                Unit
            }
        }
    }

}
