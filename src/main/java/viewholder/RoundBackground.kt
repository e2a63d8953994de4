package viewholder

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.common.util.CommonUtils
import com.norrivia.user.feature_bonus.R

/**
 * Gives the row the card background of its list, with rounded bottom corners when [roundBottom]
 * (the last row of a card), square ones otherwise.
 */
fun RecyclerView.ViewHolder.setRoundBackgroundResource(roundBottom: Boolean) {
    val radius = if (roundBottom) itemView.resources.getDimension(R.dimen.appCornerRadius) else 0f
    itemView.background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        setColor(CommonUtils.resolveColor(itemView, android.R.attr.colorBackground))
    }
}
