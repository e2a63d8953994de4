/*
 * Builds its three child views in code once, in the order icon, text and badge. It then repaints
 * them from a MoneyTransferHeaderUiState each time bind is called. Views are never added or
 * removed after construction.
 */
package app.money.transfer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Header row of one transfer section: method icon on its tinted background, method name and an
 * optional badge. A highlighted header shows its name in bold.
 */
class MoneyTransferHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

  private val iconView = ImageView(context)
  private val textView = TextView(context)
  private val badgeView = TextView(context)

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    isClickable = true
    // The white base is what the per-state backgroundTintList in bind colours; without a
    // background drawable that tint would have nothing to apply to.
    iconView.background = ColorDrawable(Color.WHITE)
    addView(iconView)
    // Zero width with weight 1 lets the text take all the leftover width, which keeps the badge
    // pinned at the row's end.
    addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    addView(badgeView)
  }

  fun bind(state: MoneyTransferHeaderUiState) {
    iconView.setImageResource(state.iconDrawableRes)
    iconView.backgroundTintList = ColorStateList.valueOf(state.iconBackgroundTintColor)
    textView.text = state.text
    textView.setTypeface(null, if (state.isHighlighted) Typeface.BOLD else Typeface.NORMAL)
    badgeView.text = state.badge
    // Only a null badge hides the view; an empty string still leaves it visible.
    badgeView.isVisible = state.badge != null
    // The selected state also goes to the child views, so selector drawables can show whether the
    // section is expanded.
    isSelected = state.isExpanded
  }
}
