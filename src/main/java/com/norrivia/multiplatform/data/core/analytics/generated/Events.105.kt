package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    @Serializable
    data class MyBetsSeeBets(
        @SerialName("type")
        val type: String,
        @SerialName("status")
        val status: String,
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
        /**
         * Fixes name "MyBets_SeeBets", action "Open", category "PostBet" and owner "postbet";
         * callers supply only type, status and optional label.
         */
        constructor(
            type: String,
            status: String,
            label: String? = null,
        ) : this(type, status, "MyBets_SeeBets", "Open", "PostBet", "postbet", label)
    }

    /**
     * This event serializes its type under the key "Type" with a capital T, unlike "type" in
     * MyBetsSeeBets.
     */
    @Serializable
    data class MyBetsShowMore(
        @SerialName("Type")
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
        /**
         * Fixes name "MyBets_ShowMore", action "Open", category "PostBet" and owner "postbet";
         * label defaults to null.
         */
        constructor(
            type: String,
            label: String? = null,
        ) : this(type, "MyBets_ShowMore", "Open", "PostBet", "postbet", label)
    }
}
