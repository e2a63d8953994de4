package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/**
 * Groups event payload classes under one namespace.
 */
object Events {

    /**
     * Serialization goes through the primary constructor, so the fixed name, action, category and
     * owner are written out as ordinary fields; a deserialized copy keeps whatever values it was
     * given.
     */
    @Serializable
    data class GamesGameFullScreenClose(
        val gameName: String,
        val gameCategory: String,
        val gameId: String,
        val darklyExpId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, action, category and owner
        constructor(
            gameName: String,
            gameCategory: String,
            gameId: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            gameName,
            gameCategory,
            gameId,
            darklyExpId,
            "Games_Game_FullScreen_Close",
            "Close",
            "Gaming",
            "-",
            label,
        )
    }

}
