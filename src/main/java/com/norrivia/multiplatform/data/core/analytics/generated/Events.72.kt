package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * All eleven fields are serialized, including name, action, category and owner. Decoding uses
     * the primary constructor, so those four come from the input, not from the secondary
     * constructor's fixed values, such as "Games_Game_Play".
     */
    @Serializable
    data class GamesGamePlay(
        @SerialName("label") override val label: String?,
        @SerialName("gameType") val gameType: String,
        @SerialName("jackpot") val jackpot: Boolean,
        @SerialName("gameCategory") val gameCategory: String,
        @SerialName("gameId") val gameId: String,
        @SerialName("isDemo") val isDemo: Boolean,
        @SerialName("darklyExpId") val darklyExpId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?
    ) : EventPayload() {

        // Fills in the fixed event name, action, category and owner of this event.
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
            "Games_Game_Play",
            "Game Start",
            "Gaming",
            "-"
        )
    }
}
