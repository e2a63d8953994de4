package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

object Events {
    /**
     * The primary constructor takes every field so the serializer can rebuild a decoded event as
     * it was sent. Callers normally use the secondary constructor, where darklyExpId stays null
     * unless given.
     */
    @Serializable
    data class JackpotEligibleGames(
        val gameCategory: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(gameCategory: String, darklyExpId: String? = null) : this(
            gameCategory,
            darklyExpId,
            "Jackpot_Eligible_Games",
            "Jackpot Eligible Games",
            "Gaming",
            "-",
            "JackpotUserJourneys",
        )
    }
    /**
     * Same shape as JackpotEligibleGames, with type in place of gameCategory and its own fixed
     * name and action.
     */
    @Serializable
    data class JackpotFilter(
        val type: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the event's fixed name, action, category, owner and label.
        constructor(type: String, darklyExpId: String? = null) : this(
            type,
            darklyExpId,
            "Jackpot_Filter",
            "Jackpot Filter",
            "Gaming",
            "-",
            "JackpotUserJourneys",
        )
    }
}
