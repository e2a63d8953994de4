package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.Serializable

/** Analytics event payloads. */
object Events {

    @Serializable
    data class GamesHowItWorksClick(
        val gameCategory: String,
        val darklyExpId: String?,
        override val label: String?,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category "Gaming" and owner "-". Arguments are positional, so label
         * goes third to match the primary constructor's order.
         */
        constructor(
            gameCategory: String,
            darklyExpId: String? = null,
            label: String? = null,
        ) : this(gameCategory, darklyExpId, label, "Games_HowItWorks_Click", "HowItWorks_Click", "Gaming", "-")
    }

    @Serializable
    data class GamesSearch(
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Every value is fixed. Here label is last, after owner, so "Open" fills label.
         */
        constructor() : this("Games_Search", "Search", "Gaming", "-", "Open")
    }
}
