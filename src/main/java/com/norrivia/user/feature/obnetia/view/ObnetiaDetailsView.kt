package com.norrivia.user.feature.obnetia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norrivia.user.feature_account.databinding.ViewObnetiaDetailsBinding

/**
 * The sheet with the selected betshop: name, address, opening hours and the route and select
 * buttons.
 */
class ObnetiaDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding: ViewObnetiaDetailsBinding =
        ViewObnetiaDetailsBinding.inflate(LayoutInflater.from(context), this)

    /** The height the sheet takes on screen now, which the map keeps free at its bottom. */
    val currentHeight: Int
        get() = height

    init {
        orientation = VERTICAL
    }
}
