/*
 * A custom horizontal row view that inflates its own layout in the constructor and is then filled
 * by bind from an AccountRowItemUiState. A null state hides the whole row. A present state sets
 * the icon, title, subtitle, action label and arrow, dims the row when it is disabled and shows
 * it.
 */
package com.norrivia.user.feature.common.row

import accountrow.AccountRowItemUiState
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.norrivia.user.R
import com.norrivia.user.feature_account.databinding.FrgUserAccountItemRowBinding
import util.hide
import util.show
import views.setTextOrGone
import views.applyScaling

internal class AccountRowItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: FrgUserAccountItemRowBinding

    init {
        // Inflating with this as the root attaches the layout's children directly to the row, so
        // bind(this) on the next line can find them.
        LayoutInflater.from(context).inflate(R.layout.frg_user_account_item_row, this)
        binding = FrgUserAccountItemRowBinding.bind(this)
        orientation = HORIZONTAL
        setGravity(Gravity.CENTER_VERTICAL)
        setMinimumHeight(resources.getDimensionPixelOffset(R.dimen.account_item_min_height))
        applyScaling(this)
    }

    /**
     * A null state hides the row and changes nothing else, so the row keeps the texts, icon and
     * listener from the last non-null state.
     */
    fun bind(state: AccountRowItemUiState?, clickListener: () -> Unit) {

        if (state != null) {
            val icon = binding.accountItemIconView
            icon.setVisibility(if (state.iconDrawableRes != null) View.VISIBLE else View.GONE)
            // When iconDrawableRes is null the drawable is cleared as well as hidden, so an icon
            // from an earlier bind does not linger.
            icon.setImageDrawable(state.iconDrawableRes?.toInt()?.let { ResourcesCompat.getDrawable(resources, it, context.theme) })

            binding.accountItemTitleView.text = state.title

            binding.accountItemSubtitleView.setTextOrGone(state.subtitle)
            binding.accountItemActionTextView.setTextOrGone(state.actionLabel)

            binding.accountItemArrowView.setVisibility(if (state.showArrow) View.VISIBLE else View.GONE)

            // A disabled row dims only the icon and the title to half opacity; the subtitle,
            // action text and arrow keep full opacity.
            val enabledAlpha = if (state.enabled) 1F else .5F
            icon.setAlpha(enabledAlpha)
            binding.accountItemTitleView.setAlpha(enabledAlpha)

            // setOnClickListener marks the view clickable, so setClickable must come after it;
            // otherwise a disabled row would still receive clicks.
            setOnClickListener { clickListener() }
            setClickable(state.enabled)

            show()

        } else {
            hide()
        }
    }
}
