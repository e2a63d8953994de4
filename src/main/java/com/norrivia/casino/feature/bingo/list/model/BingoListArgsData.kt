/*
 * Carries the selected bingo filter type as Parcelable bingo list arguments.
 */
package com.norrivia.casino.feature.bingo.list.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BingoListArgsData(val selectedFilter: BingoGameFilterType) : Parcelable
