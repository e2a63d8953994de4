package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {

    /**
     * The primary constructor has no defaults, so decoding and copy() can set name, category and
     * owner to any values. Only the secondary constructor fixes them to "casino_open",
     * "clickstream" and "casino". A call with only named data fields resolves to the secondary
     * constructor.
     */
    @Serializable
    data class CasinoOpen(
        @SerialName("screen_name")
        val screenName: String?,
        @SerialName("category_id")
        val categoryId: String?,
        @SerialName("category_name")
        val categoryName: String?,
        @SerialName("game_id")
        val gameId: String?,
        @SerialName("game_name")
        val gameName: String?,
        @SerialName("game_mode")
        val gameMode: String?,
        @SerialName("filter_value")
        val filterValue: String?,
        @SerialName("gaming_vertical")
        val gamingVertical: GamingVertical?,
        @SerialName("game_row")
        val gameRow: Int?,
        @SerialName("game_column")
        val gameColumn: Int?,
        @SerialName("category_row")
        val categoryRow: Int?,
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

        // Fills in the fixed name, category and owner of this event.
        @Suppress("unused")
        constructor(
            screenName: String? = null,
            categoryId: String? = null,
            categoryName: String? = null,
            gameId: String? = null,
            gameName: String? = null,
            gameMode: String? = null,
            filterValue: String? = null,
            gamingVertical: GamingVertical? = null,
            gameRow: Int? = null,
            gameColumn: Int? = null,
            categoryRow: Int? = null,
            action: String? = null,
            label: String? = null,
        ) : this(
            screenName,
            categoryId,
            categoryName,
            gameId,
            gameName,
            gameMode,
            filterValue,
            gamingVertical,
            gameRow,
            gameColumn,
            categoryRow,
            "casino_open",
            action,
            "clickstream",
            "casino",
            label,
        )
    }
}
