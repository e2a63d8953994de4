package com.norrivia.user.feature.promotion.available.model

import android.os.Parcelable
import app.ui.filter.TextSource
import kotlinx.parcelize.Parcelize

/** A filter chip of the available promotions list: its type and the name shown on it. */
@Parcelize
data class AvailablePromotionsFilter(
    val type: AvailablePromotionsFilterType?,
    val name: CharSequence,
) : TextSource, Parcelable {

    override fun getText(): CharSequence = name
}
