package com.norrivia.user.feature.common.row

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import views.setTextOrGone

/**
 * Three centred lines, top to bottom: a label, the value under it and a line below (the balance
 * card's label, amount and currency). A null line is hidden.
 */
internal class AccountBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val topView = TextView(context)
    private val centerView = TextView(context).apply { textSize = 24f }
    private val bottomView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        listOf(topView, centerView, bottomView).forEach { addView(it) }
    }

    fun bind(topText: CharSequence?, centerText: CharSequence?, bottomText: CharSequence?) {
        topView.setTextOrGone(topText)
        centerView.setTextOrGone(centerText)
        bottomView.setTextOrGone(bottomText)
    }
}
