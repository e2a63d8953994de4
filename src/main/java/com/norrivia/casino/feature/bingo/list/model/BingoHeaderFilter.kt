/*
 * Pairs a display name with a bingo filter type for header filtering.
 */
package com.norrivia.casino.feature.bingo.list.model

import android.os.Parcelable
import app.ui.filter.TextSource
import kotlinx.parcelize.Parcelize

@Parcelize
data class BingoHeaderFilter(
    val name: CharSequence,
    val type: BingoGameFilterType,
) : TextSource, Parcelable {

    /**
     * Returns name, so the filter's text is its display name.
     */
    override fun getText(): CharSequence = name
}
