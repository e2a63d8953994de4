package common.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import app.selection.RangeItemMetadata
import app.selection.SelectableItemMetadata
import com.norrivia.survey.ui.view.MoodView
import com.norrivia.survey.ui.view.RatingView

/**
 * Runs on a view once it is laid out. Kind 5 (the main activity's insets listener, on its content
 * column) keeps the column below the status bar: its top padding is the bar's inset.
 * Fills a survey item view: kind 17 a mood of a MoodView, kind 18 a rating of
 * a RatingView. Each gets its own drawable background, which the item's click listener recolours;
 * a preselected item starts with the picked look.
 */
class ViewRunnable(
    private val target: View,
    private val parent: Any,
    private val metadata: Any,
    private val kind: Int,
) : Runnable {

    override fun run() {
        if (kind == 5) {
            val top = WindowInsetsCompat.toWindowInsetsCompat(metadata as WindowInsets, target)
                .getInsets(WindowInsetsCompat.Type.statusBars()).top
            target.setPadding(target.paddingLeft, top, target.paddingRight, target.paddingBottom)
            return
        }
        val view = target as TextView
        val background = GradientDrawable()
        view.background = background
        when (kind) {
            17 -> {
                val moodView = parent as MoodView
                val meta = metadata as SelectableItemMetadata
                view.text = meta.itemMetadata.label
                view.setCompoundDrawablesWithIntrinsicBounds(0, meta.itemMetadata.iconResId, 0, 0)
                val color = if (meta.shouldPreselect) moodView.selectedColor else Color.TRANSPARENT
                background.setStroke(moodView.selectedItemStrokeWidth.toInt(), color)
            }
            else -> {
                val ratingView = parent as RatingView
                val meta = metadata as RangeItemMetadata
                view.text = meta.index.toString()
                background.setColor(if (meta.shouldPreselect) ratingView.selectedColor else Color.TRANSPARENT)
                view.setTextColor(if (meta.shouldPreselect) ratingView.textColorSelected else ratingView.textColor)
            }
        }
    }
}
