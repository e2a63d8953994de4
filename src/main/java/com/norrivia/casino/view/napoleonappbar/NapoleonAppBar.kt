/*
 * An app bar container that inflates its layout into itself and keeps the binding. It pads itself
 * for the top window inset only and paints the theme's app bar background.
 */
package com.norrivia.casino.view.napoleonappbar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrivia.casino.R
import insets.applyWindowInsets
import theming.resolveColorAttr
import app.ui.binding2.RadioRowBinding
import views.layoutInflater

internal class NapoleonAppBar : ConstraintLayout {
    private val binding: RadioRowBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        layoutInflater(this).inflate(R.layout.view_napoleon_app_bar, this)
        binding = RadioRowBinding.bind(this)

        applyWindowInsets(
            view = this,
            applyBottom = false,
            applyTop = true
        )

        // Turning off clipping lets child views draw outside the bar's bounds.
        clipChildren = false

        setBackgroundColor(resolveColorAttr(context, R.attr.appBarBackground))
    }
}
