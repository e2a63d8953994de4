package com.norrivia.games.ui.promo.social.model

import com.norrivia.core.navigator.ScreenArgsData
import kotlinx.parcelize.Parcelize

/**
 * Args of the social promo screen: which social feature of the sport app it advertises.
 */
@Parcelize
data class SolraVioArgsData(
    val type: Type,
) : ScreenArgsData {
    enum class Type {
        NOTIFICATIONS,
        CHAT,
        MY_PROFILE,
    }
}
