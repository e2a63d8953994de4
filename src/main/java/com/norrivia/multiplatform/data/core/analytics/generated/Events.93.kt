package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each event's primary constructor holds every field for kotlinx.serialization; callers use the
 * secondary constructor, which fills the fixed fields.
 */
object Events {
    /**
     * Event - MEBBScreenBackClick
     */
    @Serializable
    data class MEBBScreenBackClick(
        /**
         * Parameter match_count
         */
        @SerialName("match_count")
        val matchCount: Int,
        /**
         * Parameter match_id_list
         */
        @SerialName("match_id_list")
        val matchIdList: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Pins name, category and owner so every back-click event carries the same identifiers;
         * action and label default to null.
         */
        constructor(
            matchCount: Int,
            matchIdList: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount = matchCount,
            matchIdList = matchIdList,
            action = action,
            label = label,
            name = "MEBB_Screen_Back_Click",
            category = "BetBuilder",
            owner = "BMB",
        )
    }

    /**
     * Event - MEBBScreenLoaded
     */
    @Serializable
    data class MEBBScreenLoaded(
        /**
         * Parameter match_count
         */
        @SerialName("match_count")
        val matchCount: Int,
        /**
         * Parameter match_id_list
         */
        @SerialName("match_id_list")
        val matchIdList: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {

        /**
         * Same fixed category and owner as the back-click event, so only name tells the two apart.
         */
        constructor(
            matchCount: Int,
            matchIdList: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            matchCount = matchCount,
            matchIdList = matchIdList,
            action = action,
            label = label,
            name = "MEBB_Screen_Loaded",
            category = "BetBuilder",
            owner = "BMB",
        )
    }

}
