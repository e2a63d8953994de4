/*
 * A vertical LinearLayout that inflates a multi-field layout into itself and shows a deposit-limit
 * progress model in it.
 */
package app.deposit

import app.ui.binding2.MultiFieldBinding
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.money.DepositLimitProgressUiModel

class LoadingStatusView(context: Context) : LinearLayout(context) {

    /**
     * This init block runs before the binding property below, so the orientation is set before the
     * layout is inflated into this view.
     */
    init {
        orientation = VERTICAL
    }

    private val binding = MultiFieldBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Shows how much of the deposit limit is used; a tap on the action text runs [onActionClick].
     */
    fun bind(state: DepositLimitProgressUiModel, onActionClick: () -> Unit) {
        (binding.labelView as TextView).text = state.info
        (binding.valueView as TextView).text = state.highlighted
        (binding.hintView as TextView).text = state.description
        (binding.imageView as ProgressBar).progress = state.progress
        (binding.buttonView as TextView).apply {
            // The binding fields are cast to TextView and ProgressBar, so a layout with other view
            // types throws here.
            text = state.action
            // Each bind replaces the earlier listener.
            setOnClickListener { onActionClick() }
        }
    }
}
