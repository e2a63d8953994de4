package com.norrivia.survey.ui.view

import android.content.Context
import android.util.AttributeSet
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
}
