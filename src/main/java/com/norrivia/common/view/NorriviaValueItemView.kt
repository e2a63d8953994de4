/*
 * Lays out a vertical value row from an inflated layout with three text views and a FlexboxLayout,
 * kept in a FlexRowBinding. Colors and sizes come from ValueItem attributes, but only when an
 * AttributeSet is given. bind and setValue fill the texts, and getBaseline exposes the caption's
 * baseline to parents that align children by baseline.
 */
package com.norrivia.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding2.FlexRowBinding
import com.bumptech.glide.c_2
import com.google.android.flexbox.FlexboxLayout
import com.norrivia.common.R
import views.setTextOrGone

class NorriviaValueItemView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null,
) : LinearLayout(context, attr, 0, R.style.ValueItem) {
    val binding: FlexRowBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_norrivia_value_item, this)
        val actionView = c_2.E(this, R.id.value_item_action_view) as NorriviaTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.value_item_action_view))
        val detailView = c_2.E(this, R.id.value_item_detail_view) as NorriviaTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.value_item_detail_view))
        val titleView = c_2.E(this, R.id.value_item_title_view) as FlexboxLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.value_item_title_view))
        val valueView = c_2.E(this, R.id.value_item_value_view) as NorriviaTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.value_item_value_view))
        binding = FlexRowBinding(this, actionView, detailView, titleView, valueView)
        orientation = VERTICAL
        // Construction from code skips this block, so the texts keep the layout's styling; with
        // attributes, unset colors fall back to R.style.ValueItem and then to magenta.
        if (attr != null) {
            context.theme.obtainStyledAttributes(attr, R.styleable.ValueItem, 0, R.style.ValueItem).run {
                detailView.setTextColor(getColor(R.styleable.ValueItem_vi_primaryColor, Color.MAGENTA))
                valueView.setTextColor(getColor(R.styleable.ValueItem_vi_secondaryColor, Color.MAGENTA))
                // Read but not applied
                getBoolean(R.styleable.ValueItem_vi_sameLineIfPossible, false)
                // Int.MAX_VALUE removes any line limit, so long values wrap onto more lines.
                valueView.maxLines = Int.MAX_VALUE
                // The size is given in pixels with COMPLEX_UNIT_PX; with no value from XML or the
                // style it becomes 0.
                valueView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimensionPixelSize(R.styleable.ValueItem_vi_secondaryTextSize, 0).toFloat()
                )
                actionView.setTextColor(getColor(R.styleable.ValueItem_vi_textColor, Color.MAGENTA))
                recycle()
            }
        }
    }

    /**
     * title goes to actionView, value to detailView, and the nullable amount to valueView (the
     * binding keeps them as valueView, captionView and detailView).
     */
    fun bind(title: CharSequence, value: CharSequence, amountWithCurrency: CharSequence?) {
        (binding.valueView as NorriviaTextView).text = title
        (binding.captionView as NorriviaTextView).text = value
        (binding.detailView as NorriviaTextView).setTextOrGone(amountWithCurrency)
    }

    /**
     * Adds the title container's top, the caption's top and the caption's own baseline; for
     * example, titleView.top 8, caption top 4 and baseline 12 report 24.
     */
    override fun getBaseline(): Int {
        with(binding) {
            val detail = captionView as NorriviaTextView
            val localTop = (titleView as FlexboxLayout).top + detail.top
            return (localTop + detail.baseline)
        }
    }

    /**
     * Writes the same caption view that bind fills from its value argument.
     */
    fun setValue(value: String) {
        (binding.captionView as NorriviaTextView).text = value
    }
}
