package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * Inherited payload fields are serialized with the game fields under the same key names.
     */
    @Serializable
    data class GamesGameFullScreenOpen(
        @SerialName("gameName") val gameName: String,
        @SerialName("gameCategory") val gameCategory: String,
        @SerialName("gameId") val gameId: String,
        @SerialName("darklyExpId") val darklyExpId: String?,
        @SerialName("name") override val name: String,
        @SerialName("action") override val action: String?,
        @SerialName("category") override val category: String?,
        @SerialName("owner") override val owner: String?,
        @SerialName("label") override val label: String?,
    ) : EventPayload() {
        /**
         * Callers pass only the game fields, and this fills name, action, category and owner with
         * fixed values, so every instance of this event reports the same identity.
         */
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
            "Games_Game_FullScreen_Open",
            "Open",
            "Gaming",
            "-",
            label,
        )
    }
}
