/*
 * Acts as one three-argument callback whose behaviour is fixed by the integer given at
 * construction, so one class serves many view factories and binders. Each branch casts its
 * arguments to the types it needs, so a mismatched argument throws ClassCastException at once.
 * Several codes pair up: one creates a child view for a parent and item, and the next fills that
 * view from an item (1 and 2, 6 and 7, 10 and 11, 12 and 13, 15 and 16). Creating branches return
 * the new view, filling branches return Unit.
 */
package app.ui.bindings

import accountrow.AccountRowItemUiState
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import resources.getDrawableAttr
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.AccountUiState
import bingo.BingoPrizeItem
import app.common.util.AppUtils
import app.common.util.CommonUtils
import app.ui.binding2.RootViewBinding
import promotion.restriction.ActivePromotionMultiConditionProgressItemUiState
import app.ui.binding2.FlexRowBinding
import app.ui.binding.TabClickListener
import app.bottomnavigation.BottomNavItem
import app.ui.layout2.ContentItemView
import app.ui.titlebody.TitleBodyUiState
import com.google.android.flexbox.FlexboxLayout
import com.google.crypto.tink.shaded.protobuf.U_2
import com.norrivia.common.view.bottomnavigation.NorriviaBottomNavigationView
import com.norrivia.user.feature.common.row.AccountRowItem
import com.norrivia.user.feature.remotemessages.model.RemoteMessagesBoxItemUiState
import feature.moneytransfer.result.MoneyTransferResultListItem
import search3.Game
import search3.GridEntry
import search3.ResultLabel

