package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each payload adds its own fields to the name, action, category, owner and label that
 * EventPayload declares.
 */
object Events {
    /**
     * Serialization uses the primary constructor, so all six keys are written and read. Callers
     * should use the one-argument constructor to keep the fixed values consistent. darklyExpId
     * defaults to null.
     */
    @Serializable
    data class GameJackpotSwipe(
        @SerialName("darklyExpId")
        val darklyExpId: String?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(darklyExpId: String? = null) : this(
            darklyExpId,
            "Game_Jackpot_Swipe",
            "Jackpot Swipe",
            "Gaming",
            "-",
            "JackpotUserJourneys",
        )
    }

    /**
     * Here type is non-null and has no default, so every bingo filter event must be given one.
     */
    @Serializable
    data class GamesBingoFilter(
        @SerialName("type")
        val type: String,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
        @SerialName("label")
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(type: String) : this(
            type,
            "Games_Bingo_Filter",
            "Filter",
            "Gaming",
            "-",
            "Bingo",
        )
    }
}
