package tax

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/**
 * Tax breakdown of a transfer: up to three "label  value currency" rows and an info line. Empty
 * slots are hidden.
 */
class TaxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val rowViews = List(3) { TextView(context).also { addView(it) } }
    private val infoView = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    fun bind(state: TaxUiState) {
        listOf(state.item1UiState, state.item2UiState, state.item3ViewModel).forEachIndexed { index, item ->
            val row = rowViews[index]
            row.isVisible = item != null
            row.text = item?.let { listOfNotNull(it.label, it.value, it.currency).joinToString(" ") }
        }
        infoView.isVisible = state.infoLabel != null
        infoView.text = state.infoLabel
    }
}