// Creates and binds views for dynamically built lists; bindingType selects the binding.
class DynamicViewBinder(val bindingType: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Any bindingType outside 0 to 18, negative ones included, reaches the grid span branch at the
     * end.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (bindingType) {
        0 -> {
            val layout = p1 as FlexboxLayout
            p2 as BingoPrizeItem
            // The third argument is only type-checked here, as in most branches; only code 17 uses
            // it.
            p3 as Int
            // Returns a bare TextView; nothing from the prize item is applied to it in this
            // branch.
            TextView(layout.context)
        }
        1 -> {
            val layout = p1 as LinearLayout
            p2 as RemoteMessagesBoxItemUiState
            p3 as Int
            // Inflating with the parent but attachToRoot false gives the view the parent's layout
            // params without adding it, so adding it is left to the caller.
            CommonUtils.layoutInflater(layout).inflate(2131558667, layout, false) as LinearLayout
        }
        2 -> {
            val p1ll = p1 as LinearLayout
            val item = p2 as RemoteMessagesBoxItemUiState
            p3 as Int
            // The !! throws NullPointerException if the view passed in lacks this child, so code 2
            // expects a view created by code 1.
            p1ll.findViewById<TextView>(2131362307)!!.text = item.name
            p1ll.findViewById<TextView>(2131362308)!!.text = item.value
            Unit
        }
        3 -> {
            val context = (p1 as LinearLayout).context
            p2 as AccountUiState
            p3 as Int
            ContentItemView(context).also {
                // Width 0, height -2 (wrap content) and weight 1 make siblings split a horizontal
                // row evenly, for example three items each get a third.
                it.layoutParams = LinearLayout.LayoutParams(0, -2, 1.0f)
            }
        }
        4 -> {
            p1 as LinearLayout
            p2 as CharSequence
            p3 as Int
            (CommonUtils.layoutInflater(p1).inflate(2131558672, p1, false) as TextView).also {
                // Keeps the params from the layout file and overrides only width and weight, then
                // sets them back so the change is applied.
                val p = it.layoutParams as LinearLayout.LayoutParams
                p.width = 0
                p.weight = 1.0f
                it.layoutParams = p
            }
        }
        5 -> {
            val p1lv = p1 as LinearLayout
            p2 as AccountRowItemUiState
            p3 as Int
            AccountRowItem(p1lv.context)
        }
        6 -> {
            p2 as MoneyTransferResultListItem
            p3 as Int
            // Same pattern as code 1: the parent supplies layout params but the view is not
            // attached.
            CommonUtils.layoutInflater(p1 as LinearLayout).inflate(2131558652, p1 as LinearLayout, false) as ViewGroup
        }
        7 -> {
            val item = p2 as MoneyTransferResultListItem
            p3 as Int
            (p1 as ViewGroup).let {
                // Fills the view made by code 6; a missing child makes the !! throw.
                it.findViewById<TextView>(2131362854)!!.text = item.name
                it.findViewById<TextView>(2131363435)!!.text = item.value
            }
            Unit
        }
        8 -> {
            val context = (p1 as FlexboxLayout).context
            // The item is a card logo's drawable id (MoneyTransferView's logo rows).
            p2 as Int
            p3 as Int
            ImageView(context).also {
                // Lets the image view resize its bounds to keep the drawable's aspect ratio.
                it.adjustViewBounds = true
            }
        }
        9 -> {
            p1 as ImageView
            U_2.B(p2)
            p3 as Int
            // No card logo instance can reach this binding, so it always fails here.
            throw NullPointerException("cardLogo")
            val height = p1.resources.getDimensionPixelOffset(2131165386)
            p1.layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams(-2, height))
            Unit
        }
        10 -> {
            p2 as ActivePromotionMultiConditionProgressItemUiState
            p3 as Int
            val view = LayoutInflater.from((p1 as LinearLayout).context).inflate(2131558587, p1, false)
            // Returns the binding's root, which code 11 later receives and casts back to
            // ConstraintLayout.
            FlexRowBinding.bind(view).root as ConstraintLayout
        }
        11 -> {
            val item = p2 as ActivePromotionMultiConditionProgressItemUiState
            p3 as Int
            val p1cl = p1 as ConstraintLayout
            // Binding the existing layout again only looks up its child views; the returned
            // binding is not kept.
            FlexRowBinding.bind(p1cl).also {
                val titleView = it.titleView as ImageView
                // 8 is View.GONE and 0 is View.VISIBLE, so an item without an icon hides the icon
                // view and the tint step below is skipped.
                val visibility = if (item.conditionIcon == null) 8 else 0
                titleView.visibility = visibility

                val conditionIcon = item.conditionIcon
                if (conditionIcon != null) {
                    titleView.setImageDrawable(titleView.context.getDrawableAttr(conditionIcon))
                    val iconTint = item.iconTint
                    // The tint is applied only when both an icon and a tint are present.
                    if (iconTint != null) {
                        titleView.setColorFilter(CommonUtils.color(titleView, iconTint))
                    }
                }

                AppUtils.setTextOrGone(it.captionView as TextView, item.conditionPhase)
                (it.valueView as TextView).text = item.conditionLabel
                (it.detailView as TextView).text = item.progressLabel
            }
            Unit
        }
        12 -> {
            p2 as TitleBodyUiState
            p3 as Int
            LayoutInflater.from((p1 as LinearLayout).context)
                .inflate(2131558647, p1, false) as ViewGroup
        }
        13 -> {
            val item = p2 as TitleBodyUiState
            p3 as Int
            (p1 as ViewGroup).let {
                // Expects the layout made by code 12; either !! throws if that child is absent.
                val titleText = it.findViewById<TextView>(2131362957)!!
                titleText.text = item.title
                val bodyText = it.findViewById<TextView>(2131361927)!!
                bodyText.text = item.subtitle
            }
            Unit
        }
        14 -> {
            val inflater = p1 as LayoutInflater
            val parent = p2 as ViewGroup?
            val attachToParent = p3 as Boolean
            // Inflates without attaching and adds the view by hand when asked, so a request to
            // attach with a null parent fails at the !! below.
            val view = inflater.inflate(2131558515, parent, false)
            if (attachToParent) {
                parent!!.addView(view)
            }
            if (view == null) {
                throw NullPointerException("rootView")
            }
            RootViewBinding(view as ComposeView, 1)
        }
        15 -> {
            p2 as String
            p3 as Int
            // The string item is not applied here; code 16 sets it on the returned TextView.
            CommonUtils.layoutInflater(p1 as LinearLayout).inflate(2131558699, p1 as LinearLayout, false) as TextView
        }
        16 -> {
            p3 as Int
            (p1 as TextView).text = p2 as String
            Unit
        }
        17 -> {
            val p1n = p1 as NorriviaBottomNavigationView
            p2 as BottomNavItem
            val index = p3 as Int
            val view = CommonUtils.layoutInflater(p1n).inflate(2131558619, p1n, false)
            // Each tab view gets a listener holding its own index, so the third argument here is
            // the tab position rather than a check-only value.
            view.setOnClickListener(TabClickListener(p1n, index, 1))
            view
        }
        18 -> {
            p3 as Int
            (p1 as TextView).text = p2 as CharSequence
            Unit
        }
        else -> {
            // Span lookup for the lazy grid. A ResultLabel fills a whole line, for example 3 cells
            // when the grid has 3 columns, and a Game takes one cell. Any other GridEntry throws
            // NoWhenBranchMatchedException. p2 is the item index and is only type-checked.
            val scope = p1 as LazyGridItemSpanScope
            p2 as Int
            val item = p3 as GridEntry
            if (item is ResultLabel) {
                GridItemSpan(scope.maxLineSpan)
            } else {
                if (item !is Game) throw NoWhenBranchMatchedException()
                GridItemSpan(1)
            }
        }
    }
}
