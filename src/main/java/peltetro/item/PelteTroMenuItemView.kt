package peltetro.item

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import bonus.promotion.binding.DelegatingClickListener
import peltetro.PelteTroMenuPresenter
import rgmenumodel.PelteTroMenuItemState

/** One row of the responsible-gambling menu; a tap logs the row and opens its screen (click kind 2). */
class PelteTroMenuItemView(context: Context, val presenter: PelteTroMenuPresenter) : AppCompatTextView(context) {

    fun bind(item: PelteTroMenuItemState) {
        text = item.label
        setOnClickListener(DelegatingClickListener(this, 2, item))
    }
}
