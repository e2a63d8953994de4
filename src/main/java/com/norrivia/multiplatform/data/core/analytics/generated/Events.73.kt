package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    /**
     * Serialization goes through the primary constructor, so name, action, category and owner are
     * written and read like any other field. Only the secondary constructor fixes them to the
     * Games_Game_Start values, with owner set to "-".
     */
    @Serializable
    data class GamesGameStart(
        val gameType: String,
        val gameName: String,
        val jackpot: Boolean,
        val gameCategory: String,
        val gameId: String,
        val isDemo: Boolean,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner.
        constructor(
            gameType: String,
            gameName: String,
            jackpot: Boolean,
            gameCategory: String,
            gameId: String,
            isDemo: Boolean,
            darklyExpId: String? = null,
            label: String? = null
        ) : this(
            gameType,
            gameName,
            jackpot,
            gameCategory,
            gameId,
            isDemo,
            darklyExpId,
            "Games_Game_Start",
            "Game Ready",
            "Gaming",
            "-",
            label
        )
    }
}
