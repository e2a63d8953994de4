package app.deposit

import app.ui.binding2.MultiFieldBinding
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

class LoadingStatusView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    /**
     * Inflated children are attached directly to this vertical layout.
     */
    private val binding = MultiFieldBinding.inflate(LayoutInflater.from(context), this)
}
