package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * Each SerialName pins the wire key, so renaming a property leaves the encoded field name
     * unchanged.
     */
    @Serializable
    data class GameExploreMore(
        @SerialName("gameCategory")
        val gameCategory: String,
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
         * Fixes name, action, category and owner, so callers pass only gameCategory and an
         * optional label. The primary constructor is still what deserialization uses, so a decoded
         * event keeps whatever those four fields held.
         */
        constructor(
            gameCategory: String,
            label: String? = null,
        ) : this(
            gameCategory = gameCategory,
            name = "Game_Explore_More",
            action = "Explore More",
            category = "Gaming",
            owner = "-",
            label = label,
        )
    }

    @Serializable
    data class GameHomeBanner(
        @SerialName("bannerName")
        val bannerName: String,
        @SerialName("position")
        val position: Int,
        @SerialName("platform")
        val platform: String,
        @SerialName("darklyExpId")
        val darklyExpId: String?,
        @SerialName("label")
        override val label: String?,
        @SerialName("name")
        override val name: String,
        @SerialName("action")
        override val action: String?,
        @SerialName("category")
        override val category: String?,
        @SerialName("owner")
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Same fixed fields as GameExploreMore. darklyExpId and label default to null only here.
         */
        constructor(
            bannerName: String,
            position: Int,
            platform: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(
            bannerName = bannerName,
            position = position,
            platform = platform,
            darklyExpId = darklyExpId,
            label = label,
            name =  "Game_Home_Banner",
            action = "Click_Banner",
            category = "Gaming",
            owner = "-",
        )
    }
}
