package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    /**
     * Multi-word fields go out under snake_case keys via SerialName, while title, subtitle, status
     * and the inherited fields keep their property names as keys.
     */
    @Serializable
    data class ContentOpen(
        @SerialName("screen_name")
        val screenName: String?,
        @SerialName("article_id")
        val articleId: String?,
        val title: String?,
        val subtitle: String?,
        @SerialName("published_at")
        val publishedAt: Long?,
        val status: String?,
        @SerialName("category_name")
        val categoryName: String?,
        @SerialName("match_id")
        val matchId: String?,
        @SerialName("tournament_id")
        val tournamentId: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?
    ) : EventPayload() {
        /**
         * Fixes name, category and owner so every ContentOpen built here reports as
         * content_open/clickstream/content. Every argument defaults to null, so ContentOpen()
         * sends only those three fixed values.
         */
        constructor(
            screenName: String? = null,
            articleId: String? = null,
            title: String? = null,
            subtitle: String? = null,
            publishedAt: Long? = null,
            status: String? = null,
            categoryName: String? = null,
            matchId: String? = null,
            tournamentId: String? = null,
            action: String? = null,
            label: String? = null
        ) : this(
            screenName = screenName,
            articleId = articleId,
            title = title,
            subtitle = subtitle,
            publishedAt = publishedAt,
            status = status,
            categoryName = categoryName,
            matchId = matchId,
            tournamentId = tournamentId,
            name = "content_open",
            action = action,
            category = "clickstream",
            owner = "content",
            label = label
        )
    }

}
