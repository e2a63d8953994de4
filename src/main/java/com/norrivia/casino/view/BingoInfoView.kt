/*
 * A LinearLayout that inflates a lobby info layout into itself, keeps its binding, and styles
 * itself with set padding, a rounded stroke background and a tint taken from the theme. The host
 * passes a click action through setClickListener.
 */
package com.norrivia.casino.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import bindings.OptInContinuation
import com.norrivia.casino.R
import androidx.core.content.ContextCompat

class BingoInfoView : LinearLayout {
    var binding: OptInContinuation? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_bingo_lobby_info, this)
        binding = OptInContinuation.bind(this)
        this.setup()
    }

    fun setClickListener(action: () -> Unit) {
        // The action is attached to the binding's root; if binding is null, no listener is set.
        val bingoInfoButton = binding?.root
        bingoInfoButton?.setOnClickListener { action() }
    }

    private fun setup() {
        val paddingVerticalBig = resources.getDimensionPixelOffset(R.dimen.space__s__8)
        val paddingHorizontal = resources.getDimensionPixelOffset(R.dimen.space__m__16)

        updatePadding(
            left = paddingHorizontal,
            right = paddingHorizontal
        )
        // This runs after updatePadding, so paddingStart and paddingEnd keep the horizontal values
        // and only top and bottom change.
        setPadding(paddingStart, paddingVerticalBig, paddingEnd, paddingVerticalBig)

        background = ContextCompat.getDrawable(context, R.drawable.bg_stroke_radius_4)

        // The outline color comes from the current theme, and the typed array is recycled before
        // the tint is applied.
        val attrs = context.obtainStyledAttributes(intArrayOf(R.attr.outlineColor))
        val colorOutline = attrs.getColorStateList(0)
        attrs.recycle()

        backgroundTintList = colorOutline
    }
}
