package com.norrivia.survey.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import android.widget.LinearLayout
import app.selection.RatingItemUiState
import com.norrivia.user.R

/**
 * A survey question's rating scale: one item view (inflated from [itemLayoutRes]) per rating of
 * [items], lowest first.
 */
class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val items = ArrayList<RatingItemUiState>()

    val itemLayoutRes: Int = R.layout.item_survey_rating

    /** The picked rating's fill and text colours, and the text colour of the others. */
    val selectedColor: Int = Color.parseColor("#FF212121")
    val textColorSelected: Int = Color.WHITE
    val textColor: Int = Color.parseColor("#FF212121")

    /** Clears every rating's fill, before the tapped one gets the picked fill. */
    fun updateStarBackgroundResource() {
        for (i in 0 until childCount) {
            val item = getChildAt(i) as TextView
            (item.background as GradientDrawable).setColor(Color.TRANSPARENT)
            item.setTextColor(textColor)
        }
    }
}
