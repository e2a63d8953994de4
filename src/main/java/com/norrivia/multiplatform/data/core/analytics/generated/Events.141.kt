package com.norrivia.multiplatform.data.core.analytics.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds one serializable payload class per analytics event. Each class keeps the fixed name,
 * category and owner in its secondary constructor.
 */
public object Events {
    @Serializable
    public data class SearchResultsRefresh(
        @SerialName("search_term")
        public val searchTerm: String,
        @SerialName("results_count")
        public val resultsCount: Int,
        @SerialName("search_type")
        public val searchType: SearchType,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner.
        public constructor(
            searchTerm: String,
            resultsCount: Int,
            searchType: SearchType,
            action: String? = null,
            label: String? = null,
        ) : this(
            searchTerm = searchTerm,
            resultsCount = resultsCount,
            searchType = searchType,
            name = "search_results_refresh",
            action = action,
            category = "clickstream",
            owner = "app-core",
            label = label,
        )
    }

    /**
     * Built the same way, with name "section_viewport_visibility" and one extra key,
     * "section_name".
     */
    @Serializable
    public data class SectionViewportVisibility(
        @SerialName("section_name")
        public val sectionName: String,
        override val name: String,
        override val action: String?,
        override val category: String?,
        override val owner: String?,
        override val label: String?,
    ) : EventPayload() {
        // Fills in the fixed event name, category and owner.
        public constructor(
            sectionName: String,
            action: String? = null,
            label: String? = null,
        ) : this(
            sectionName = sectionName,
            name = "section_viewport_visibility",
            action = action,
            category = "clickstream",
            owner = "app-core",
            label = label,
        )
    }
}
