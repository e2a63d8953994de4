package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Events {
    // ── Event data classes ───────────────────────────────────────────────────

    @Serializable
    data class Click(
        @SerialName("click_name") val clickName: ClickName,
        val click: ClickPayload,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        /**
         * Pins name to "click", category to "clickstream" and owner to "app-core", so callers pass
         * only the click data plus an optional action and label.
         */
        constructor(
            clickName: ClickName,
            click: ClickPayload,
            action: String? = null,
            label: String? = null,
        ) : this(clickName, click, "click", action, "clickstream", "app-core", label)
    }

    /**
     * Serialized keys use PascalCase, unlike Click's snake_case "click_name".
     */
    @Serializable
    data class CompetitionTitleClick(
        override val label: String?,
        @SerialName("TournamentId") val tournamentId: String,
        @SerialName("SportId") val sportId: String,
        @SerialName("EventType") val eventType: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
    ) : EventPayload() {
        /**
         * Fixes name, action, category and owner. Label defaults to null but comes first, so
         * omitting it requires named arguments for the rest.
         */
        constructor(
            label: String? = null,
            tournamentId: String,
            sportId: String,
            eventType: String,
        ) : this(
            label,
            tournamentId,
            sportId,
            eventType,
            "Competition_Title_Click",
            "Competition Title Click",
            "Interaction",
            "postbet",
        )
    }
}
