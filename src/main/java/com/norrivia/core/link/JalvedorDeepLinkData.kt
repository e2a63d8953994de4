package com.norrivia.core.link

import app.di.Tuple4
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A bet slip for the sport app: stake, bets (odd id, -, -, is fixed, odd value) and systems.
 */
@Parcelize
data class JalvedorDeepLinkData(
    val stake: Double?,
    val bets: @RawValue List<Tuple4<String, Boolean, String?, String?>> = emptyList(),
    val systems: List<Int> = emptyList(),
) : DeepLinkData()
