package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/**
 * Groups event payload classes by region.
 */
object Events {

    // region Games

    // Games_Game_Demo | action: Game Start | category: Gaming | owner: -
    @Serializable
    data class GamesGameDemo(
        override val label: String?,
        val gameType: String,
        val jackpot: Boolean,
        val gameCategory: String,
        val gameId: String,
        val isDemo: Boolean,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner to the values in the region header so callers
         * pass only game fields; label and darklyExpId default to null. Deserialization uses the
         * primary constructor instead.
         */
        constructor(
            label: String? = null,
            gameType: String,
            jackpot: Boolean,
            gameCategory: String,
            gameId: String,
            isDemo: Boolean,
            darklyExpId: String? = null,
        ) : this(
            label,
            gameType,
            jackpot,
            gameCategory,
            gameId,
            isDemo,
            darklyExpId,
            "Games_Game_Demo",
            "Game Start",
            "Gaming",
            "-",
        )
    }

}
