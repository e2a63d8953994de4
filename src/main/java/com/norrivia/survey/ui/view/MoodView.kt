package com.norrivia.survey.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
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

    /** The outline width (px) and colour of the picked mood. */
    val selectedItemStrokeWidth: Float = 2 * resources.displayMetrics.density
    val selectedColor: Int = Color.parseColor("#FF212121")

    /** Clears every mood's outline, before the tapped one gets the picked outline. */
    fun updateMoodImage() {
        for (i in 0 until childCount) {
            ((getChildAt(i) as TextView).background as GradientDrawable)
                .setStroke(selectedItemStrokeWidth.toInt(), Color.TRANSPARENT)
        }
    }
}
