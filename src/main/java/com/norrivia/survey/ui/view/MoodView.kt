package com.norrivia.survey.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.selection.MoodItemWithMetadata
import com.norrivia.user.R

/**
 * A survey question's row of moods: one item view (inflated from [itemLayoutRes]) per entry of
 * [items], kept in the same order.
 */
class MoodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val items = ArrayList<MoodItemWithMetadata>()

    val itemLayoutRes: Int = R.layout.item_survey_mood
}
